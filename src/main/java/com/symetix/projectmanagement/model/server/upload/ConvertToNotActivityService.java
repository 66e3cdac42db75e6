/*
 * Sends a list of stage attachments for one project to the server's convert-to-not-activity
 * endpoint and stores the stages the server returns. The SendDataHandeler base drives it.
 * prepareRequest sets method code 1, a URL built from projectId and the token request type.
 * getRequestBody serializes the stored list through the shared Gson instance. validateResponse
 * parses the reply and writes each returned stage, with its details, through StageRepository. The
 * three image hooks return null and onImageSent does nothing, so no images travel with this
 * request.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ListMarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.from_json.MarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.ConvertToNotActivityGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

import app.project.StageRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertToNotActivityService extends SendDataHandeler {
    private Long projectId;
    /**
     * Held as given, not copied. It is read only when getRequestBody builds the upload object, so
     * later changes by the caller show up in the body.
     */
    private List<ProjectAttachment> marahelSakhts;

    public ConvertToNotActivityService( Long projectId,List marahelSakhts) {
        this.projectId = projectId;
        this.marahelSakhts = marahelSakhts;
    }

    @Override
    public JSONObject getRequestBody() {
        // Starts as an empty object, so if reparsing the Gson output throws JSONException the body
        // is an empty object rather than null.
        JSONObject jsonObject = new JSONObject();
        ConvertToNotActivityGsonUpload convertToNotActivityGsonUpload = new ConvertToNotActivityGsonUpload(marahelSakhts);

        try {
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(convertToNotActivityGsonUpload));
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
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + projectId + "/constructionPhasesConvertToNotActivity");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // Any exception from parsing, from a null stage list or from a repository call lands
            // in the catch and yields false. Stages saved before the failure are not undone here.
            ListMarhaleSakhtGsonDownload listAjzaSakhtGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.toString(), ListMarhaleSakhtGsonDownload.class);
            for (MarhaleSakhtGsonDownload marhaleSakhtGsonDownload :
                    listAjzaSakhtGsonDownload.getMarahelSakhtGsonDownloads()) {
                // Each returned stage is split into its stage, prerequisite, cost-detail, step and
                // image lists. The last argument is always a fresh empty list.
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
