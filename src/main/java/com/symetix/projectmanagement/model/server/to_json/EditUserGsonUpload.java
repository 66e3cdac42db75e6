package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

public class EditUserGsonUpload {

    @a_2
    private String name;
    @a_2
    private String family;
    @a_2
    private String email;
    @a_2
    private String company;

    /**
     * All four values are stored as passed, with no check of the email format or of empty strings.
     */
    public EditUserGsonUpload(String name, String family, String email, String company) {
        this.name = name;
        this.family = family;
        this.email = email;
        this.company = company;
    }

}
