/*
 * Gson body with name, description, accounting code and parent id fields, and it declares no
 * constructor of its own.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

public class MarahelSakhtGsonUpload {
    @Expose
    private String name;
    @Expose
    private String description;
    @Expose
    private String accounting_code;
    @Expose
    private Long parent_id;
}
