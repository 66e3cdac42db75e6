/*
 * Export request body with five exposed fields: file type, appendix flag, imprest id, user
 * password and date.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

public class GetExportTankhahGsonUpload {
    @Expose
    private String file_type;
    @Expose
    private boolean add_appendix;
    @Expose
    private long imprest_id;
    @Expose
    private String user_password;
    @Expose
    private String date;

}
