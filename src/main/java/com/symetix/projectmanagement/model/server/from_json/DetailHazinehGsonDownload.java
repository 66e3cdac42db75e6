/*
 * Gson shape of one cost line of a construction phase, turned into a ScheduleRecord by
 * toDetailHazineh.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import app.data.ScheduleRecord;

public class DetailHazinehGsonDownload {
    @SerializedName("id")
    private Long serverId;

    @SerializedName("construction_phase_id")
    private Long marhaleSakhtId;

    @SerializedName("construction_component_id")
    private Long ajzaSakht1Id;

    @SerializedName("sub_construction_component_id")
    private Long ajzaSakht2Id;

    @SerializedName("quantity")
    private long meghdar;

    @SerializedName("amount")
    private long mablagh;

    /**
     * Derives the unit price by integer division of amount by quantity, with a guard for zero.
     * Quantity 3 and amount 1000 give 333, and quantity 0 gives 0 instead of an
     * ArithmeticException.
     */
    public ScheduleRecord toDetailHazineh() {
        return new ScheduleRecord(serverId,
                marhaleSakhtId,
                ajzaSakht1Id,
                ajzaSakht2Id,
                meghdar,
                meghdar != 0 ? mablagh / meghdar : 0,
                mablagh);
    }
}
