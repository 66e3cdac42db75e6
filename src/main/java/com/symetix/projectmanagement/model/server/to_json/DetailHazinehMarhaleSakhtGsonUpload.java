/*
 * Maps one schedule record to a detail entry in the construction_component_details list of
 * MarhaleSakhtGsonUpload.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import app.data.ScheduleRecord;

public class DetailHazinehMarhaleSakhtGsonUpload {
    @Expose
    private Long construction_component_id;
    @Expose
    private Long sub_construction_component_id;
    @Expose
    private long quantity;
    @Expose
    private long amount;

    /**
     * The plan id and parent id fill the two component ids, and the start time and duration fill
     * quantity and amount. Those two are primitive longs, so they always appear in the JSON, even
     * as 0.
     */
    public DetailHazinehMarhaleSakhtGsonUpload(ScheduleRecord scheduleRecord) {
        construction_component_id = scheduleRecord.getPlanId();
        sub_construction_component_id = scheduleRecord.getParentId();
        quantity = scheduleRecord.getStartTime();
        amount = scheduleRecord.getDuration();
    }

}
