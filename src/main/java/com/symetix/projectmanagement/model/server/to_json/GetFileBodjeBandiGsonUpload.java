/*
 * Request body carrying only the requested file type, stored as passed to the constructor.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

public class GetFileBodjeBandiGsonUpload {
    @Expose
    private String file_type;

    public GetFileBodjeBandiGsonUpload(String file_type) {
        this.file_type = file_type;
    }
}
