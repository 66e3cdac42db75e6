/*
 * Folds concurrent refreshes into one request: each caller joins the static waiting list, only the
 * one that finds MyApplication.isActive false goes on to send, and each outcome is fanned out
 * through takeWaiting, which empties the list and clears the flag in one step. Every path of the
 * sending caller ends in takeWaiting, which frees the flag for the next refresh.
 */
package com.symetix.projectmanagement.model.server.utils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.server.from_json.TokenGsonDownload;
import com.symetix.projectmanagement.model.server.to_json.RefreshTokenUpload;
import com.symetix.projectmanagement.utils.ConfigConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.TokenModel;
import app.project.UserSession;

import org.json.JSONObject;

/**
 * Gets a new access token with the stored refresh token and saves it to the session user. On
 * success the listener gets the new session label. MyApplication.isActive is true while the
 * request is out; a refresh asked for meanwhile waits for that answer instead of sending its own.
 */
public class SendRefreshTokenServer {
    /**
     * Guarded by the class lock, which both the synchronized block and the static synchronized
     * takeWaiting hold.
     */
    private static List<SendRefreshTokenServer> waiting = new ArrayList<>();

    private OnResultSendToServer onResultSendToServer;

    public void setOnResultSendToServer(OnResultSendToServer onResultSendToServer) {
        this.onResultSendToServer = onResultSendToServer;
    }

    public void refreshToken() {
        // Joining and checking under one lock means a caller arriving while takeWaiting runs
        // either lands in the batch being answered or starts a new request.
        synchronized (SendRefreshTokenServer.class) {
            waiting.add(this);
            if (MyApplication.isActive)
                return;
            MyApplication.isActive = true;
        }

        TokenModel user = UserSession.getCurrentUserData();
        String refreshToken = user == null ? null : user.getRefreshToken();
        // With no refresh token nothing is sent; every waiter gets ERROR_REFRESH_TOKEN_NOT_FOUND,
        // which SendDataToServer turns into a logout.
        if (refreshToken == null || refreshToken.equals("")) {
            finishErrorCode(OnErrorCodeEnum.ERROR_REFRESH_TOKEN_NOT_FOUND);
            return;
        }

        JSONObject body;
        try {
            // Built through Gson and re-read as a JSONObject, the type JsonObjectRequest takes.
            body = new JSONObject(GsonSingleton.getInstance().getGson().toJson(new RefreshTokenUpload(Utils.GRANT_TYPE_REFRESH_TOKEN,
                    Utils.CLIENT_ID, Utils.CLIENT_SECRET, refreshToken, Utils.SCOPE)));
        } catch (Exception e) {
            e.printStackTrace();
            finishErrorCode(OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
            return;
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://server.example/api/v2/refreshToken", body,
                this::onResponse, this::onErrorResponse) {
            @Override
            public Map<String, String> getHeaders() {
                // No Authorization header: the refresh token travels in the body.
                return Utils.buildAuthHeaders(null);
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ConfigConstant.TIME_DATA_SEND_TO_SERVER, 0, 1.0f));
        NewRequestQue.addRequest(request);
    }

    private void onResponse(JSONObject response) {
        try {
            // The new token is applied to the stored user and saved before getSessionLabel is read
            // below.
            TokenGsonDownload tokenGsonDownload = GsonSingleton.getInstance().getGson()
                    .fromJson(response.getJSONObject("data").toString(), TokenGsonDownload.class);
            TokenModel user = UserSession.getCurrentUserData();
            tokenGsonDownload.applyTo(user);
            UserSession.saveUser(user);
        } catch (Exception e) {
            e.printStackTrace();
            finishErrorCode(OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
            return;
        }
        String label = UserSession.getSessionLabel();
        for (SendRefreshTokenServer refresh : takeWaiting())
            refresh.onResultSendToServer.onSuccess(response, label);
    }

    /**
     * A refused refresh token (any HTTP answer) means the session is lost.
     */
    private void onErrorResponse(VolleyError error) {
        // A timeout or a lost connection leaves the session alone; only an HTTP answer counts as a
        // refusal.
        if (error instanceof TimeoutError)
            finishErrorCode(OnErrorCodeEnum.TIME_OUT);
        else if (error.networkResponse == null)
            finishErrorCode(OnErrorCodeEnum.KHATA_DAR_ETESAL_BE_SERVER);
        else
            finishErrorCode(OnErrorCodeEnum.ERROR_REFRESH_TOKEN_NOT_FOUND);
    }

    /**
     * Static because it answers every waiter, not only this instance.
     */
    private static void finishErrorCode(OnErrorCodeEnum code) {
        for (SendRefreshTokenServer refresh : takeWaiting())
            refresh.onResultSendToServer.onErrorCode(code);
    }

    private static synchronized List<SendRefreshTokenServer> takeWaiting() {
        // The listeners run on this copy after the lock is released, so a listener that starts a
        // new refresh joins a fresh list.
        List<SendRefreshTokenServer> list = new ArrayList<>(waiting);
        waiting.clear();
        MyApplication.isActive = false;
        return list;
    }
}
