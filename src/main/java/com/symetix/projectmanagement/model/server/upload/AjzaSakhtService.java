/*
 * Sends one construction component to the server to store, update or delete it, and mirrors the
 * result in the local component store. prepareRequest chooses the method code and URL from the
 * action, getRequestBody serializes the component except on delete, and validateResponse either
 * saves the server's version of the component or deletes the local one. No images are handled, so
 * all three image hooks return null.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.AjzaSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.AjzaSakhtGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.data.ProjectTask;

import app.project.ComponentRepository;
import app.project.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class AjzaSakhtService extends SendDataHandeler {
    /**
     * Replaced by the server's version after a successful store or update, so getAjzaSakhtDB then
     * returns that copy.
     */
    private ProjectTask ajzaSakhtDB;
    private TypeActionServerEnum typeActionServerEnum;

    public AjzaSakhtService(ProjectTask ajzaSakhtDB, TypeActionServerEnum typeActionServerEnum) {
        this.ajzaSakhtDB = ajzaSakhtDB;
        this.typeActionServerEnum = typeActionServerEnum;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // A delete sends an empty JSON object.
        if (typeActionServerEnum != TypeActionServerEnum.DELETE) {
            AjzaSakhtGsonUpload ajzaSakhtGsonUpload = new AjzaSakhtGsonUpload(ajzaSakhtDB);
            try {
                jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(ajzaSakhtGsonUpload));
            } catch (JSONException e) {
                // On a parse failure the empty object is returned rather than a partial body.
                e.printStackTrace();
            }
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
        // Store posts to the project's component collection with code 1. Delete (code 3) and
        // update (code 2) add the component id to that path. The project part of every URL comes
        // from the session, not from the component.
        if (typeActionServerEnum == TypeActionServerEnum.STORE) {
            setMethodSendToServer(1);
            setUrlSendToServer("https://server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/constructionComponents");

        } else if (typeActionServerEnum == TypeActionServerEnum.DELETE) {
            setMethodSendToServer(3);
            setUrlSendToServer("https://server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/constructionComponents/" + ajzaSakhtDB.getId());

        } else if (typeActionServerEnum == TypeActionServerEnum.UPDATE) {
            setMethodSendToServer(2);
            setUrlSendToServer("https://server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/constructionComponents/" + ajzaSakhtDB.getId());

        }
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            if (typeActionServerEnum != TypeActionServerEnum.DELETE) {
                // The component is read from the "data" field. If that field is missing,
                // getJSONObject throws and the method returns false before anything is saved.
                AjzaSakhtGsonDownload ajzaSakhtGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.getJSONObject("data").toString(), AjzaSakhtGsonDownload.class);
                ajzaSakhtDB = ajzaSakhtGsonDownload.toAjzaSakht();
                ComponentRepository.save(ajzaSakhtDB);
            } else {
                // Deletes the object given to the constructor, since a delete reply is not parsed.
                ComponentRepository.delete(ajzaSakhtDB);
            }
            return true;
        } catch (Exception e) {
            // Any parse or save error returns false.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onImageSent() {
    }


    public ProjectTask getAjzaSakhtDB() {
        return ajzaSakhtDB;
    }
}
