/*
 * Plain holder of one feedback topic, filled by MozoBazkhordGsonDownload.toMozoBazkhord from the
 * server's topic list.
 */
package com.symetix.projectmanagement.model.entity;

/**
 * A feedback topic: its id, title and icon address.
 */
public class MozoBazkhordEntity {

    /**
     * A primitive long, so an entity whose id was never set reads 0 rather than null.
     */
    private long id;
    private String title;
    private String iconUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
