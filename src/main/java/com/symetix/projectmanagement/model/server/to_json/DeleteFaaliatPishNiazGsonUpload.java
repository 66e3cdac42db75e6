package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import app.data.AssignmentRecord;

public class DeleteFaaliatPishNiazGsonUpload {
    @a_2
    private Long id;

    /**
     * Only the record's id is carried, and all other record data is dropped.
     */
    public DeleteFaaliatPishNiazGsonUpload(AssignmentRecord assignmentRecord) {
        this.id = assignmentRecord.getId();
    }

}
