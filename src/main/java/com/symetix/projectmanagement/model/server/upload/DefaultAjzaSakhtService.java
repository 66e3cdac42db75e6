/*
 * Sends the ids of chosen construction components to the server's default-components endpoint and
 * saves the components the server returns. The project is not passed in: prepareRequest reads
 * UserSession.getCurrentServerId() when it builds the URL, so the session must point at the
 * intended project at that moment. getRequestBody reduces entities to their ids. validateResponse
 * converts each downloaded item with toAjzaSakht and stores it through ComponentRepository.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ListAjzaSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.DefaultAjzaSakhtGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.ArrayList;
import java.util.List;

import app.project.ComponentRepository;
import app.project.UserSession;

import com.symetix.projectmanagement.model.entity.ComponentEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultAjzaSakhtService  extends SendDataHandeler {

    private List<ComponentEntity> entities;

    public DefaultAjzaSakhtService( List entities) {
        this.entities = entities;

    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        DefaultAjzaSakhtGsonUpload defaultAjzaSakhtGsonUpload = new DefaultAjzaSakhtGsonUpload();
        // Only ids travel to the server. An empty entities list sends an empty id list, and a null
        // list throws outside the catch, which handles only JSONException.
        List<Long> ids = new ArrayList<>();
        for (ComponentEntity entity :
                entities) {
            ids.add(entity.getId());
        }
        defaultAjzaSakhtGsonUpload.setConstructionComponentIds(ids);
        try {
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(defaultAjzaSakhtGsonUpload));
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
        setUrlSendToServer("https://pm-server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/defaultConstructionComponents");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);

    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            ListAjzaSakhtGsonDownload listAjzaSakhtGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.toString(), ListAjzaSakhtGsonDownload.class);
            // Items are converted and saved in response order. An exception partway leaves the
            // earlier saves in place and returns false.
            for (int i = 0; i < listAjzaSakhtGsonDownload.getSarfasleHesabGsonDownloads().size(); i++) {
                ComponentRepository.save(listAjzaSakhtGsonDownload.getSarfasleHesabGsonDownloads().get(i).toAjzaSakht());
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
