/*
 * Creates, updates or deletes a ProjectUser on the server, chosen by the TypeActionServerEnum
 * given at construction, and brings the local copy in line with the reply. prepareRequest sends
 * STORE as POST to the collection path, and UPDATE and DELETE as PUT and DELETE to the path ending
 * in the project's server id. Any other action leaves the method and URL unset but still sets the
 * token request type. After a successful reply to anything but DELETE, the project field holds the
 * server's version, and getProject returns it.
 */
package com.symetix.projectmanagement.model.server.upload;

import com.symetix.projectmanagement.model.server.from_json.ProjectUserGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.ProjectGsonUpload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;
import com.symetix.projectmanagement.model.server.utils.SendDataHandeler;
import com.symetix.projectmanagement.model.server.utils.TypeActionServerEnum;
import com.symetix.projectmanagement.model.server.utils.TypeRequestServerEnum;

import java.util.List;

import app.data.ProjectUser;

import app.project.ProjectUserHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectService extends SendDataHandeler {
    private ProjectUser project;
    private TypeActionServerEnum typeActionServerEnum;

    public ProjectService(ProjectUser project, TypeActionServerEnum typeActionServerEnum) {
        this.project = project;
        this.typeActionServerEnum = typeActionServerEnum;
    }


    @Override
    public JSONObject getRequestBody() {
        JSONObject jsonObject = new JSONObject();
        // A delete carries no fields, so its body stays the empty JSONObject.
        if(typeActionServerEnum != TypeActionServerEnum.DELETE) {
            ProjectGsonUpload projectGsonUpload = new ProjectGsonUpload(project);
            try {
                jsonObject = new JSONObject(GsonSingleton.getInstance().getGson().toJson(projectGsonUpload));
            } catch (JSONException e) {
                e.printStackTrace();
            }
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
        // request methods: 1 = POST, 2 = PUT, 3 = DELETE
        if (typeActionServerEnum == TypeActionServerEnum.STORE) {
            setMethodSendToServer(1);
            setUrlSendToServer("https://app-server.example/api/v2/projects");
        } else if (typeActionServerEnum == TypeActionServerEnum.DELETE) {
            setMethodSendToServer(3);
            setUrlSendToServer("https://app-server.example/api/v2/projects/" + project.getServerId());
        } else if (typeActionServerEnum == TypeActionServerEnum.UPDATE) {
            setMethodSendToServer(2);
            setUrlSendToServer("https://app-server.example/api/v2/projects/" + project.getServerId());
        }
        setTypeRequestServerEnum(TypeRequestServerEnum.REQUEST_WITH_TOKEN);

    }

    @Override
    public boolean validateResponse(JSONObject response) {
        try {
            // For any action but DELETE, the server's "data" object becomes a new ProjectUser. It
            // replaces the field before the update call, so the field stays replaced even if that
            // update throws.
            if(typeActionServerEnum != TypeActionServerEnum.DELETE) {
                JSONObject dataPart = response.getJSONObject("data");
                ProjectUserGsonDownload projectUserGsonDownload = GsonSingleton.getInstance().getGson().fromJson(dataPart.toString(), ProjectUserGsonDownload.class);
                project = projectUserGsonDownload.toEntity();
                ProjectUserHelper.updateProjectUser(project);
            }else {
                // For DELETE the reply body is not read. The original project object is handed
                // unchanged to ProjectUserHelper.saveProjectUser.
                ProjectUserHelper.saveProjectUser(project);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onImageSent() {

    }

    /**
     * Returns the object given to the constructor until a reply's data has been converted, and the
     * server's version after that.
     */
    public ProjectUser getProject() {
        return project;
    }

}
