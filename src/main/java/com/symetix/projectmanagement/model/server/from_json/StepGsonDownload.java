/*
 * Gson target for a project step with a title and a percent. toEntity pairs it with a project id
 * from the caller, because no project id is read from the JSON, and builds a ProjectStep.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import app.data.ProjectStep;

public class StepGsonDownload {
    @SerializedName("id")
    private Long serverId;
    @SerializedName("title")
    private String title;
    @SerializedName("percent")
    private int percent;

    public ProjectStep toEntity(Long idProject){
        return new ProjectStep(serverId,idProject,title,percent);
    }
}
