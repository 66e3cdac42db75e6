/*
 * Holds the body of each sync request: device uuid, last sync time, page and server project id,
 * each field marked @Expose for Gson under these names.
 */
package com.symetix.projectmanagement.model.server.sync.sync_detail;

import com.google.gson.annotations.Expose;

public class SyncDetailGsonUpload {
    @Expose
    private String uuid;
    @Expose
    private String last_sync_time;
    @Expose
    private int page;
    @Expose
    private Long project_id;

    public SyncDetailGsonUpload(String uuid, String last_sync_time, int page, Long project_id) {
        this.uuid = uuid;
        this.last_sync_time = last_sync_time;
        this.page = page;
        this.project_id = project_id;
    }
}
