package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

public class ChangePasswordGsonUpload {

    @a_2
    private String phone_number;
    @a_2
    private String password;
    @a_2
    private String token;

    /**
     * Stores the three values as given, with no trimming, validation or null check.
     */
    public ChangePasswordGsonUpload(String phone_number, String password, String token) {
        this.phone_number = phone_number;
        this.password = password;
        this.token = token;
    }

}
