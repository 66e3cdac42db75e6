package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import app.data.ScheduleRecord;

public class DetailHazinehMarhaleSakhtGsonUpload {
    @a_2
    private Long construction_component_id;
    @a_2
    private Long sub_construction_component_id;
    @a_2
    private long quantity;
    @a_2
    private long amount;

    /**
     * The two ids stay nullable Long, while quantity and amount are primitive and are never null.
     */
    public DetailHazinehMarhaleSakhtGsonUpload(ScheduleRecord scheduleRecord) {
        construction_component_id = scheduleRecord.getParentId();
        sub_construction_component_id = scheduleRecord.getPlanId();
        quantity = scheduleRecord.getStartTime();
        amount = scheduleRecord.getDuration();
    }

}
