package com.symetix.projectmanagement.model.server.sync.sync_base;

import M2.a_2;

/**
 * Body of each base-sync request; last_sync_time is empty for a full sync.
 */
public class SyncBaseGsonUpload {
    @a_2
    private String uuid;
    @a_2
    private String last_sync_time;
    @a_2
    private int page;

    public SyncBaseGsonUpload(String uuid, String timeSync, int page) {
        this.uuid = uuid;
        this.last_sync_time = timeSync;
        this.page = page;
    }
}
