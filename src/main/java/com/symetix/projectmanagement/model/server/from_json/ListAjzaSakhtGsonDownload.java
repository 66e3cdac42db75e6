/*
 * Gson envelope for a data array of components; the getter returns the list as parsed, or null
 * when data is absent.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListAjzaSakhtGsonDownload {
    @SerializedName(value = "data")
    private List<AjzaSakhtGsonDownload> sarfasleHesabGsonDownloads;

    public List<AjzaSakhtGsonDownload> getSarfasleHesabGsonDownloads() {
        return sarfasleHesabGsonDownloads;
    }
}
