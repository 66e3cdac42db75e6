/*
 * Copies a project step's title and percent into one entry of the steps list built by
 * MarhaleSakhtGsonUpload.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import app.data.ProjectStep;

public class StepMarhaleSakhtGsonUpload {
    @Expose
    private String title;
    @Expose
    private int percent;

    public StepMarhaleSakhtGsonUpload(ProjectStep projectStep) {
        title = projectStep.getTitle();
        percent = projectStep.getPercent();
    }

}
