package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import app.data.AssignmentRecord;

/**
 * Used for both store_requirements and update_requirements, so every field must suit both lists.
 */
public class FaaliatPishNiazMarhaleSakhtGsonUpload {
    @a_2
    private Long id;
    @a_2
    private int lag;
    @a_2
    private long relation;
    @a_2
    private Long required_construction_phase_id;

    public FaaliatPishNiazMarhaleSakhtGsonUpload(AssignmentRecord assignmentRecord) {
        this.id = assignmentRecord.getId();
        this.lag = assignmentRecord.getStatus();
        relation = assignmentRecord.getType();
        required_construction_phase_id = assignmentRecord.getUserId();
    }

}
