package com.symetix.projectmanagement.model.server.sync;

import com.google.gson.annotations.Expose;

/**
 * Body of the sync acknowledgement. error_data is the JSON array of the records that failed,
 * as a string; project_id is left out for the base sync.
 */
public class SyncOkGsonUpload {
    @Expose
    private String uuid;
    @Expose
    private String version_code;
    @Expose
    private String error_data;
    @Expose
    private boolean status;
    @Expose
    private Long project_id;

    public SyncOkGsonUpload(String uuid, String version_code, String error_data, boolean status, Long project_id) {
        this.uuid = uuid;
        this.version_code = version_code;
        this.error_data = error_data;
        this.status = status;
        this.project_id = project_id;
    }
}
