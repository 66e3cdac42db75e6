/*
 * Sends an invitation for the project that is current in UserSession. getRequestBody serializes an
 * InviteGsonUpload built from shomare and token. prepareRequest fills in the method, URL and
 * request type through the inherited setters. validateResponse reads the reply's "data" object as
 * a ProjectUserGsonDownload, converts it to a ProjectUser and stores it with
 * ProjectUserHelper.updateProjectUser. The three image hooks return null and onImageSent does
 * nothing, so no image goes with this request.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ProjectUserGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.InviteGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.data.ProjectUser;

import app.project.ProjectUserHelper;
import app.project.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteService extends SendDataHandeler {
    private String shomare;

    private String token;

    public InviteService(String shomare, String token) {
        this.shomare = shomare;
        this.token = token;
    }

    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        InviteGsonUpload inviteGsonUpload = new InviteGsonUpload(shomare, token);
        try {
            // Gson writes the upload object to a string, which is parsed again into an org.json
            // JSONObject. If that parse throws, the empty object created above is returned, so the
            // request still has a body.
            jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(inviteGsonUpload));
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
        // 1 = POST
        setMethodSendToServer(1);
        // The project id is read from UserSession when this method runs, not at construction. If
        // the current project changes in between, the invite goes to the new one.
        setUrlSendToServer("https://app-server.example/api/v2/projects/" + UserSession.getCurrentServerId() + "/invite");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // A reply without a "data" object throws JSONException. That, and any failure in
            // conversion or storage, is caught below and returns false.
            JSONObject data = response.getJSONObject("data");
            ProjectUserGsonDownload projectUserGsonDownload = GsonSingleton.getInstance().getGson().fromJson(data.toString(), ProjectUserGsonDownload.class);
            ProjectUser projectUser = projectUserGsonDownload.toEntity();
            ProjectUserHelper.updateProjectUser(projectUser);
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
