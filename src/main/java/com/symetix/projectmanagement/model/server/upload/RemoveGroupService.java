/*
 * Posts a list of ProjectAttachment items to the project's constructionPhasesRemoveGroup path and
 * stores the full stage list the server replies with. The body is a RemoveGroupGsonUpload built
 * from marahelSakhts, and the path is built from projectId. validateResponse reads the whole reply
 * as a ListMarhaleSakhtGsonDownload and saves every entry through
 * StageRepository.saveStageWithDetails, the same way MakeLinkService does.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ListMarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.from_json.MarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.RemoveGroupGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

import app.project.StageRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveGroupService extends SendDataHandeler {
    private Long projectId;
    private List<ProjectAttachment> marahelSakhts;


    /**
     * The raw List is stored without any element check. Items are treated as ProjectAttachment
     * only when the upload object reads them.
     */
    public RemoveGroupService(Long projectId,List marahelSakhts){
        this.projectId = projectId;
        this.marahelSakhts = marahelSakhts;
    }


    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        RemoveGroupGsonUpload createLinkGsonUpload = new RemoveGroupGsonUpload(marahelSakhts);
        try {
            // The upload is turned into JSON by Gson and reparsed into org.json. If that fails,
            // the empty JSONObject from above is what gets sent.
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(createLinkGsonUpload));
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
        // 1 = POST
        setMethodSendToServer(1);
        setUrlSendToServer("https://app-server.example/api/v2/projects/"+projectId+"/constructionPhasesRemoveGroup");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // The list is taken from the top level of the reply, not from a "data" object.
            ListMarhaleSakhtGsonDownload listMarhaleSakhtGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.toString(),ListMarhaleSakhtGsonDownload.class);
            // Each entry is stored as soon as it is read, so a failure part way leaves earlier
            // stages saved while false is returned. An empty list returns true with nothing
            // stored.
            for (MarhaleSakhtGsonDownload marhaleSakhtGsonDownload : listMarhaleSakhtGsonDownload.getMarahelSakhtGsonDownloads()){
                // The final argument is always a fresh empty list for every stage.
                StageRepository.saveStageWithDetails(marhaleSakhtGsonDownload.toMarhaleSakht(),
                        marhaleSakhtGsonDownload.toFaaliatPishNiazList(),
                        marhaleSakhtGsonDownload.toDetailHazinehList(),
                        marhaleSakhtGsonDownload.toStepList(),
                        marhaleSakhtGsonDownload.toImageList(),
                        new ArrayList<>());
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onImageSent() {

    }

}
