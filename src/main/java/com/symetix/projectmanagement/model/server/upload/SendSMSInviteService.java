/*
 * Asks the server to send an SMS for an invite token within the project that is current in
 * UserSession. It uses a GET whose path ends with the token and sends an empty body.
 * validateResponse returns true for any response without reading it, so nothing is parsed or
 * stored locally.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.project.UserSession;

import org.json.JSONObject;

public class SendSMSInviteService extends SendDataHandeler {

    private String token;

    public SendSMSInviteService(String token) {
        this.token = token;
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
    public List createImageList() {
        return null;
    }

    @Override
    public Long getImageId() {
        return null;
    }

    @Override
    public void prepareRequest() {
        // 0 = GET
        setMethodSendToServer(0);
        // Both the current server id and the token are read when this runs. They are appended to
        // the path as given, without encoding.
        setUrlSendToServer("https://app-server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/sendSms/" + token);
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        return true;
    }

    @Override
    public void onImageSent() {

    }

}
