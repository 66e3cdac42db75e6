/*
 * Holds the phone number and token for an invite request, both stored exactly as passed.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

public class InviteGsonUpload {

    @Expose
    private String phone_number;
    @Expose
    private String token;


    public InviteGsonUpload(String phone_number, String token) {
        this.phone_number = phone_number;
        this.token = token;
    }

}
