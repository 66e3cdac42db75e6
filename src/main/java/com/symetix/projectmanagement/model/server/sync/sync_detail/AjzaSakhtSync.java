/*
 * Converts one JSON record into a ProjectTask. downloadAjzaSakht parses it with the shared Gson
 * into AjzaSakhtGsonDownload and replaces the stored task with the result of toAjzaSakht, which
 * getAjzaSakhtDB returns.
 */
package com.symetix.projectmanagement.model.server.sync.sync_detail;

import com.symetix.projectmanagement.model.server.from_json.AjzaSakhtGsonDownload;
import com.symetix.projectmanagement.model.server.utils.GsonSingleton;

import app.data.ProjectTask;

import org.json.JSONObject;

public class AjzaSakhtSync {

    /**
     * Starts as an empty ProjectTask, so the getter returns an empty task before a download or
     * after one that fails.
     */
    private ProjectTask ajzaSakhtDB = new ProjectTask();
    private JSONObject data;

    AjzaSakhtSync(JSONObject data) {
        this.data = data;
    }

    public ProjectTask getAjzaSakhtDB() {
        return this.ajzaSakhtDB;
    }

    protected boolean downloadAjzaSakht() {
        boolean state = false;
        try {
            AjzaSakhtGsonDownload syncAjza = GsonSingleton.getInstance().getGson().fromJson(data.toString(), AjzaSakhtGsonDownload.class);
            ajzaSakhtDB = syncAjza.toAjzaSakht();
            // True whenever parsing and conversion throw nothing; the converted value itself is
            // not checked.
            state = true;
        } catch (Exception e) {
            e.printStackTrace();
            return state;
        }
        return state;
    }
}
