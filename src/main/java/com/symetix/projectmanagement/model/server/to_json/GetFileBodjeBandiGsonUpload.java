package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

public class GetFileBodjeBandiGsonUpload {
    @a_2
    private String file_type;

    /**
     * file_type is stored as given, with no allowed-value check here.
     */
    public GetFileBodjeBandiGsonUpload(String file_type) {
        this.file_type = file_type;
    }
}
