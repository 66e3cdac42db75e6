/*
 * Gson shape of one accounting code entry. toCoding copies it into a WorkStep, with type going to
 * setOrder, code to setName and note to setLabel.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import app.data.WorkStep;

public class CodingGsonDownload {
    @SerializedName("id")
    private Long serverId;

    @SerializedName("note")
    private String sharh;

    /**
     * Primitive ints, so a missing level or type arrives as 0.
     */
    @SerializedName("level")
    private int level;

    @SerializedName("code")
    private String code;

    @SerializedName("type")
    private int type;

    public WorkStep toCoding() {
        WorkStep coding = new WorkStep();
        coding.setId(serverId);
        coding.setOrder(type);
        coding.setName(code);
        coding.setLevel(level);
        coding.setLabel(sharh);
        return coding;
    }
}
