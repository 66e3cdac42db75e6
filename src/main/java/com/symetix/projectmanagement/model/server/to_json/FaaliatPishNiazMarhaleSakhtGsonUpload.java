/*
 * Maps an assignment record to one requirement entry for the store and update lists of
 * MarhaleSakhtGsonUpload.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import app.data.AssignmentRecord;

public class FaaliatPishNiazMarhaleSakhtGsonUpload {
    @Expose
    private Long id;
    @Expose
    private int lag;
    @Expose
    private long relation;
    @Expose
    private Long required_construction_phase_id;

    /**
     * Status fills lag, type fills relation and user id fills required_construction_phase_id. Lag
     * and relation are primitives, so they are always serialized, even when zero.
     */
    public FaaliatPishNiazMarhaleSakhtGsonUpload(AssignmentRecord assignmentRecord) {
        this.id = assignmentRecord.getId();
        this.lag = assignmentRecord.getStatus();
        relation = assignmentRecord.getType();
        required_construction_phase_id = assignmentRecord.getUserId();
    }

}
