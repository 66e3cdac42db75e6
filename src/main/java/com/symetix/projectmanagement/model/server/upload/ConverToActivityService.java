/*
 * Sends a list of construction stages for a project to be converted into activities, then saves
 * every stage the server returns. The body is the serialized list. The reply is parsed as a whole
 * into a list of stages, and each one is written with its prerequisite, cost, step and image
 * lists. No images are uploaded, so the image hooks return null.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ListMarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.from_json.MarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.ConverToActivityGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

import app.project.StageRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class ConverToActivityService extends SendDataHandeler {
    private Long projectId;
    private List<ProjectAttachment> marahelSakhts;

    /**
     * The stage list is stored by reference as a raw list.
     */
    public ConverToActivityService(Long projectId, List marahelSakhts) {
        this.projectId = projectId;
        this.marahelSakhts = marahelSakhts;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // The list is serialized as given; on a parse failure the empty object is sent.
        ConverToActivityGsonUpload converToActivityGsonUpload = new ConverToActivityGsonUpload(marahelSakhts);
        try {
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(converToActivityGsonUpload));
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
    public Long getImageId() {
        return null;
    }

    @Override
    public List createImageList() {
        return null;
    }

    @Override
    public void prepareRequest() {
        setMethodSendToServer(1);
        // Unlike the session-based URLs elsewhere, this path uses the project id passed in, with
        // method code 1.
        setUrlSendToServer("https://server.example/api/v2/projects/" + projectId + "/constructionPhasesConvertToActivity");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // The whole reply, not a "data" field, holds the stage list.
            ListMarhaleSakhtGsonDownload listMarhaleSakhtGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.toString(), ListMarhaleSakhtGsonDownload.class);
            List<MarhaleSakhtGsonDownload> marhaleSakhtGsonDownloads = listMarhaleSakhtGsonDownload.getMarahelSakhtGsonDownloads();
            for (MarhaleSakhtGsonDownload marhaleSakhtGsonDownload : marhaleSakhtGsonDownloads) {

                StageRepository.saveStageWithDetails(
                        marhaleSakhtGsonDownload.toMarhaleSakht(),
                        marhaleSakhtGsonDownload.toFaaliatPishNiazList(),
                        marhaleSakhtGsonDownload.toDetailHazinehList(),
                        marhaleSakhtGsonDownload.toStepList(),
                        marhaleSakhtGsonDownload.toImageList(),
                        new ArrayList<>()
                );
            }

            return true;
        } catch (Exception e) {
            // A missing list or a failed save returns false; stages saved earlier in the loop stay
            // saved.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onImageSent() {

    }

}
