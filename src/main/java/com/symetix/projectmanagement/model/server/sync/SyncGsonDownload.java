/*
 * Gson maps each snake_case key onto the field named in its @SerializedName. The class exposes
 * getters only, so its values are read-only once parsed.
 */
package com.symetix.projectmanagement.model.server.sync;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to page 0 of a sync: totals and the time to store once the sync is done.
 */
public class SyncGsonDownload {
    /**
     * Keys absent from the answer leave the primitives at false or 0, so an answer without
     * "size_all_page" reads as zero pages.
     */
    @SerializedName("sync_zero")
    private boolean syncZero;
    @SerializedName("count_notif")
    private int countNotif;
    @SerializedName("count_feedback")
    private int countFeedback;
    @SerializedName("size_all_data")
    private int sizeAllData;
    @SerializedName("size_all_page")
    private int sizeAllPage;
    /**
     * Kept as the raw server string; no date parsing happens in this class.
     */
    @SerializedName("time_sync")
    private String timeSync;

    public boolean isSyncZero() {
        return syncZero;
    }

    public int getCountNotif() {
        return countNotif;
    }

    public int getCountFeedback() {
        return countFeedback;
    }

    public int getSizeAllData() {
        return sizeAllData;
    }

    public int getSizeAllPage() {
        return sizeAllPage;
    }

    public String getTimeSync() {
        return timeSync;
    }
}
