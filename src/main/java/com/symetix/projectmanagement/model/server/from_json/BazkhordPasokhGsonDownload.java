/*
 * Gson shape of a reply to a feedback item. toBazkhordPasokh converts it into a
 * PasokhBazkhordEntity, with the replying panel user's id and name copied in as flat fields.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import com.symetix.projectmanagement.model.entity.PasokhBazkhordEntity;

public class BazkhordPasokhGsonDownload {
    @SerializedName("id")
    private long id;

    @SerializedName("text")
    private String pasokh;

    @SerializedName("read_at")
    private boolean isRead;

    @SerializedName("created_at")
    private String tarikh;

    @SerializedName("panel_user")
    private PanelUserGsonDownload panelUserGsonDownload;

    /**
     * Primitive int, so an absent score arrives as 0.
     */
    @SerializedName("score")
    private int score;

    public PasokhBazkhordEntity toBazkhordPasokh() {
        PasokhBazkhordEntity bazkhordPasokh = new PasokhBazkhordEntity();
        bazkhordPasokh.setId(id);
        // panel_user must be present. Its id and name are read directly, and a missing object
        // makes this line throw NullPointerException.
        bazkhordPasokh.setPanelUserId(panelUserGsonDownload.getId());
        bazkhordPasokh.setPanelUserName(panelUserGsonDownload.getNaam());
        bazkhordPasokh.setText(pasokh);
        bazkhordPasokh.setRead(isRead);
        bazkhordPasokh.setCreatedAt(tarikh);
        bazkhordPasokh.setScore(score);
        return bazkhordPasokh;
    }
}
