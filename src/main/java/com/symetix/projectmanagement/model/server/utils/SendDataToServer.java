/*
 * Turns one prepared call into a Volley request and maps its outcomes onto the listener.
 * sendRequest picks the Authorization label or refreshes the token first, send builds a
 * JsonObjectRequest or, when image bytes are present, an ImagePartRequest, and both kinds report
 * through onResponse and onErrorResponse. The refreshed flag ties the two paths together: it is
 * set before any refresh, so a 401 that comes after the refresh ends in logout rather than another
 * refresh.
 */
package com.symetix.projectmanagement.model.server.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.utils.ConfigConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.project.UserSession;

import org.json.JSONObject;

/**
 * Sends one JSON request (or one image as multipart/form-data) and reports the answer. A request
 * with a token sends the session label as its Authorization header; without a valid label, or on
 * a 401 answer, the token is refreshed once and the request sent again. When the refresh token is
 * refused the user is logged out, and the listener hears nothing more: after a logout no screen
 * may move on.
 */
public class SendDataToServer {
    private String url;
    private TypeRequestServerEnum typeRequestServerEnum;
    private JSONObject body;
    private int method;
    private OnResultSendToServer onResultSendToServer;
    /**
     * Belongs to this object only, so each new SendDataToServer may refresh once on its own.
     */
    private boolean refreshed = false;

    /**
     * Set only by the image constructor; a null imageData is what makes send() build a JSON
     * request.
     */
    private String imageName;
    private byte[] imageData;

    /**
     * method is a Volley Request.Method value: 0 GET, 1 POST, 2 PUT, 3 DELETE. GET and DELETE
     * send no body.
     */
    public SendDataToServer(String url, TypeRequestServerEnum typeRequestServerEnum, JSONObject body, int method) {
        this.url = url;
        this.typeRequestServerEnum = typeRequestServerEnum;
        this.body = body;
        this.method = method;
    }

    /**
     * POSTs one image file as the multipart part "image".
     */
    SendDataToServer(String url, TypeRequestServerEnum typeRequestServerEnum, String imageName, byte[] imageData) {
        // ImagePartRequest fixes POST itself and writes its own body, so the null body and this
        // method go unused on the image path.
        this(url, typeRequestServerEnum, null, Request.Method.POST);
        this.imageName = imageName;
        this.imageData = imageData;
    }

    public void setOnResultSendToServer(OnResultSendToServer onResultSendToServer) {
        this.onResultSendToServer = onResultSendToServer;
    }

    /**
     * The listener must be set first: every callback below calls it without a null check.
     */
    public void sendRequest() {
        if (typeRequestServerEnum == TypeRequestServerEnum.REQUEST_WITH_TOKEN) {
            String label = UserSession.getSessionLabel();
            // With no stored label the token is refreshed before the first attempt, rather than
            // sending without a header.
            if (label == null)
                refreshAndSend();
            else
                send(label);
        } else {
            send(null);
        }
    }

    private void refreshAndSend() {
        // Set before the refresh request, so a 401 on the request sent with the new label goes to
        // logout.
        refreshed = true;
        SendRefreshTokenServer refreshTokenServer = new SendRefreshTokenServer();
        refreshTokenServer.setOnResultSendToServer(new OnResultSendToServer() {
            @Override
            public void onSuccess(JSONObject response, String label) {
                send(label);
            }

            @Override
            public void onError(String message) {
                onResultSendToServer.onError(message);
            }

            @Override
            public void onErrorCode(OnErrorCodeEnum code) {
                // Every other code from the refresh, such as TIME_OUT, reaches the caller
                // unchanged.
                if (code == OnErrorCodeEnum.ERROR_REFRESH_TOKEN_NOT_FOUND)
                    MyApplication.logout();
                else
                    onResultSendToServer.onErrorCode(code);
            }
        });
        refreshTokenServer.refreshToken();
    }

    /**
     * label is null for requests without token; buildAuthHeaders then sends only the Accept
     * header.
     */
    private void send(String label) {
        Request<JSONObject> request;
        int timeout;
        if (imageData == null) {
            request = new JsonObjectRequest(method, url, body, this::onResponse, this::onErrorResponse) {
                @Override
                public Map<String, String> getHeaders() {
                    return Utils.buildAuthHeaders(label);
                }
            };
            // JSON calls and image uploads get separate timeouts from ConfigConstant, in
            // milliseconds as DefaultRetryPolicy reads them.
            timeout = ConfigConstant.TIME_DATA_SEND_TO_SERVER;
        } else {
            request = new ImagePartRequest(url, label, imageName, imageData, this::onResponse, this::onErrorResponse);
            timeout = ConfigConstant.TIME_IMAGE_SEND_TO_SERVER;
        }
        request.setShouldCache(false);
        // Zero retries means a single attempt per request; the only resend is the token-refresh
        // path.
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 1.0f));
        NewRequestQue.addRequest(request);
    }

    private void onResponse(JSONObject response) {
        // optString gives "" when the answer has no "message".
        onResultSendToServer.onSuccess(response, response.optString("message"));
    }

    private void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        // Order matters: TimeoutError and ParseError (a 2xx body that is not JSON) are caught
        // before the null test, which then means that no answer came back at all.
        if (error instanceof TimeoutError) {
            onResultSendToServer.onErrorCode(OnErrorCodeEnum.TIME_OUT);
        } else if (error instanceof ParseError) {
            onResultSendToServer.onErrorCode(OnErrorCodeEnum.KHATA_DAR_PARS_KARDAN);
        } else if (networkResponse == null) {
            onResultSendToServer.onErrorCode(OnErrorCodeEnum.KHATA_DAR_ETESAL_BE_SERVER);
        } else if (networkResponse.statusCode == 401 && typeRequestServerEnum == TypeRequestServerEnum.REQUEST_WITH_TOKEN) {
            if (!refreshed) {
                refreshAndSend();
            } else {
                MyApplication.logout();
            }
        } else {
            // Example: a 422 with {"message":"x"} gives onError("x"); a 500 with an HTML body
            // gives null here and KHATA_SERVER.
            String message = getMessage(networkResponse);
            if (message != null && !message.equals(""))
                onResultSendToServer.onError(message);
            else
                onResultSendToServer.onErrorCode(OnErrorCodeEnum.KHATA_SERVER);
        }
    }

    /**
     * The "message" of an error answer, or null when its body is not a JSON object.
     */
    static String getMessage(NetworkResponse networkResponse) {
        try {
            // The charset comes from the Content-Type header, utf-8 when none is named.
            String text = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
            return new JSONObject(text).optString("message", null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A multipart/form-data POST with one file part; the answer is read as a JSON object.
     */
    private static class ImagePartRequest extends Request<JSONObject> {
        /**
         * Fixed once per request, so getBodyContentType and getBody name the same boundary.
         */
        private final String boundary = "----ImagePart" + System.currentTimeMillis();
        private final String label;
        private final String imageName;
        private final byte[] imageData;
        private final Response.Listener<JSONObject> listener;

        ImagePartRequest(String url, String label, String imageName, byte[] imageData, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(Method.POST, url, errorListener);
            this.label = label;
            this.imageName = imageName;
            this.imageData = imageData;
            this.listener = listener;
        }

        @Override
        public Map<String, String> getHeaders() {
            return Utils.buildAuthHeaders(label);
        }

        @Override
        public String getBodyContentType() {
            return "multipart/form-data; boundary=" + boundary;
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            // Guessed from the file extension, e.g. "a.png" gives image/png; an unknown extension
            // falls back to application/octet-stream.
            String contentType = URLConnection.guessContentTypeFromName(imageName);
            if (contentType == null)
                contentType = "application/octet-stream";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                out.write(("--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"image\"; filename=\"" + imageName + "\"\r\n"
                        + "Content-Type: " + contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(imageData);
                // The closing delimiter ends with "--", marking the last part.
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return out.toByteArray();
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                // A body that is not JSON becomes a ParseError, which onErrorResponse reports as
                // KHATA_DAR_PARS_KARDAN.
                return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(JSONObject response) {
            listener.onResponse(response);
        }
    }
}
