/*
 * Sends a construction-phase stage with its images to delete, cost details, relation changes and
 * steps to the server, then writes the server's reply into the local stage store. prepareRequest
 * picks the method code and URL from the action, getRequestBody serializes the stage and its
 * lists, and validateResponse saves every stage the server returns. After a successful store or
 * update, validateResponse swaps the held stage for the copy reloaded by its server id. The image
 * URL, image id and getMarahelSakht all read that field, so their results depend on whether the
 * response has already been handled.
 */
package com.symetix.projectmanagement.model.server.upload;

import app.data.ProjectAttachment;
import app.data.DocumentRecord;
import app.data.ScheduleRecord;
import app.data.AssignmentRecord;
import app.data.ProjectStep;
import app.project.StageRepository;
import app.project.UserSession;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.server.from_json.ListMarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.from_json.MarhaleSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.MarhaleSakhtGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityService extends SendDataHandeler {
    /**
     * Used only in the STORE URL and in the reload lookup after a non-delete response; the delete
     * and update URLs take the session's server id instead.
     */
    private Long projectId;
    /**
     * Stage being sent; its id forms the delete, update and image URLs. It is replaced after a
     * successful non-delete response.
     */
    private ProjectAttachment marahelSakht;
    private TypeActionServerEnum typeActionServerEnum;

    /**
     * Goes into the request body and is also passed to every saveStageWithDetails call while the
     * response is handled.
     */
    private List<DocumentRecord> deleteImages;
    /**
     * Handed out unchanged by createImageList; nothing in this class adds to it.
     */
    private List<DocumentRecord> images;
    private List<ScheduleRecord> detailHazinehMarhaleSakhts;
    private List<AssignmentRecord> relationAdd;
    private List<AssignmentRecord> relationUpdate;
    private List<AssignmentRecord> relationDelete;
    private List<ProjectStep> stepMarhaleSakhts;


    /**
     * All seven lists start empty, so the body builder and the save calls never receive a null
     * list from this constructor.
     */
    public ActivityService(Long projectId, TypeActionServerEnum typeActionServerEnum, ProjectAttachment marahelSakht) {
        this.projectId = projectId;
        this.typeActionServerEnum = typeActionServerEnum;
        this.marahelSakht = marahelSakht;
        this.deleteImages = new ArrayList<>();
        this.images = new ArrayList<>();
        this.detailHazinehMarhaleSakhts = new ArrayList<>();
        this.relationAdd = new ArrayList<>();
        this.relationUpdate = new ArrayList<>();
        this.relationDelete = new ArrayList<>();
        this.stepMarhaleSakhts = new ArrayList<>();
    }

    /**
     * The raw lists are stored by reference without a type check, so later changes by the caller
     * show up in the request. Elements of the wrong type only fail when they are read as the
     * field's element type.
     */
    public ActivityService(Long projectId, TypeActionServerEnum typeActionServerEnum, ProjectAttachment marahelSakht, List deleteImages, List images, List detailHazinehMarhaleSakhts, List relationAdd, List relationUpdate, List relationDelete, List stepMarhaleSakhts) {
        this.projectId = projectId;
        this.typeActionServerEnum = typeActionServerEnum;
        this.marahelSakht = marahelSakht;
        this.deleteImages = deleteImages;
        this.images = images;
        this.detailHazinehMarhaleSakhts = detailHazinehMarhaleSakhts;
        this.relationAdd = relationAdd;
        this.relationUpdate = relationUpdate;
        this.relationDelete = relationDelete;
        this.stepMarhaleSakhts = stepMarhaleSakhts;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // A delete sends an empty JSON object as its body.
        if (typeActionServerEnum != TypeActionServerEnum.DELETE) {
            MarhaleSakhtGsonUpload marhaleSakhtGsonUpload = new MarhaleSakhtGsonUpload(marahelSakht, deleteImages, detailHazinehMarhaleSakhts, relationAdd, relationUpdate,
                    relationDelete, stepMarhaleSakhts);
            try {
                // If the Gson output cannot be parsed back as a JSON object, the exception is
                // printed and the empty object is returned.
                jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(marhaleSakhtGsonUpload));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    @Override
    public String getImageUrl() {
        // Built from the session's current server id and the held stage's id, so it points at the
        // reloaded stage when called after validateResponse.
        return "https://server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/activityConstructionPhases/" + marahelSakht.getId() + "/images";

    }

    @Override
    public Long getImageId() {
        return marahelSakht.getId();
    }

    @Override
    public List createImageList() {
        return images;
    }

    @Override
    public void prepareRequest() {

        // STORE uses method code 1, DELETE uses 3 and UPDATE uses 2. A null or other action sets
        // no method or URL; only the request type below is set.
        if (typeActionServerEnum == TypeActionServerEnum.STORE) {
            setMethodSendToServer(1);
            setUrlSendToServer("https://server.example/api/v2/projects/" + projectId + "/activityConstructionPhases");

        } else if (typeActionServerEnum == TypeActionServerEnum.DELETE) {
            setMethodSendToServer(3);
            setUrlSendToServer("https://server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/activityConstructionPhases/" + marahelSakht.getId());


        } else if (typeActionServerEnum == TypeActionServerEnum.UPDATE) {
            setMethodSendToServer(2);
            setUrlSendToServer("https://server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/activityConstructionPhases/" + marahelSakht.getId());

        }
        // Every action here is sent with the token.
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {

            // The whole response is parsed as a list of stages, not a "data" field.
            ListMarhaleSakhtGsonDownload listMarhaleSakhtGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.toString(), ListMarhaleSakhtGsonDownload.class);
            List<MarhaleSakhtGsonDownload> marhaleSakhtGsonDownloads = listMarhaleSakhtGsonDownload.getMarahelSakhtGsonDownloads();

            for (MarhaleSakhtGsonDownload marhaleSakhtGsonDownload : marhaleSakhtGsonDownloads) {

                // Each returned stage is saved with its prerequisite, cost, step and image lists,
                // and the same deleteImages list is passed for every stage.
                StageRepository.saveStageWithDetails(

                        marhaleSakhtGsonDownload.toMarhaleSakht(),
                        marhaleSakhtGsonDownload.toFaaliatPishNiazList(),
                        marhaleSakhtGsonDownload.toDetailHazinehList(),
                        marhaleSakhtGsonDownload.toStepList(),
                        marhaleSakhtGsonDownload.toImageList(),
                        deleteImages
                );
            }



            if (typeActionServerEnum == TypeActionServerEnum.DELETE) {
                // Removes the local stage that was sent, after the returned stages have been
                // saved.
                StageRepository.delete(marahelSakht);
            } else {
                // reload the stored stage by the id the server assigned
                Long marhaleSakhtId = response.optLong("current_id");
                MyApplication.getDatabase().clear();
                // The reloaded stage replaces the one given to the constructor.
                this.marahelSakht = StageRepository.findByServerId(projectId, marhaleSakhtId);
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

    public ProjectAttachment getMarahelSakht() {
        return marahelSakht;
    }
}
