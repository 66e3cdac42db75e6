/*
 * Gson fills the three fields from one topic's JSON, and toMozoBazkhord copies them into a new
 * MozoBazkhordEntity, with icon becoming iconUrl.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import com.symetix.projectmanagement.model.entity.MozoBazkhordEntity;

/**
 * One feedback title (topic) of the topic list.
 */
public class MozoBazkhordGsonDownload {
    /**
     * A missing "id" key leaves 0, which the entity then carries as its id.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    public MozoBazkhordEntity toMozoBazkhord() {
        MozoBazkhordEntity mozoItem = new MozoBazkhordEntity();
        mozoItem.setId(id);
        mozoItem.setTitle(title);
        mozoItem.setIconUrl(icon);
        return mozoItem;
    }
}
