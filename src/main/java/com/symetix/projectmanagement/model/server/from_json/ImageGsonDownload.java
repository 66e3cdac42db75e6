/*
 * Gson shape of an image's metadata. toImage builds a new DocumentRecord from it. fillImage writes
 * the same id, file name and size into a record the caller already holds and returns that record.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import app.data.DocumentRecord;

public class ImageGsonDownload {

    @SerializedName("id")
    private Long serverId;

    @SerializedName("file_name")
    private String nameFile;

    @SerializedName("size")
    private int size;

    public DocumentRecord toImage() {
        DocumentRecord image = new DocumentRecord();
        image.setId(serverId);
        image.setName(nameFile);
        // The size is stored in the record's level field.
        image.setLevel(size);
        return image;
    }

    public DocumentRecord fillImage(DocumentRecord image) {
        image.setId(serverId);
        image.setName(nameFile);
        image.setLevel(size);
        return image;
    }
}
