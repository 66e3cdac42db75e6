package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import app.data.ProjectTask;

/**
 * Each field is assigned once from one task, and a null task throws before any field is set.
 */
public class AjzaSakhtGsonUpload {
    @a_2
    private String name;
    @a_2
    private String description;
    @a_2
    private String accounting_code;
    @a_2
    private Long parent_id;
    @a_2
    private Long unit_id;
    @a_2
    private Integer type;

    public AjzaSakhtGsonUpload(ProjectTask task){
        name = task.getTitle();
        description = task.getCode();
        accounting_code = task.getDescription();
        parent_id = task.getStartDate();
        unit_id = task.getWeight();
        type = task.getStatus();
    }

}
