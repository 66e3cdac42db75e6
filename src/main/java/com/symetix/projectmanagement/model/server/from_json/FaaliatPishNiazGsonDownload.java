/*
 * Gson shape of one dependency between construction phases: the phase, the phase it requires, the
 * relation kind and the lag, passed unchanged into an AssignmentRecord.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import app.data.AssignmentRecord;

public class FaaliatPishNiazGsonDownload {
    @SerializedName("id")
    private Long serverId;

    @SerializedName("construction_phase_id")
    private Long mainId;

    @SerializedName("required_construction_phase_id")
    private Long requiredId;

    /**
     * Primitive ints, so an absent relation or lag arrives as 0.
     */
    @SerializedName("relation")
    private int relation;

    @SerializedName("lag")
    private int lag;

    public AssignmentRecord toFaaliatPishNiaz() {
        return new AssignmentRecord(serverId, mainId, requiredId, relation, lag);
    }
}
