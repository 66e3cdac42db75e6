/*
 * Maps one change-log entry to a wage rate entry: sort order becomes type, timestamp becomes price
 * and label becomes start_date.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import app.data.ChangeLog;

public class NerkhDastmozdGsonUpload {
    @Expose
    private int type;
    @Expose
    private long price;
    @Expose
    private String start_date;

    public NerkhDastmozdGsonUpload(ChangeLog entity){
        type = entity.getSortOrder();
        price = entity.getTimestamp();
        start_date = entity.getLabel();
    }

}
