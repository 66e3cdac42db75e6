/*
 * Gson shape of a default construction phase: an id and a name, with no conversion method.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

public class DefaultMarahelSakhtGsonDownload {
    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String naam;
}
