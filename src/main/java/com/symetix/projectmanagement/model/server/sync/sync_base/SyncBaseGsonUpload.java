/*
 * Holds the uuid, last sync time and page that SyncBase serialises with Gson as each request body;
 * @Expose marks these fields for serialisation.
 */
package com.symetix.projectmanagement.model.server.sync.sync_base;

import com.google.gson.annotations.Expose;

public class SyncBaseGsonUpload {
    @Expose
    private String uuid;
    @Expose
    private String last_sync_time;
    @Expose
    private int page;

    public SyncBaseGsonUpload(String uuid, String timeSync, int page) {
        this.uuid = uuid;
        this.last_sync_time = timeSync;
        this.page = page;
    }
}
