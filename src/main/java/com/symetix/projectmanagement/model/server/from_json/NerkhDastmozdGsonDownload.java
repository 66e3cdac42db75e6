/*
 * Gson shape of one wage rate of a contact, copied by toNerkhDastmozd into a ChangeLog.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import app.data.ChangeLog;

public class NerkhDastmozdGsonDownload {
    @SerializedName("id")
    private Long serverId;

    @SerializedName("contact_id")
    private Long contactId;

    @SerializedName("price")
    private long nerkh;

    @SerializedName("start_date")
    private String tarikhShoro;

    @SerializedName("type")
    private int type;

    /**
     * The setter pairing does not follow the names: the price goes into setTimestamp, the start
     * date string into setLabel and type into setSortOrder.
     */
    public ChangeLog toNerkhDastmozd() {
        ChangeLog changeLog = new ChangeLog();
        changeLog.setParentId(contactId);
        changeLog.setTimestamp(nerkh);
        changeLog.setId(serverId);
        changeLog.setLabel(tarikhShoro);
        changeLog.setSortOrder(type);
        return changeLog;
    }
}
