/*
 * Sends the new user's phone, name, family name, password and device. It adds the same fixed
 * client constants that LoginService uses, serialised into a RegisterGsonUpload through the shared
 * Gson. Unlike LoginService, it reads nothing from the answer: validateResponse returns true for
 * any response, and no token or user is kept.
 */
package com.symetix.projectmanagement.model.server.login_register;

import com.symetix.projectmanagement.model.server.to_json.RegisterGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;
import com.symetix.projectmanagement.model.server.utils.Utils;

import java.util.List;

import com.symetix.projectmanagement.model.entity.DeviceEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a new user; the server then sends a code that VerifyByOTP confirms. Nothing is
 * stored. The request goes without a token.
 */
public class RegisterService extends SendDataHandeler {
    private String phoneNumber;
    private String name;
    private String family;
    private String password;
    private DeviceEntity deviceEntity;

    public RegisterService(String phoneNumber, String name, String family, String password, DeviceEntity deviceEntity) {
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.family = family;
        this.password = password;
        this.deviceEntity = deviceEntity;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // The arguments must follow RegisterGsonUpload's constructor order. name and family are
        // both Strings, so swapping them still compiles but sends each value under the other's
        // key.
        RegisterGsonUpload registerGsonUpload = new RegisterGsonUpload(phoneNumber, name, family, password, Utils.GRANT_TYPE_PASSWORD,
                Utils.CLIENT_ID, Utils.CLIENT_SECRET, Utils.SCOPE, deviceEntity);
        try {
            // Gson writes the upload to text, which is parsed again into a JSONObject; on failure
            // the empty object above becomes the body.
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(registerGsonUpload));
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
        setUrlSendToServer("https://server.example/api/v2/register");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITHOUT_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        return true;
    }

    @Override
    public void onImageSent() {

    }
}
