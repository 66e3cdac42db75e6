/*
 * Gson shape of a construction phase header: ids for the phase, project, creator and parent, plus
 * name, description and accounting code, with no methods.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

public class MarahelSakhtGsonDownload {
    @SerializedName("id")
    private Long serverId;

    @SerializedName("project_id")
    private Long projectId;

    @SerializedName("creator_user_id")
    private Long userCreatorId;

    @SerializedName("parent_id")
    private Long parentId;

    @SerializedName("name")
    private String naam;

    @SerializedName("description")
    private String sharh;

    @SerializedName("accounting_code")
    private String code;
}
