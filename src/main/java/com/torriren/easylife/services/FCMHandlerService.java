/*
 * Turns Firebase Cloud Messaging pushes into local notifications and reports token changes to the
 * backend. Each incoming message has its sender and any data payload logged. When it carries a
 * notification part, the title and body are posted under "default_channel", a channel this class
 * creates on Android O and later. A refreshed token goes to ApiClient_ only if the device is
 * connected at that moment.
 */
package com.torriren.easylife.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torriren.easylife.R;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.network.ApiClient_;

public class FCMHandlerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Tracer.d("Message From: " + remoteMessage.getFrom());

        // The data payload is only logged here; nothing else reads it.
        if (remoteMessage.getData().size() > 0) {
            Tracer.d("Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Tracer.d("Message Notification Body: " + remoteMessage.getNotification().getBody());

            if (remoteMessage.getNotification() != null) {
                // Notification channels exist from API 26. Creating the same channel id on every
                // message does not add duplicates.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("default_channel", "Default Channel", NotificationManager.IMPORTANCE_DEFAULT);
                    channel.setDescription("Default Notification Channel");
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    notificationManager.createNotificationChannel(channel);
                }

                // This channel id must match the one created above, or the notification has no
                // channel on API 26 and later.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default_channel")
                        .setSmallIcon(R.mipmap.ic_launcher_2)
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setVibrate(new long[] { 0, 500, 250, 500 })
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                // A fixed id of 1 means each new push replaces the one before it instead of
                // stacking.
                notificationManager.notify(1, builder.build());
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Tracer.d("New FCM Token: " + token);
        // When offline, the token is not sent, and nothing in this class tries again later.
        if (NetworkUtils.isConnected(getBaseContext())) {
            ApiClient_.getInstance_(getBaseContext()).submitFCMToken(token);
        }
    }


}
