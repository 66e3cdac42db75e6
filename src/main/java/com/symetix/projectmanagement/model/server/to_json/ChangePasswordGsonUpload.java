/*
 * Holds the phone number, new password and token for a password change request, and the
 * constructor stores all three unchanged.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

public class ChangePasswordGsonUpload {

    @Expose
    private String phone_number;
    @Expose
    private String password;
    @Expose
    private String token;

    public ChangePasswordGsonUpload(String phone_number, String password, String token) {
        this.phone_number = phone_number;
        this.password = password;
        this.token = token;
    }

}
