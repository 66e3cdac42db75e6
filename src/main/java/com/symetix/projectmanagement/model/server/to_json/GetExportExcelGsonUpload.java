/*
 * Gson body with a single exposed password field.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

public class GetExportExcelGsonUpload {
    @Expose
    private String password;
}
