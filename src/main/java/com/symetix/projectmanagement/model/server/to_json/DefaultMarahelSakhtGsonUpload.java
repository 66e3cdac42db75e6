/*
 * Gson body with a single exposed list of construction phase ids.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DefaultMarahelSakhtGsonUpload {
    @Expose
    private List<Long> construction_phase_ids;
}
