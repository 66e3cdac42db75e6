/*
 * Holds the name, family, email and company for a profile edit. The constructor stores them as
 * passed in that order, so swapped String arguments are not detected.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

public class EditUserGsonUpload {

    @Expose
    private String name;
    @Expose
    private String family;
    @Expose
    private String email;
    @Expose
    private String company;

    public EditUserGsonUpload(String name, String family, String email, String company) {
        this.name = name;
        this.family = family;
        this.email = email;
        this.company = company;
    }

}
