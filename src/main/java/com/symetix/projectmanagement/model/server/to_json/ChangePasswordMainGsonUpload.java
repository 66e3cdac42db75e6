package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

public class ChangePasswordMainGsonUpload {

    @a_2
    private String old_password;
    @a_2
    private String password;

    /**
     * Both passwords are stored unchecked, and nothing here compares old with new.
     */
    public ChangePasswordMainGsonUpload(String old_password, String password) {
        this.old_password = old_password;
        this.password = password;
    }

}
