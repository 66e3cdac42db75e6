package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import app.data.ProjectAttachment;

public class ObjectLinkGsonUpload {
    @a_2
    private Long id;
    @a_2
    private int position;

    /**
     * position comes from the caller, and CreateLinkGsonUpload passes the zero-based list index.
     */
    public ObjectLinkGsonUpload(ProjectAttachment attachments, int position) {
        id = attachments.getId();
        this.position = position;
    }


}
