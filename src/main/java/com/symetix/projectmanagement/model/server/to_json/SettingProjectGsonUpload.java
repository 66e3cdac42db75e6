package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import java.util.List;

/**
 * No constructor is declared, so both code lists start null rather than empty and both levels
 * start at 0.
 */
public class SettingProjectGsonUpload {
    @a_2
    private List<CodingGsonUpload> accounting_codes;
    @a_2
    private List<CodingGsonUpload> project_accounting_codes;
    @a_2
    private Long accounting_software_id;
    @a_2
    private boolean use_setting;
    @a_2
    private boolean use_imprest;
    @a_2
    private int construction_component_level;
    @a_2
    private int construction_phase_level;


}
