package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

public class CheckNewVersionUpdateGsonUpload {
    @a_2
    private String type = "android";
    @a_2
    private String build_number;
    @a_2
    private  int application_type ;

    /**
     * type is always "android" and application_type always 2, so only build_number varies.
     */
    public CheckNewVersionUpdateGsonUpload( String build_number) {
        this.build_number = build_number;
        this.application_type = 2;
    }

}
