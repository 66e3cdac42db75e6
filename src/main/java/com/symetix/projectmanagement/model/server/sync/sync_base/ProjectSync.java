/*
 * Turns one JSON record into a ProjectUser. downloadProject parses the stored object with the
 * shared Gson instance into ProjectUserGsonDownload and converts it with toEntity, and getProject
 * then returns the result.
 */
package com.symetix.projectmanagement.model.server.sync.sync_base;

import com.symetix.projectmanagement.model.server.from_json.ProjectUserGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;

import app.data.ProjectUser;

import org.json.JSONObject;

public class ProjectSync {

    private ProjectUser project;
    private JSONObject data;

    public ProjectSync(JSONObject object) {
        this.data = object;
    }

    public ProjectUser getProject() {
        return this.project;
    }

    /**
     * Returns true only when the conversion yields a non-null entity; any exception, such as one
     * from a malformed object, is logged and yields false.
     */
    public boolean downloadProject() {
        boolean state = false;
        try {
            ProjectUserGsonDownload projectUserGsonDownload = GsonSingleton.getInstance().getGson().fromJson(data.toString(), ProjectUserGsonDownload.class);
            this.project = projectUserGsonDownload.toEntity();
            if (project != null)
                state = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }
}
