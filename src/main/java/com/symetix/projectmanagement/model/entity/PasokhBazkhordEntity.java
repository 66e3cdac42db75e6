/*
 * Holds one reply: its text, a score, a read flag, a date, and the values in idkarshenas and
 * naamKarshenads. Alias accessors share fields: getText and setText use pasokh, getDate and
 * setCreatedAt use tarikhPasokh, getNaamPasokhDahande and setPanelUserName use naamKarshenads, and
 * setPanelUserId writes idkarshenas.
 */
package com.symetix.projectmanagement.model.entity;

public class PasokhBazkhordEntity {

    private long id;
    private String pasokh;
    /**
     * Defaults to 0. No range is enforced, so any int is stored as given.
     */
    private int score;
    /**
     * Defaults to false, so a new reply reads as unread until setRead(true) is called.
     */
    private boolean isRead ;
    private String tarikhPasokh;
    private String naamKarshenads;
    private long idkarshenas;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNaamKarshenads() {
        return naamKarshenads;
    }

    public void setNaamKarshenads(String naamKarshenads) {
        this.naamKarshenads = naamKarshenads;
    }

    public long getIdkarshenas() {
        return idkarshenas;
    }

    public void setIdkarshenas(long idkarshenas) {
        this.idkarshenas = idkarshenas;
    }

    public String getPasokh() {
        return pasokh;
    }

    public void setPasokh(String pasokh) {
        this.pasokh = pasokh;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getTarikhPasokh() {
        return tarikhPasokh;
    }

    public void setTarikhPasokh(String tarikhPasokh) {
        this.tarikhPasokh = tarikhPasokh;
    }




    public String getText() {
        return pasokh;
    }

    public void setText(String text) {
        this.pasokh = text;
    }

    /**
     * Returns the same string as getTarikhPasokh, with no parsing or formatting.
     */
    public String getDate() {
        return tarikhPasokh;
    }

    public void setCreatedAt(String createdAt) {
        this.tarikhPasokh = createdAt;
    }

    public String getNaamPasokhDahande() {
        return naamKarshenads;
    }

    public void setPanelUserName(String panelUserName) {
        this.naamKarshenads = panelUserName;
    }

    public void setPanelUserId(long panelUserId) {
        this.idkarshenas = panelUserId;
    }
}
