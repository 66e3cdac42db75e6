/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService of firebase-messaging
 * (com.google.firebase:firebase-messaging), which is not served here. It is a stand-in, not the
 * library: a plain Service that delivers nothing by itself; subclasses override
 * onMessageReceived, and a caller (a test) may call it with a RemoteMessage.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each incoming message; the library's default does nothing either. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
