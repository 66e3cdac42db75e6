/*
 * Copies the id of every given attachment into ids in iteration order, so an empty list gives an
 * empty array and a null list throws.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

public class DeleteActivityGsonUpload {
    @Expose
    private List<Long> ids = new ArrayList<>();

    public DeleteActivityGsonUpload(List<ProjectAttachment> attachments) {
        for (ProjectAttachment attachment :attachments) {
            ids.add(attachment.getId());
        }
    }
}
