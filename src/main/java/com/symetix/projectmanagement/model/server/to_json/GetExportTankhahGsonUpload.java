package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

/**
 * No constructor is declared, so strings start null, add_appendix false and imprest_id 0.
 */
public class GetExportTankhahGsonUpload {
    @a_2
    private String file_type;
    @a_2
    private boolean add_appendix;
    @a_2
    private long imprest_id;
    @a_2
    private String user_password;
    @a_2
    private String date;

}
