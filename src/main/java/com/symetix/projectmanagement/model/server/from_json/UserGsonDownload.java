/*
 * Gson target for a user object, also nested in ProjectUserGsonDownload. toEntity fills a new
 * TokenModel with the user's profile fields, and the getters serve the project-membership
 * conversion.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import app.data.TokenModel;

public class UserGsonDownload {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String naam;
    @SerializedName("family")
    private String naamKhanevadegi;
    @SerializedName("email")
    private String email;
    @SerializedName("company")
    private String nameSherkat;
    @SerializedName("phone_number")
    private String shomare;

    /**
     * Only profile fields are set here. The token fields of a TokenModel are set by
     * TokenGsonDownload.applyTo.
     */
    public TokenModel toEntity(){
        TokenModel entity = new TokenModel();
        entity.setServerIdUser(id);
        entity.setNaam(naam);
        entity.setNaamKhanevadegi(naamKhanevadegi);
        entity.setShomare(shomare);
        entity.setEmail(email);
        entity.setNameSherkat(nameSherkat);
        return entity;
    }

    public Long getId() {
        return id;
    }

    public String getNaam() {
        return naam;
    }

    public String getNaamKhanevadegi() {
        return naamKhanevadegi;
    }

    public String getShomare() {
        return shomare;
    }
}
