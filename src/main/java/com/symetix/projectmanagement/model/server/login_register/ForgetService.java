/*
 * First step of the password reset: sends only the phone number under "phone_number", so the
 * server can issue the code that VerificationService later checks. Any answer is accepted, and the
 * image hooks return null or do nothing because nothing is uploaded.
 */
package com.symetix.projectmanagement.model.server.login_register;

import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to send a password-reset code to phoneNumber. The request goes without a token.
 */
public class ForgetService extends SendDataHandeler {
    private String phoneNumber;

    public ForgetService(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null phoneNumber, org.json's put removes the key rather than failing, so the
            // body goes out as an empty object.
            jsonObject.put("phone_number", phoneNumber);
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
        setUrlSendToServer("https://server.example/api/v2/forgetPassword");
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
