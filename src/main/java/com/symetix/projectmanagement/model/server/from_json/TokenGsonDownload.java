/*
 * Gson target for an OAuth-style token response. applyTo writes it into an existing TokenModel and
 * does nothing when given null.
 */
package com.symetix.projectmanagement.model.server.from_json;

import com.google.gson.annotations.SerializedName;

import java.sql.Timestamp;

import app.data.TokenModel;

public class TokenGsonDownload {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("expires_in")
    private long expiresId;

    public void applyTo(TokenModel tokenModel){
        if (tokenModel != null){
            tokenModel.setTokenType(tokenType);
            // The expires_in value arrives in seconds and is stored in milliseconds; for example,
            // 3600 becomes 3600000.
            tokenModel.setExpiresIn(expiresId* (long)1000);
            // Wrapping the time in a Timestamp adds nothing here, because getTime returns the same
            // millisecond value as currentTimeMillis.
            tokenModel.setTokenTime(new Timestamp(System.currentTimeMillis()).getTime());
            tokenModel.setAccessToken(accessToken);
            tokenModel.setRefreshToken(refreshToken);
        }
    }
}
