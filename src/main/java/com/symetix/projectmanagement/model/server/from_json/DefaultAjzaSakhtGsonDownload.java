/*
 * Gson shape of a default construction component, reduced by toDefaultAjzaSakht to a
 * ComponentEntity holding only its id and name.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import com.symetix.projectmanagement.model.entity.ComponentEntity;

public class DefaultAjzaSakhtGsonDownload {
    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String naam;

    public ComponentEntity toDefaultAjzaSakht() {
        ComponentEntity composition = new ComponentEntity();
        composition.setId(id);
        composition.setName(naam);
        return composition;
    }
}
