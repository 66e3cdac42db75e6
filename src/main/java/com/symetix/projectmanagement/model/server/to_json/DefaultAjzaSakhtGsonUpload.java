/*
 * Body holding a list of construction component ids that is set through its setter, which stores
 * the list reference as given.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DefaultAjzaSakhtGsonUpload {
    @Expose
    private List<Long> construction_component_ids;

    public void setConstructionComponentIds(List<Long> ids) {
        this.construction_component_ids = ids;
    }
}
