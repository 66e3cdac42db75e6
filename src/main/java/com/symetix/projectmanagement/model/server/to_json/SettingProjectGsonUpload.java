/*
 * Settings body with two CodingGsonUpload lists, an accounting software id, two flags and two
 * level counts. The lists are not initialized, so under Gson's default settings a null list is
 * left out rather than sent as an empty array.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SettingProjectGsonUpload {
    @Expose
    private List<CodingGsonUpload> accounting_codes;
    @Expose
    private List<CodingGsonUpload> project_accounting_codes;
    @Expose
    private Long accounting_software_id;
    @Expose
    private boolean use_setting;
    @Expose
    private boolean use_imprest;
    @Expose
    private int construction_component_level;
    @Expose
    private int construction_phase_level;


}
