/*
 * Gson target for one construction component entry, copied into a ProjectTask by toAjzaSakht. The
 * pairing follows the setters, not the names. project_id goes to setParentId, parent_id to
 * setStartDate, description to setCode and accounting_code to setDescription. The unit's id, name
 * and symbol fill weight, note and comment.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import app.data.ProjectTask;

public class AjzaSakhtGsonDownload {
    @SerializedName("id")
    private Long serverId;
    @SerializedName("project_id")
    private Long projectId;
    @SerializedName("parent_id")
    private Long parentId;
    @SerializedName("name")
    private String naam;
    @SerializedName("description")
    private String sharh;
    @SerializedName("accounting_code")
    private String code;
    @SerializedName("creator_user_id")
    private Long userCreatorId;
    @SerializedName("type")
    private Integer type;
    @SerializedName("unit")
    private UnitAjzaSakhtGsonDownload unitAjzaSakhtGsonDownload;

    public ProjectTask toAjzaSakht() {
        ProjectTask ajzaSakht = new ProjectTask();
        ajzaSakht.setId(serverId);
        ajzaSakht.setParentId(projectId);
        ajzaSakht.setTitle(naam);
        ajzaSakht.setCode(sharh);
        ajzaSakht.setDescription(code);
        ajzaSakht.setStartDate(parentId);
        ajzaSakht.setOwnerId(userCreatorId);

        // A missing unit object leaves all three unit-derived fields null instead of failing, and
        // type is still copied into status afterwards.
        if (unitAjzaSakhtGsonDownload == null) {
            ajzaSakht.setWeight(null);
            ajzaSakht.setNote(null);
            ajzaSakht.setComment(null);
        } else {
            ajzaSakht.setWeight(unitAjzaSakhtGsonDownload.getId());
            ajzaSakht.setNote(unitAjzaSakhtGsonDownload.getNaam());
            ajzaSakht.setComment(unitAjzaSakhtGsonDownload.getSymbol());
        }

        ajzaSakht.setStatus(type);
        return ajzaSakht;
    }
}
