/*
 * Gson target for a city object (JSON key "city" in project responses) that holds an id and a
 * name; toEntity copies both into a ShahrEntity.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import com.symetix.projectmanagement.model.entity.ShahrEntity;

public class ShahrGsonDownload {
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String naam;

    public ShahrEntity toEntity(){
        ShahrEntity entity = new ShahrEntity();
        entity.setId(id);
        entity.setNaam(naam);
        return entity;
    }

    public long getId() {
        return id;
    }

    public String getNaam() {
        return naam;
    }
}
