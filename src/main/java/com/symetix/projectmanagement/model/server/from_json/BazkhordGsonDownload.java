/*
 * Gson shape of one feedback item with its title block and optional reply. toBazkhord flattens the
 * title and subtitle into a BazkhordEntity and converts the reply through
 * BazkhordPasokhGsonDownload.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;

public class BazkhordGsonDownload {
    @SerializedName("id")
    private long id;

    @SerializedName("text")
    private String sharh;

    @SerializedName("created_at")
    private String tarikhBazkhord;

    @SerializedName("feedback_title")
    private BazkhordTitleGsonDownload bazkhordTitleGsonDownload;

    @SerializedName("feedback_response")
    private BazkhordPasokhGsonDownload bazkhordPasokhGsonDownload;

    public BazkhordEntity toBazkhord() {
        BazkhordEntity bazkhord = new BazkhordEntity();
        bazkhord.setId(id);
        bazkhord.setText(sharh);
        // Requires feedback_title to be present; a null title object makes this line throw
        // NullPointerException.
        bazkhord.setTitle(bazkhordTitleGsonDownload.getTitle());
        bazkhord.setSubtitle(bazkhordTitleGsonDownload.getSubtitle());
        bazkhord.setCreatedAt(tarikhBazkhord);
        // The reply is optional; without it the entity's response is left unset.
        if (bazkhordPasokhGsonDownload != null)
            bazkhord.setFeedbackResponse(bazkhordPasokhGsonDownload.toBazkhordPasokh());
        return bazkhord;
    }
}
