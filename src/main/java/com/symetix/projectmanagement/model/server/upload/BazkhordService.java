/*
 * Sends a feedback record to the server together with the app version code, device details and a
 * uuid, and keeps the server's returned feedback in memory. Only the STORE action builds a body
 * and sets a method and URL. validateResponse always parses the reply's "data" field and does not
 * write anything to local storage.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.BazkhordGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.BazkhordGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.model.entity.DeviceEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class BazkhordService extends SendDataHandeler {
    private BazkhordEntity bazkhordEntity;
    /**
     * The uuid, version code and device entity are used only to build the upload body.
     */
    private String uuid;
    private String versionCode;
    private DeviceEntity deviceEntity;
    private TypeActionServerEnum typeActionServerEnum;

    public BazkhordService(String uuid, String versionCode, DeviceEntity deviceEntity, BazkhordEntity bazkhordEntity, TypeActionServerEnum typeActionServerEnum) {
        this.uuid = uuid;
        this.bazkhordEntity = bazkhordEntity;
        this.typeActionServerEnum = typeActionServerEnum;
        this.versionCode = versionCode;
        this.deviceEntity = deviceEntity;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // Any action other than STORE sends an empty JSON object.
        if (typeActionServerEnum == TypeActionServerEnum.STORE) {
            BazkhordGsonUpload bazkhordGsonUpload = new BazkhordGsonUpload(bazkhordEntity, versionCode, deviceEntity, uuid);
            try {
                jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(bazkhordGsonUpload));
            } catch (JSONException e) {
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
    public List createImageList() {
        return null;
    }

    @Override
    public Long getImageId() {
        return null;
    }

    @Override
    public void prepareRequest() {
        // Only STORE sets method code 1 and the feedback URL. Any other action leaves them unset
        // and sets only the token request type.
        if (typeActionServerEnum == TypeActionServerEnum.STORE) {
            setMethodSendToServer(1);
            setUrlSendToServer("https://server.example/api/v2/feedbacks");

        }
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // The "data" field must be present; without it getJSONObject throws and the result is
            // false.
            BazkhordGsonDownload bazkhordGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.getJSONObject("data").toString(), BazkhordGsonDownload.class);
            // The converted feedback replaces the one passed in and is kept only in this field,
            // which getBazkhordEntity returns.
            bazkhordEntity = bazkhordGsonDownload.toBazkhord();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onImageSent() {

    }


    public BazkhordEntity getBazkhordEntity() {
        return bazkhordEntity;
    }

}
