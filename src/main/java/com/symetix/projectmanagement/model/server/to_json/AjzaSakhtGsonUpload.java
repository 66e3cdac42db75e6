/*
 * Carries one task's fields into a Gson request body, and each exposed field is written under its
 * own snake_case name.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import app.data.ProjectTask;

public class AjzaSakhtGsonUpload {
    @Expose
    private String name;
    @Expose
    private String description;
    @Expose
    private String accounting_code;
    @Expose
    private Long parent_id;
    @Expose
    private Long unit_id;
    @Expose
    private Integer type;

    /**
     * Each key takes the getter on its own line: title feeds name, code feeds description,
     * description feeds accounting_code, start date feeds parent_id, weight feeds unit_id and
     * status feeds type. A null task throws.
     */
    public AjzaSakhtGsonUpload(ProjectTask task){
        name = task.getTitle();
        description = task.getCode();
        accounting_code = task.getDescription();
        parent_id = task.getStartDate();
        unit_id = task.getWeight();
        type = task.getStatus();
    }

}
