/*
 * Gson fills both strings from the keys named in @SerializedName; a key absent from the JSON
 * leaves its getter returning null.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

/**
 * The feedback_title object of a feedback.
 */
public class BazkhordTitleGsonDownload {
    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
