/*
 * Updates the signed-in user's profile on the server and refreshes the local session with the user
 * the server returns. getRequestBody wraps the four constructor strings, in the same order, in
 * EditUserGsonUpload and serializes it. prepareRequest uses method code 1, a URL with no project
 * id, and a token request. validateResponse converts the reply into a TokenModel and stores it in
 * UserSession.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.UserGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.EditUserGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.data.TokenModel;

import app.project.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserService extends SendDataHandeler {

    private String naam, naamKhanvadegi, email, naamSherkat;

    public EditUserService(String naam, String naamKhanvadegi, String email, String naamSherkat) {
        this.naam = naam;
        this.naamKhanvadegi = naamKhanvadegi;
        this.email = email;
        this.naamSherkat = naamSherkat;
    }

    @Override
    public JSONObject getRequestBody() {
        EditUserGsonUpload editUserGsonUpload = new EditUserGsonUpload(naam, naamKhanvadegi, email, naamSherkat);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(editUserGsonUpload));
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
        setUrlSendToServer("https://pm-server.example/api/v2/users/updateInfo");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {

        try {
            // The user sits under the data key. A missing key throws JSONException, and the method
            // returns false without touching the session.
            JSONObject jsonObject = response.getJSONObject("data");
            TokenModel tokenModel = GsonSingleton.getInstance().getGson().fromJson(jsonObject.toString(), UserGsonDownload.class)
                    .toEntity();
            // The converted model is marked logged in before it is stored, so
            // UserSession.updateUser always receives a logged-in user whatever flag toEntity
            // produced.
            tokenModel.setLoggedIn(true);
            UserSession.updateUser(tokenModel);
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
