/*
 * Request body for a version check in which only build_number comes from the caller, while type
 * and application_type are fixed for every instance.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

public class CheckNewVersionUpdateGsonUpload {
    @Expose
    private String type = "android";
    @Expose
    private String build_number;
    @Expose
    private  int application_type ;

    public CheckNewVersionUpdateGsonUpload( String build_number) {
        this.build_number = build_number;
        this.application_type = 2;
    }

}
