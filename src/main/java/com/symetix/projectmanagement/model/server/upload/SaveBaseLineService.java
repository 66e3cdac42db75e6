/*
 * Asks the server to save a baseline for one project with a GET to its saveBaseline path, sending
 * an empty body. The returned project is then stored locally. validateResponse reads "data" as a
 * ProjectUserGsonDownload, converts it to a ProjectUser and passes it to
 * ProjectUserHelper.updateProjectUser. Unlike ProjectService, the converted project is not kept in
 * a field or offered through a getter.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ProjectUserGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.data.ProjectUser;

import app.project.ProjectUserHelper;

import org.json.JSONObject;

public class SaveBaseLineService extends SendDataHandeler {
    /**
     * Being a primitive long, the id cannot be null, so the path always holds a number.
     */
    private long projectId;

    public SaveBaseLineService(long projectId){
        this.projectId = projectId;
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
        setUrlSendToServer("https://app-server.example/api/v2/projects/"+this.projectId+"/saveBaseline");
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);
    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // Storage runs only after "data" is found and converted. A missing key, a failed
            // conversion or a failed update is caught and returns false.
            JSONObject data = response.getJSONObject("data");
            ProjectUserGsonDownload projectUserGsonDownload = GsonSingleton.getInstance().getGson().fromJson(data.toString(), ProjectUserGsonDownload.class);
            ProjectUser projectUser = projectUserGsonDownload.toEntity();
            ProjectUserHelper.updateProjectUser(projectUser);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onImageSent() {

    }

}
