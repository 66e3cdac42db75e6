/*
 * Collects each given attachment's id into child_list in list order. Unlike the group creation
 * body, it carries no parent id.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

public class RemoveGroupGsonUpload {
    @Expose
    private List<Long> child_list = new ArrayList<>();

    public RemoveGroupGsonUpload(List<ProjectAttachment> attachments) {
        for (ProjectAttachment attachment :attachments) {
            child_list.add(attachment.getId());
        }
    }

}
