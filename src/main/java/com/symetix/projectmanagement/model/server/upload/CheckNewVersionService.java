/*
 * Asks the server whether a newer app version exists, sending only the current version code and no
 * token. validateResponse builds the update entity from the "data" field, then sets the force
 * flag, the availability flag and three download links from top-level fields.
 * getCheckNewUpdateEntity stays null until a response has been handled successfully.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.CheckNewVersionGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.CheckNewVersionUpdateGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import com.symetix.projectmanagement.model.entity.CheckNewUpdateEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckNewVersionService extends SendDataHandeler {
    private String versionCode;
    private CheckNewUpdateEntity checkNewUpdateEntity;

    public CheckNewVersionService(String versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // The version code is the only value in the body.
        CheckNewVersionUpdateGsonUpload versionUpdateGsonUpload = new CheckNewVersionUpdateGsonUpload(versionCode);

        try {
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(versionUpdateGsonUpload));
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
        setUrlSendToServer("https://server.example/api/v2/checkNewVersion");
        // Sent without a token, unlike most requests here.
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITHOUT_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // A missing "data" field throws and gives false, leaving the entity unset.
            CheckNewVersionGsonDownload checkNewVersionGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.getJSONObject("data").toString(), CheckNewVersionGsonDownload.class);
            checkNewUpdateEntity = checkNewVersionGsonDownload.toCheckNewVersion();
            // optBoolean gives false when "force_update" is absent, but getBoolean on
            // "update_available" throws, so only the availability flag is required.
            checkNewUpdateEntity.setForceUpdate(response.optBoolean("force_update"));
            checkNewUpdateEntity.setUpdateAvailable(response.getBoolean("update_available"));
            // The "links" object and all three of its keys are required. If any is missing, the
            // method returns false, even though the entity has already been partly filled.
            checkNewUpdateEntity.setLink(response.getJSONObject("links").getString("link"));
            checkNewUpdateEntity.setCafebazaarLink(response.getJSONObject("links").getString("cafebazaar_link"));
            checkNewUpdateEntity.setGoogleplayLink(response.getJSONObject("links").getString("googleplay_link"));

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onImageSent() {

    }


    public CheckNewUpdateEntity getCheckNewUpdateEntity() {
        return checkNewUpdateEntity;
    }
}
