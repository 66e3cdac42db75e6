/*
 * Describes a grouping request: child_list holds each child attachment's id in list order and
 * parent_id holds the parent's id. The children are read first, so a null parent throws only after
 * the loop finishes.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

public class CreateGroupGsonUpload {
    @Expose
    private List<Long> child_list = new ArrayList<>();
    @Expose
    private Long parent_id;

    public CreateGroupGsonUpload(List<ProjectAttachment> children, ProjectAttachment parent) {
        for (ProjectAttachment attachment :children) {
            child_list.add(attachment.getId());
        }
        parent_id = parent.getId();
    }

}
