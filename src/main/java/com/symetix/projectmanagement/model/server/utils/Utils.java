package com.symetix.projectmanagement.model.server.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers and the client values the token requests send.
 */
public class Utils {
    public static final String GRANT_TYPE_PASSWORD = "password";
    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    public static final Long CLIENT_ID = 2L;
    public static final String CLIENT_SECRET = "project-management-android";
    public static final String SCOPE = "*";

    /**
     * authLabel is the whole Authorization value, "<token_type> <access_token>"; null sends no
     * Authorization header.
     */
    public static Map<String, String> buildAuthHeaders(String authLabel) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        if (authLabel != null)
            headers.put("Authorization", authLabel);
        return headers;
    }
}
