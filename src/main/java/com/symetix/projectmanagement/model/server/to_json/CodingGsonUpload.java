/*
 * Flattens one work step into a Gson entry: order becomes type, name becomes code, level stays
 * level and label becomes note.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import app.data.WorkStep;

public class CodingGsonUpload {
    @Expose
    private int type;
    @Expose
    private String code;
    @Expose
    private int level;
    @Expose
    private String note;

    public CodingGsonUpload(WorkStep workStep){
        type = workStep.getOrder();
        code = workStep.getName();
        level = workStep.getLevel();
        note = workStep.getLabel();
    }

}
