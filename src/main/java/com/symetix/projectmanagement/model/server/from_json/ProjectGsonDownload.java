/*
 * Gson target for a project object nested in other server responses. Each annotated field takes
 * the JSON key named in its annotation, and the nested "state" and "city" objects bind to their
 * own download types. Read-only getters expose the values, chiefly to
 * ProjectUserGsonDownload.toEntity, which copies them into a ProjectUser.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

public class ProjectGsonDownload {
    @SerializedName("id")
    private Long serverId;
    @SerializedName("name")
    private String naam;
    @SerializedName("description")
    private String sharh;
    /**
     * The "start_date" and "baseline_time" values stay as raw strings, and no date parsing happens
     * in this class.
     */
    @SerializedName("start_date")
    private String tarikhShoro;
    @SerializedName("baseline_time")
    private String timeSaveBaseLine;

    @SerializedName("state")
    private OstanGsonDownload ostanGsonDownload;
    @SerializedName("city")
    private ShahrGsonDownload shahrGsonDownload;
    @SerializedName("type")
    private Integer type ;

    public Long getServerId() {
        return serverId;
    }

    public String getNaam() {
        return naam;
    }

    public String getSharh() {
        return sharh;
    }

    public OstanGsonDownload getOstanGsonDownload() {
        return ostanGsonDownload;
    }

    public ShahrGsonDownload getShahrGsonDownload() {
        return shahrGsonDownload;
    }

    public String getTarikhShoro() {
        return tarikhShoro;
    }

    public String getTimeSaveBaseLine() {
        return timeSaveBaseLine;
    }

    public Integer getType() {
        return type;
    }


}
