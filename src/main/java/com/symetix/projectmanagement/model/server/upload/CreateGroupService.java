/*
 * Asks the server to group a list of stage attachments under a parent stage of one project, then
 * saves the stages the server sends back. prepareRequest fixes method code 1, the token request
 * type and a URL ending in the project id and the create-group action. getRequestBody serializes
 * both the child list and the parent through the shared Gson instance. validateResponse reads the
 * returned stage list and hands each converted entry to StageRepository. The image hooks return
 * null, as no files travel with this request.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ListMarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.from_json.MarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.CreateGroupGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

import app.project.StageRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateGroupService extends SendDataHandeler {

    private Long projectId;
    private List<ProjectAttachment> marahelSakhts;
    /**
     * The stage the selected children are grouped under. It is passed to CreateGroupGsonUpload
     * together with marahelSakhts.
     */
    private ProjectAttachment marahelSakhtParnt;

    public CreateGroupService(Long projectId, List marahelSakhts, ProjectAttachment marahelSakhtParnt) {
        this.projectId = projectId;
        this.marahelSakhts = marahelSakhts;
        this.marahelSakhtParnt = marahelSakhtParnt;
    }

    @Override
    public JSONObject getRequestBody() {
        // Default empty body, kept if reparsing the Gson output throws JSONException.
        JSONObject jsonObject = new JSONObject();
        CreateGroupGsonUpload createGroupGsonUpload = new CreateGroupGsonUpload(marahelSakhts,marahelSakhtParnt);

        try {
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(createGroupGsonUpload));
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
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + projectId + "/constructionPhasesCreateGroup");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);

    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // A reply without a parsable stage list throws into the catch, so the method returns
            // false instead of propagating the error.
            ListMarhaleSakhtGsonDownload listAjzaSakhtGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.toString(), ListMarhaleSakhtGsonDownload.class);
            for (MarhaleSakhtGsonDownload marhaleSakhtGsonDownload :
                    listAjzaSakhtGsonDownload.getMarahelSakhtGsonDownloads()) {
                StageRepository.saveStageWithDetails(marhaleSakhtGsonDownload.toMarhaleSakht(),
                        marhaleSakhtGsonDownload.toFaaliatPishNiazList(),
                        marhaleSakhtGsonDownload.toDetailHazinehList(),
                        marhaleSakhtGsonDownload.toStepList(),
                        marhaleSakhtGsonDownload.toImageList(), new ArrayList<>());
            }

            // Reached only after every returned stage has been saved.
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
