package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

public class DeleteActivityGsonUpload {
    @a_2
    private List<Long> ids = new ArrayList<>();

    /**
     * Only attachment ids are collected, in input order, and duplicates are kept.
     */
    public DeleteActivityGsonUpload(List<ProjectAttachment> attachments) {
        for (ProjectAttachment attachment :attachments) {
            ids.add(attachment.getId());
        }
    }
}
