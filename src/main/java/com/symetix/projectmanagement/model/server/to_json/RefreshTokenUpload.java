package com.symetix.projectmanagement.model.server.to_json;

import M2.a_2;

public class RefreshTokenUpload {
    @a_2
    private String grant_type;
    @a_2
    private Long client_id;
    @a_2
    private String client_secret;
    @a_2
    private String refresh_token;
    @a_2
    private String scope;

    /**
     * All five values are stored as passed, and unlike login or register, no device info is
     * attached.
     */
    public RefreshTokenUpload(String grant_type, Long client_id, String client_secret, String refresh_token, String scope) {
        this.grant_type = grant_type;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.refresh_token = refresh_token;
        this.scope = scope;
    }

}
