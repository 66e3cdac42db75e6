/*
 * Asks the server to extract the children of a parent stage in one project and saves the stages it
 * returns. The parent is identified only by its id in the URL, so getRequestBody sends an empty
 * object. prepareRequest uses method code 1 with a token request. Unlike DeleteParentService, this
 * class does not delete the parent locally; the local store changes only through
 * saveStageWithDetails for each returned stage.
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

public class ExtractChildService extends SendDataHandeler {
    private Long projectId;
    private ProjectAttachment marahelSakhtParent ;

    public ExtractChildService(Long projectId, ProjectAttachment marahelSakhtParent) {
        this.projectId = projectId;
        this.marahelSakhtParent = marahelSakhtParent;
    }

    @Override
    public JSONObject getRequestBody() {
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
        setMethodSendToServer(1);
        // getId is read here, so marahelSakhtParent must be non-null before prepareRequest runs.
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + projectId + "/constructionPhasesExtractChild/"+marahelSakhtParent.getId());
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);

    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // A parse failure, a missing stage list or a repository error all end in the catch and
            // return false.
            ListMarhaleSakhtGsonDownload listAjzaSakhtGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.toString(), ListMarhaleSakhtGsonDownload.class);
            for (MarhaleSakhtGsonDownload marhaleSakhtGsonDownload :
                    listAjzaSakhtGsonDownload.getMarahelSakhtGsonDownloads()) {
                StageRepository.saveStageWithDetails(marhaleSakhtGsonDownload.toMarhaleSakht(),
                        marhaleSakhtGsonDownload.toFaaliatPishNiazList(),
                        marhaleSakhtGsonDownload.toDetailHazinehList(),
                        marhaleSakhtGsonDownload.toStepList(),
                        marhaleSakhtGsonDownload.toImageList(), new ArrayList<>());
            }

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
