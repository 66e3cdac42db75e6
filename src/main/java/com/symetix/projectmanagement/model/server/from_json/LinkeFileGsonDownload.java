/*
 * Gson shape of a file-download link. toLinkeFile builds a LinkDownloadEntity, deriving its file
 * type from the path's extension and mapping the numeric status through StatusFileEnum.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import com.symetix.projectmanagement.model.entity.LinkDownloadEntity;

import com.symetix.projectmanagement.model.entity_enum.StatusFileEnum;
import com.symetix.projectmanagement.model.entity_enum.TypeFileEnum;

public class LinkeFileGsonDownload {
    @SerializedName("id")
    private long id;

    @SerializedName("tag")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("path")
    private String path;

    @SerializedName("status")
    private int status;

    @SerializedName("created_at")
    private String tarikhDarkhast;

    @SerializedName("updated_at")
    private String updateAt;

    @SerializedName("expired_at")
    private String tarikhExpire;

    /**
     * Exposes the raw status number, without going through StatusFileEnum.
     */
    public int getStatus() {
        return status;
    }

    public LinkDownloadEntity toLinkeFile() {
        LinkDownloadEntity linkDownload = new LinkDownloadEntity();
        linkDownload.setId(id);

        // path must be non-null. Splitting on dots makes the text after the last dot the
        // extension, e.g. "a/b.report.pdf" gives "pdf". A path with no dot yields one element, the
        // whole path.
        String[] splitPath = path.split("\\.");

        // The array is empty only when the path consists solely of dots, since trailing empty
        // pieces are dropped. In that case the OTHER value is looked up as the extension.
        if (splitPath.length == 0) {
            linkDownload.setFileType(TypeFileEnum.fromExtension(TypeFileEnum.OTHER.getValue()));
        } else {
            linkDownload.setFileType(TypeFileEnum.fromExtension(splitPath[splitPath.length - 1]));
        }

        linkDownload.setPath(path);
        linkDownload.setStatus(StatusFileEnum.fromValue(status));
        linkDownload.setCreatedAt(tarikhDarkhast);
        linkDownload.setExpiredAt(tarikhExpire);
        linkDownload.setTitle(title);
        linkDownload.setUpdatedAt(updateAt);
        return linkDownload;
    }
}
