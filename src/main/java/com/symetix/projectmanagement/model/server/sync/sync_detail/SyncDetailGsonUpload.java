package com.symetix.projectmanagement.model.server.sync.sync_detail;

import serialization.JsonField;

/**
 * Request body for one page; last_sync_time is empty on a full sync and page is 0 for the header
 * request.
 */
public class SyncDetailGsonUpload {
    @JsonField
    private String uuid;
    @JsonField
    private String last_sync_time;
    @JsonField
    private int page;
    @JsonField
    private Long project_id;

    public SyncDetailGsonUpload(String uuid, String last_sync_time, int page, Long project_id) {
        this.uuid = uuid;
        this.last_sync_time = last_sync_time;
        this.page = page;
        this.project_id = project_id;
    }
}
