/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage of firebase-messaging
 * (com.google.firebase:firebase-messaging), which is not served here. It is a stand-in, not the
 * library: only the members the app calls (getFrom, getData, getNotification and
 * Notification.getBody), read from the message Bundle the way the library's public
 * RemoteMessage(Bundle) constructor takes it ("from", "gcm.notification.body" or "gcm.n.body",
 * and the plain data entries).
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** The data payload: every entry whose key is not reserved for the transport. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type")
                    && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** The notification payload, or null when the message carries none. */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith("gcm.notification.") || key.startsWith("gcm.n.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {

        private final String body;

        Notification(Bundle bundle) {
            String value = bundle.getString("gcm.notification.body");
            body = value != null ? value : bundle.getString("gcm.n.body");
        }

        public String getBody() {
            return body;
        }
    }
}
