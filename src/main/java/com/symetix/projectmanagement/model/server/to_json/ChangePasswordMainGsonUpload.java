/*
 * Holds the old and new password for a password change made while logged in, with both values
 * stored exactly as passed.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

public class ChangePasswordMainGsonUpload {

    @Expose
    private String old_password;
    @Expose
    private String password;

    public ChangePasswordMainGsonUpload(String old_password, String password) {
        this.old_password = old_password;
        this.password = password;
    }

}
