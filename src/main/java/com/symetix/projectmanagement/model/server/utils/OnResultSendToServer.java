package com.symetix.projectmanagement.model.server.utils;

import org.json.JSONObject;

/**
 * Listener of SendDataToServer and SendRefreshTokenServer.
 */
public interface OnResultSendToServer {
    /**
     * response is the whole answer. message is its "message"; for a token refresh it is the new
     * session label.
     */
    void onSuccess(JSONObject response, String message);

    void onError(String message);

    void onErrorCode(OnErrorCodeEnum code);
}
