/*
 * Gson shape of a panel user, exposing its id and name. BazkhordPasokhGsonDownload reads both when
 * building a reply.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

public class PanelUserGsonDownload {
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String naam;

    public long getId() {
        return id;
    }

    public String getNaam() {
        return naam;
    }
}
