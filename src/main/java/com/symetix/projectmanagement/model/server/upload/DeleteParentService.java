/*
 * Removes a parent stage of one project on the server and mirrors the change locally.
 * prepareRequest selects method code 3 and puts the parent's id in the URL path, so the request
 * body stays an empty JSON object. validateResponse saves every stage the server returns and then
 * deletes the parent from StageRepository.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ListMarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.from_json.MarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

import app.project.StageRepository;

import org.json.JSONObject;

public class DeleteParentService extends SendDataHandeler {

    private Long projectId;
    private ProjectAttachment marahelSakhtParent;

    public DeleteParentService(Long projectId, ProjectAttachment marahelSakhtParent) {
        this.projectId = projectId;
        this.marahelSakhtParent = marahelSakhtParent;
    }

    @Override
    public JSONObject getRequestBody() {
        // No payload: the parent is identified only by the id in the URL.
        JSONObject jsonObject = new JSONObject();

        return jsonObject;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List createImageList() {
        return null;
    }

    @Override
    public Long getImageId() {
        return null;
    }

    @Override
    public void prepareRequest() {
        setMethodSendToServer(3);
        // marahelSakhtParent must be non-null here. A null parent throws from getId before the URL
        // or request type is set.
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + projectId + "/constructionPhasesDeleteParent/" + marahelSakhtParent.getId());
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            ListMarhaleSakhtGsonDownload listAjzaSakhtGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.toString(), ListMarhaleSakhtGsonDownload.class);
            for (MarhaleSakhtGsonDownload marhaleSakhtGsonDownload :
                    listAjzaSakhtGsonDownload.getMarahelSakhtGsonDownloads()) {
                StageRepository.saveStageWithDetails(marhaleSakhtGsonDownload.toMarhaleSakht(),
                        marhaleSakhtGsonDownload.toFaaliatPishNiazList(),
                        marhaleSakhtGsonDownload.toDetailHazinehList(),
                        marhaleSakhtGsonDownload.toStepList(),
                        marhaleSakhtGsonDownload.toImageList(), new ArrayList<>());
            }


            // Runs only after all returned stages are saved. A parse or save failure skips it, and
            // the local parent stays.
            StageRepository.delete(marahelSakhtParent);


            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public void onImageSent() {

    }
}
