package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

public class RemoveGroupGsonUpload {
    @a_2
    private List<Long> child_list = new ArrayList<>();

    /**
     * Only child attachment ids are collected, in input order, with duplicates kept.
     */
    public RemoveGroupGsonUpload(List<ProjectAttachment> attachments) {
        for (ProjectAttachment attachment :attachments) {
            child_list.add(attachment.getId());
        }
    }

}
