/*
 * Converts one JSON settings record into a ProjectSettingBundle. downloadSettingProject parses it
 * with the shared Gson into SettingProjectGsonDownload and fills the bundle's settings,
 * ProjectDarJaryan entities and ProjectTankhahDar entities, which getSettingProject returns.
 */
package com.symetix.projectmanagement.model.server.sync.sync_detail;

import com.symetix.projectmanagement.model.server.from_json.SettingProjectGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;

import app.project.UserSession;

import com.symetix.projectmanagement.model.entity.ProjectSettingBundle;

import org.json.JSONObject;

public class SettingProjectSync {
    private ProjectSettingBundle objectSettingProject = new ProjectSettingBundle();
    private JSONObject data;

     SettingProjectSync(JSONObject jsonObject) {
        this.data = jsonObject;
    }

    public ProjectSettingBundle getSettingProject() {
        return this.objectSettingProject;
    }

    protected boolean downloadSettingProject() {
        boolean state = false;
        try {
            SettingProjectGsonDownload syncSettingProject = GsonSingleton.getInstance().getGson().fromJson(data.toString(), SettingProjectGsonDownload.class);
            // The setters fill the bundle in place; an exception midway leaves the earlier parts
            // set and returns false.
            objectSettingProject.setSettingProject(syncSettingProject.toEntity());
            // The current server id is read from UserSession at call time and handed to the
            // conversion, so the result depends on the session state when this runs.
            objectSettingProject.setProjectDarJaryanEntities(syncSettingProject.toProjectDarJaryanEntities(UserSession.getCurrentServerId()));
            objectSettingProject.setProjectTankhahDarEntities(syncSettingProject.toProjectTankhahDarEntities());
            state = true;
        } catch (Exception e) {
            e.printStackTrace();
            return state;
        }
        return state;
    }
}
