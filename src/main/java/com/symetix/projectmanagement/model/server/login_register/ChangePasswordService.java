/*
 * Last step of the password reset: posts the phone, the new password and the token that
 * VerificationService read. The body comes from serialising a ChangePasswordGsonUpload with the
 * shared Gson and reparsing that text as a JSONObject. prepareRequest sets the method, the address
 * and the tokenless request type. No image goes with this request.
 */
package com.symetix.projectmanagement.model.server.login_register;

import com.symetix.projectmanagement.model.server.to_json.ChangePasswordGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets a new password with the reset token from VerificationService. The request goes without a
 * token.
 */
public class ChangePasswordService extends SendDataHandeler {
    private String phoneNumber;
    private String password;
    private String token;

    public ChangePasswordService(String phoneNumber, String password, String token) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.token = token;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        ChangePasswordGsonUpload changePasswordGsonUpload = new ChangePasswordGsonUpload(phoneNumber, password, token);
        try {
            // If reparsing fails, the stack trace is printed and the empty object created above is
            // returned as the body instead of throwing.
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(changePasswordGsonUpload));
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
        setUrlSendToServer("https://server.example/api/v2/resetPassword");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITHOUT_TOKEN);
    }

    /**
     * Ignores the response and always returns true, so no field of the answer is read or stored.
     */
    @Override
    public boolean validateResponse(JSONObject response) {
        return true;
    }

    @Override
    public void onImageSent() {

    }
}
