package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import app.data.ChangeLog;

public class NerkhDastmozdGsonUpload {
    @a_2
    private int type;
    @a_2
    private long price;
    @a_2
    private String start_date;

    /**
     * entity must be non-null, and each call copies three values from one ChangeLog.
     */
    public NerkhDastmozdGsonUpload(ChangeLog entity){
        type = entity.getSortOrder();
        price = entity.getTimestamp();
        start_date = entity.getLabel();
    }

}
