/*
 * Turns an attachment list into ordered link entries, pairing each id with its zero-based index;
 * for three attachments the positions are 0, 1 and 2.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import app.data.ProjectAttachment;

public class CreateLinkGsonUpload {
    @Expose
    private List<ObjectLinkGsonUpload> ids = new ArrayList<>();

    public CreateLinkGsonUpload(List<ProjectAttachment> attachments) {
        for (int i = 0; i <attachments.size() ; i++) {
            ids.add(new ObjectLinkGsonUpload(attachments.get(i), i));
        }
    }
}
