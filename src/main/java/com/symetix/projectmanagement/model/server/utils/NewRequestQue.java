package com.symetix.projectmanagement.model.server.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley queue. Every request goes through a rewriter that puts the base URL
 * in place of the scheme and host the code names, so one setting points all requests at one
 * server. The base URL is read from the system property "projectmanagement.base_url" when this
 * class loads, defaults to http://127.0.0.1:8080, and can be changed with setBaseUrl at any time.
 */
public class NewRequestQue {
    public static final String BASE_URL_PROPERTY = "projectmanagement.base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";

    private static String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    private static RequestQueue requestQueue;

    public static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(NewRequestQue::rewriteUrl));
    }

    public static void addRequest(Request<?> request) {
        requestQueue.add(request);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * "https://server.example/api/v2/sync/base" becomes base + "/api/v2/sync/base".
     */
    static String rewriteUrl(String url) {
        String base = baseUrl;
        if (base.endsWith("/"))
            base = base.substring(0, base.length() - 1);
        int start = url.indexOf("://");
        if (start < 0)
            return url;
        int path = url.indexOf('/', start + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }
}
