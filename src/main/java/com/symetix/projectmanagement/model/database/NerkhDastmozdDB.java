/*
 * Stores one record of two nullable Long ids, an int type, a long amount and a start date kept as
 * a String. It has a full constructor and a no-argument constructor, and its setters store values
 * with no checks.
 */
package com.symetix.projectmanagement.model.database;

public class NerkhDastmozdDB {
    private Long serverId;
    private Long contactId;
    private int type;
    /**
     * A primitive long, so it defaults to 0 instead of null when the no-argument constructor is
     * used.
     */
    private long nerkh;
    private String tarikhShoro;

    public NerkhDastmozdDB(Long serverId, Long contactId, int type, long nerkh, String tarikhShoro) {
        this.serverId = serverId;
        this.contactId = contactId;
        this.type = type;
        this.nerkh = nerkh;
        this.tarikhShoro = tarikhShoro;
    }

    public NerkhDastmozdDB() {
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getNerkh() {
        return nerkh;
    }

    public void setNerkh(long nerkh) {
        this.nerkh = nerkh;
    }

    public String getTarikhShoro() {
        return tarikhShoro;
    }

    public void setTarikhShoro(String tarikhShoro) {
        this.tarikhShoro = tarikhShoro;
    }
}
