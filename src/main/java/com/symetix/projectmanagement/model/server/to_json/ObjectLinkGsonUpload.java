/*
 * Pairs an attachment's id with a position given by the caller; CreateLinkGsonUpload passes each
 * attachment's list index.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import app.data.ProjectAttachment;

public class ObjectLinkGsonUpload {
    @Expose
    private Long id;
    @Expose
    private int position;

    public ObjectLinkGsonUpload(ProjectAttachment attachments, int position) {
        id = attachments.getId();
        this.position = position;
    }


}
