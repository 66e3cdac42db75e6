/*
 * Gson envelope for a data array of MarahelSakhtGsonDownload entries, with no accessor.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListDefaultMarhaleSakhtGsonDownload {
    @SerializedName(value = "data")
    private List<MarahelSakhtGsonDownload> marahelSakhtGsonDownloads;
}
