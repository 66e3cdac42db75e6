/*
 * Wraps only the id of an assignment record, and MarhaleSakhtGsonUpload uses it for its
 * delete_requirements list.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import app.data.AssignmentRecord;

public class DeleteFaaliatPishNiazGsonUpload {
    @Expose
    private Long id;

    public DeleteFaaliatPishNiazGsonUpload(AssignmentRecord assignmentRecord) {
        this.id = assignmentRecord.getId();
    }

}
