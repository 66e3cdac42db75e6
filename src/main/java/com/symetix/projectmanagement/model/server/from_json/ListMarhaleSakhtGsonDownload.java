/*
 * Gson envelope for a data array of full construction phases; the getter returns the parsed list,
 * or null when data is absent.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListMarhaleSakhtGsonDownload {
    @SerializedName(value = "data")
    private List<MarhaleSakhtGsonDownload> marahelSakhtGsonDownloads;

    public List<MarhaleSakhtGsonDownload> getMarahelSakhtGsonDownloads() {
        return marahelSakhtGsonDownloads;
    }
}
