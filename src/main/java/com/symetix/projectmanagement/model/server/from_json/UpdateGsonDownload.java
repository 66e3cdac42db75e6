/*
 * Gson target for a release record holding an id, version string, type, feature list and release
 * date. All are kept as private fields with no accessors or conversion method.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateGsonDownload {
    @SerializedName("id")
    private long id;
    @SerializedName("version_number")//این همان شمارنده نسخه است
    private String version;
    @SerializedName("type")
    private String type;
    @SerializedName("features")
    private List<String> features;
    @SerializedName("release_date")
    private String tarikhRelease;

}
