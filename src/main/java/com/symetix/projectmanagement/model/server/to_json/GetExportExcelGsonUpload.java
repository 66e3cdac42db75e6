package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

/**
 * No constructor or setter is declared, so password starts null.
 */
public class GetExportExcelGsonUpload {
    @a_2
    private String password;
}
