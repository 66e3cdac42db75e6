/*
 * Receives Firebase Cloud Messaging messages, logs their sender and any data payload, and turns
 * the body of a notification payload into a local system notification. The messaging library calls
 * onMessageReceived, which passes only the notification body to sendNotification. That method
 * builds a notification that opens a fixed web address when tapped. Data-only messages are logged
 * but never produce a notification.
 */
package com.symetix.projectmanagement.fireBase;

import res.Drawables;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {



    /**
     * Builds and posts a notification showing messageBody; tapping it opens a fixed web address
     * through ACTION_VIEW. The notification id is always 0, so each new message replaces the
     * previous notification instead of stacking.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://company.example"));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once, and the mutability flag is stated
        // explicitly, as newer Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Auto-cancel removes the notification once it is tapped, and the sound is the device's
        // default notification tone.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "")
                .setSmallIcon(Drawables.notificationIcon)
                .setContentTitle("FCM Message")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Yadavary Body: " + remoteMessage.getNotification().getBody());
            // A message carrying both payloads still yields one notification, built from the
            // notification body; its data entries are only logged.
            sendNotification(remoteMessage.getNotification().getBody());
        }

    }
}
