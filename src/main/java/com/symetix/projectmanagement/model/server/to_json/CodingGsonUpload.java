package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import app.data.WorkStep;

public class CodingGsonUpload {
    @a_2
    private int type;
    @a_2
    private String code;
    @a_2
    private int level;
    @a_2
    private String note;

    /**
     * Copies four WorkStep values, and a null workStep throws before any field is set.
     */
    public CodingGsonUpload(WorkStep workStep){
        type = workStep.getOrder();
        code = workStep.getName();
        level = workStep.getLevel();
        note = workStep.getLabel();
    }

}
