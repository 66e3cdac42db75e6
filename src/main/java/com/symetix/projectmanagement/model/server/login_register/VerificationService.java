/*
 * Middle step of the reset: posts the phone number and the code, then keeps the answer's "token"
 * string for ChangePasswordService. validateResponse is the only place that sets token, so
 * getToken returns null until a response has passed the check.
 */
package com.symetix.projectmanagement.model.server.login_register;

import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the password-reset code sent to phoneNumber. On success getToken() holds the reset token.
 * The request goes without a token.
 */
public class VerificationService extends SendDataHandeler {
    private String phoneNumber;
    private String code;
    /**
     * Written only by validateResponse and read through getToken once the check has passed.
     */
    private String token;

    public VerificationService(String phoneNumber, String code) {
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone_number", phoneNumber);
            jsonObject.put("code", code);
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
        setUrlSendToServer("https://server.example/api/v2/verifyCode");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITHOUT_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // The reset token that ChangePasswordService sends back with the new password.
            token = response.getString("token");
            return true;
        } catch (Exception e) {
            // A missing "token" key throws here, so the check fails and token keeps whatever it
            // held before.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onImageSent() {

    }

    public String getToken() {
        return token;
    }
}
