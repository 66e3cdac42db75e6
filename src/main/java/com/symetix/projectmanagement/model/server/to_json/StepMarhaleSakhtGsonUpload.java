package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import app.data.ProjectStep;

public class StepMarhaleSakhtGsonUpload {
    @a_2
    private String title;
    @a_2
    private int percent;

    /**
     * Copies only title and percent, and projectStep must be non-null.
     */
    public StepMarhaleSakhtGsonUpload(ProjectStep projectStep) {
        title = projectStep.getTitle();
        percent = projectStep.getPercent();
    }

}
