/*
 * Gson shape of a province entry with an id and a name. toOstan converts it into an OstanEntity,
 * and the getters also expose the raw values. The primitive id is 0 when absent.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import com.symetix.projectmanagement.model.entity.OstanEntity;

public class OstanGsonDownload {
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String naam;

    public OstanEntity toOstan() {
        OstanEntity ostan = new OstanEntity();
        ostan.setId(id);
        ostan.setName(naam);

        return ostan;
    }

    public long getId() {
        return id;
    }

    public String getNaam() {
        return naam;
    }
}
