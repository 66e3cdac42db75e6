/*
 * Carries one server-made file: its id, title, kind, status, path and three date strings. Several
 * getters read fields under other names: getUrl returns path, getRequestDate returns createdAt and
 * getDeliveryDate returns expiredAt.
 */
package com.symetix.projectmanagement.model.entity;

import com.symetix.projectmanagement.model.entity_enum.StatusFileEnum;
import com.symetix.projectmanagement.model.entity_enum.TypeFileEnum;

/**
 * A report file requested from the server: its kind, its state (still being made, or ready at
 * path) and its dates as the server sends them.
 */
public class LinkDownloadEntity {

    /**
     * The list presenter compares this with its selected id to choose the row it polls and styles.
     */
    private long id;
    private String title;
    private String path;
    private StatusFileEnum status;
    private TypeFileEnum fileType;
    /**
     * Kept as text. The list presenter sorts rows newest first with String.compareTo on these
     * values, so the order is lexical.
     */
    private String createdAt;
    /**
     * Null or an empty string means there is no expiry date, and the ready row then hides that
     * line.
     */
    private String expiredAt;
    private String updatedAt;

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

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns path, which the list passes on for download and share.
     */
    public String getUrl() {
        return path;
    }

    public StatusFileEnum getStatus() {
        return status;
    }

    public void setStatus(StatusFileEnum status) {
        this.status = status;
    }

    public TypeFileEnum getFileType() {
        return fileType;
    }

    public void setFileType(TypeFileEnum fileType) {
        this.fileType = fileType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getRequestDate() {
        return createdAt;
    }

    public String getDeliveryDate() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
