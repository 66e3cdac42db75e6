package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

import java.util.List;

/**
 * No setter or constructor is declared, so construction_phase_ids starts as null.
 */
public class DefaultMarahelSakhtGsonUpload {
    @a_2
    private List<Long> construction_phase_ids;
}
