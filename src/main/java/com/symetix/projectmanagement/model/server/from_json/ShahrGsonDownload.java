package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import entity.City;

public class ShahrGsonDownload {
    /**
     * Primitive long, so a missing id reads as 0 rather than null.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String naam;

    public City toEntity(){
        City entity = new City();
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
