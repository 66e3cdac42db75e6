/*
 * Holds a token refresh request: grant type, client id and secret, refresh token and scope, all
 * stored exactly as passed.
 */
package com.symetix.projectmanagement.model.server.to_json;

import com.google.gson.annotations.Expose;

public class RefreshTokenUpload {
    @Expose
    private String grant_type;
    @Expose
    private Long client_id;
    @Expose
    private String client_secret;
    @Expose
    private String refresh_token;
    @Expose
    private String scope;

    /**
     * Nothing is checked here. A null client_id, like any other null field, is left out of Gson
     * output unless serializeNulls is enabled.
     */
    public RefreshTokenUpload(String grant_type, Long client_id, String client_secret, String refresh_token, String scope) {
        this.grant_type = grant_type;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.refresh_token = refresh_token;
        this.scope = scope;
    }

}
