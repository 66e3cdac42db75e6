/*
 * Sends the old and new passwords to the password-change endpoint with method code 1 and the
 * token. The body is the serialized pair, and the reply is accepted without reading it.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.to_json.ChangePasswordMainGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordMainService extends SendDataHandeler {
    private String oldPassword;
    private String newPassword;

    public ChangePasswordMainService(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // Both values are serialized as given, with no checks here for null or empty values.
        ChangePasswordMainGsonUpload changePasswordMainGsonUpload = new ChangePasswordMainGsonUpload(oldPassword, newPassword);

        try {
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(changePasswordMainGsonUpload));
        } catch (JSONException e) {
            // If the JSON cannot be rebuilt, the empty object is sent.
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
        setUrlSendToServer("https://server.example/api/v2/users/changePassword");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        // Returns true for any reply object that reaches this method; nothing in the response is
        // checked.
        return true;
    }

    @Override
    public void onImageSent() {

    }


}
