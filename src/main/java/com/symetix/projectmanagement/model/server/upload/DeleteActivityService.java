/*
 * Removes stage activities for one project. The selected attachments are sent to the server's
 * delete-activity endpoint, the stages in the server's reply are saved, and only then are the sent
 * attachments deleted locally. Request setup follows the same SendDataHandeler pattern as the
 * other stage services, with method code 1 and a token request. Both the save loop and the delete
 * loop sit inside one try, so a reply that cannot be parsed leaves local stages untouched and
 * makes validateResponse return false.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ListMarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.from_json.MarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.DeleteActivityGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

import app.project.StageRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteActivityService extends SendDataHandeler {
    private Long projectId;
    /**
     * Used twice: it is serialized into the request body and later iterated to delete the same
     * attachments locally. It must therefore keep the same contents between sending and
     * validating.
     */
    private List<ProjectAttachment> marahelSakhts;

    public DeleteActivityService(Long projectId, List marahelSakhts) {
        this.projectId = projectId;
        this.marahelSakhts = marahelSakhts;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        DeleteActivityGsonUpload deleteActivityGsonUpload = new DeleteActivityGsonUpload(marahelSakhts);

        try {
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(deleteActivityGsonUpload));
        } catch (JSONException e) {
            e.printStackTrace();
        }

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
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + projectId + "/constructionPhasesDeleteActivity");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);

    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            ListMarhaleSakhtGsonDownload listAjzaSakhtGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.toString(), ListMarhaleSakhtGsonDownload.class);
            for (MarhaleSakhtGsonDownload marhaleSakhtGsonDownload :
                    listAjzaSakhtGsonDownload.getMarahelSakhtGsonDownloads()) {
                // The server's stages are saved first. If a later delete throws, those saves stay
                // and the method still returns false.
                StageRepository.saveStageWithDetails(marhaleSakhtGsonDownload.toMarhaleSakht(),
                        marhaleSakhtGsonDownload.toFaaliatPishNiazList(),
                        marhaleSakhtGsonDownload.toDetailHazinehList(),
                        marhaleSakhtGsonDownload.toStepList(),
                        marhaleSakhtGsonDownload.toImageList(), new ArrayList<>());
            }

            for (ProjectAttachment projectAttachment :
                    marahelSakhts) {
                // Deletes by the attachment objects that were sent, not by anything in the reply.
                StageRepository.delete(projectAttachment);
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
