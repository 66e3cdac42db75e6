/*
 * Gson target for a unit with an id, symbol and name. toEntity copies all three into a UnitEntity,
 * which GetUnitAjzaSakht collects for each array item.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import com.symetix.projectmanagement.model.entity.UnitEntity;

public class UnitAjzaSakhtGsonDownload {
    @SerializedName("id")
    private long id;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("name")
    private String naam;

    public UnitEntity toEntity(){
        UnitEntity entity = new UnitEntity();
        entity.setId(id);
        entity.setNaam(naam);
        entity.setSymbol(symbol);
        return entity;
    }

    public long getId() {
        return id;
    }

    public String getNaam() {
        return naam;
    }

    public String getSymbol() {
        return symbol;
    }
}
