/*
 * Posts a login body built from the phone, the password, the device and fixed client constants.
 * When the answer comes back, it builds the session user from it. validateResponse parses
 * "data.user" into a TokenModel, lays the token fields of "data" over that same object, marks it
 * logged in and saves it through UserSession. It returns true only when every one of those steps
 * completes.
 */
package com.symetix.projectmanagement.model.server.login_register;

import com.symetix.projectmanagement.model.server.from_json.TokenGsonDownload;
import com.symetix.projectmanagement.model.server.from_json.UserGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.LoginGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;
import com.symetix.projectmanagement.model.server.utils.Utils;

import java.util.List;

import app.data.TokenModel;
import app.project.UserSession;
import com.symetix.projectmanagement.model.entity.DeviceEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs in with phone and password and the device details. On success the user with the new
 * tokens is stored as the session user, marked logged in. The request goes without a token.
 */
public class LoginService extends SendDataHandeler {
    private String phoneNumber;
    private String password;
    private DeviceEntity deviceEntity;

    public LoginService(String phoneNumber, String password, DeviceEntity deviceEntity) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.deviceEntity = deviceEntity;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // Grant type, client id, client secret and scope come from Utils, so only the phone, the
        // password and the device change from call to call.
        LoginGsonUpload loginGsonUpload = new LoginGsonUpload(phoneNumber, password, Utils.GRANT_TYPE_PASSWORD,
                Utils.CLIENT_ID, Utils.CLIENT_SECRET, Utils.SCOPE, deviceEntity);
        try {
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(loginGsonUpload));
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
        setUrlSendToServer("https://server.example/api/v2/login");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITHOUT_TOKEN);
    }

    /**
     * "data" holds the token fields and the user under "user".
     */
    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // A missing "data" or "user" key throws JSONException, which the catch below turns
            // into false with nothing saved.
            JSONObject data = response.getJSONObject("data");
            UserGsonDownload userGsonDownload = GsonSingleton.getInstance().getGson()
                    .fromJson(data.getJSONObject("user").toString(), UserGsonDownload.class);
            TokenModel tokenModel = userGsonDownload.toEntity();
            // The token fields go onto the TokenModel already built from the user, so the one
            // object saved below carries both the user and the tokens.
            GsonSingleton.getInstance().getGson().fromJson(data.toString(), TokenGsonDownload.class).applyTo(tokenModel);
            // Set just before saving, so a parse failure above never leaves a user marked as
            // logged in.
            tokenModel.setLoggedIn(true);
            UserSession.saveUser(tokenModel);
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
