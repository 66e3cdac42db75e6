package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

/**
 * No constructor or setter is declared, so every field starts null.
 */
public class MarahelSakhtGsonUpload {
    @a_2
    private String name;
    @a_2
    private String description;
    @a_2
    private String accounting_code;
    @a_2
    private Long parent_id;
}
