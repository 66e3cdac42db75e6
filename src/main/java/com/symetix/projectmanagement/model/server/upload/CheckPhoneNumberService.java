/*
 * Checks a phone number against the server with method code 0, an empty body and the token. The
 * number goes into the URL path. The reply's token is required, while the user in its "data" field
 * is optional. setShomare must be called before prepareRequest.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.UserGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.data.TokenModel;

import org.json.JSONObject;

public class CheckPhoneNumberService extends SendDataHandeler {
    private TokenModel user;
    private String shomare;
    private String token;

    /**
     * If this is not set before prepareRequest, string concatenation puts the text "null" at the
     * end of the URL.
     */
    public void setShomare(String shomare) {
        this.shomare = shomare;
    }

    public TokenModel getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    @Override
    public JSONObject getRequestBody() {
        return new JSONObject();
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
        // Method code 0 with an empty body; the number travels only in the path.
        setMethodSendToServer(0);
        setUrlSendToServer("https://server.example/api/v2/checkPhoneNumber/" + shomare);
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // a missing or unreadable user is tolerated; only the token is required
            try {
                UserGsonDownload userGsonDownload = GsonSingleton.getInstance().getGson().fromJson(response.getJSONObject("data").toString(), UserGsonDownload.class);
                user = userGsonDownload.toEntity();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed user parse only clears the user; the token step still runs.
                user = null;
            }

            // getString throws when "token" is missing, which makes the whole result false.
            token = response.getString("token");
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
