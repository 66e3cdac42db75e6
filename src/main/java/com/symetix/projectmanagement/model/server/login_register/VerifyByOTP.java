/*
 * Confirms a registration by posting the phone number and the code under "phone_number" and
 * "code", the same body shape VerificationService sends. Nothing is read back: validateResponse
 * returns true for every response, and the image hooks are empty because nothing is uploaded.
 */
package com.symetix.projectmanagement.model.server.login_register;

import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirms a new registration with the code sent to phoneNumber. The request goes without a token.
 */
public class VerifyByOTP extends SendDataHandeler {
    private String phoneNumber;
    private String code;

    public VerifyByOTP(String phoneNumber, String code) {
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null phone or code makes put drop that key instead of failing, so the body can
            // lack a field.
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
        setUrlSendToServer("https://server.example/api/v2/verifyByOtp");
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
