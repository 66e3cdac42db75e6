/*
 * Gson shape of the latest-release response, copied by toCheckNewVersion into a
 * CheckNewUpdateEntity holding the version name, release date and feature list.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.symetix.projectmanagement.model.entity.CheckNewUpdateEntity;

public class CheckNewVersionGsonDownload {
    @SerializedName("version_number")
    private String lastVersionName;

    @SerializedName("features")
    private List<String> propertys;

    @SerializedName("release_date")
    private String lastTarikhEnteshar;

    public CheckNewUpdateEntity toCheckNewVersion() {
        CheckNewUpdateEntity checkNewVersion = new CheckNewUpdateEntity();
        checkNewVersion.setVersionName(lastVersionName);
        checkNewVersion.setReleaseDate(lastTarikhEnteshar);
        // The list is handed over as Gson built it; it is null when the response has no features
        // key.
        checkNewVersion.setFeatures(propertys);
        return checkNewVersion;
    }
}
