package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

public class InviteGsonUpload {

    @a_2
    private String phone_number;
    @a_2
    private String token;


    /**
     * Both values are stored unchanged, and neither value is checked.
     */
    public InviteGsonUpload(String phone_number, String token) {
        this.phone_number = phone_number;
        this.token = token;
    }

}
