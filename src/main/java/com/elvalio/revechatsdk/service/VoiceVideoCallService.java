/*
 * Foreground service that shows the ongoing notification for voice, video and screen-share calls.
 * onStartCommand stores the start intent in a field and, when "service_flag" is 1, creates channel
 * "2" and builds two pending intents. One reopens ReveChatActivity on tap, and the other is a
 * hang-up broadcast to CallIntentReceiver. getNotificationBuilder then reads the stored intent and
 * both pending intents to pick title, text and icon before the service enters the foreground. It
 * returns START_NOT_STICKY, so it is not recreated after being killed.
 */
package com.elvalio.revechatsdk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;

public class VoiceVideoCallService extends Service {


    private final String TAG = getClass().getSimpleName();
    private static final int NOTIFICATION_ID = 1;
    /**
     * Holds the latest start intent; getNotificationBuilder reads call_type from it, so it must be
     * set before the builder is called.
     */
    private Intent intent;

    private PendingIntent contentIntent;
    private PendingIntent actionIntent;

    private NotificationManager notificationManager;

    public VoiceVideoCallService() {
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand ++");

        this.intent = intent;
        if (intent != null) {
            // A missing flag counts as 1; any other value skips the notification and the service
            // never enters the foreground.
            if (intent.getIntExtra("service_flag", 1) == 1) {
                createNotificationChannel();


                Intent contextIntent = new Intent(this, ReveChatActivity.class);
                contextIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                // The activity receives the same call_type, so tapping the notification can return
                // to the matching call screen.
                contextIntent.putExtra("notification_call_type", intent.getStringExtra("call_type"));
                // FLAG_IMMUTABLE is available only from API 23, so older versions pass
                // FLAG_UPDATE_CURRENT alone.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, contextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    contentIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, contextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Intent hangUpIntent = new Intent(this, CallIntentReceiver.class);
                hangUpIntent.putExtra("call_type", intent.getStringExtra("call_type"));
                // Request code 0 keeps this hang-up intent apart from MediaProjectionService's,
                // which uses 1, and FLAG_UPDATE_CURRENT refreshes its call_type on every start.
                actionIntent = PendingIntent.getBroadcast(this, 0, hangUpIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                Notification notification = getNotificationBuilder()
                        .build();

                // Notification id 1 is shown for as long as the service stays in the foreground.
                startForeground(NOTIFICATION_ID, notification);
            }
        }


        Log.d(TAG, "onStartCommand --");
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: ");
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }

    private void createNotificationChannel() {
        Log.d(TAG, "createNotificationChannel: ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same channel id and name as CallForeGroundService; creating an existing channel
            // again on each start does not fail.
            String channelId = "2";
            NotificationChannel channel = new NotificationChannel(channelId, "ReveChatCall", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private NotificationCompat.Builder getNotificationBuilder() {
        Log.d(TAG, "getNotificationBuilder");

        String notificationTitle = "";
        String notificationText = "";
        // A call_type other than the four known values leaves both title and text as empty
        // strings.
        if (intent.getStringExtra("call_type").equalsIgnoreCase("screen") || intent.getStringExtra("call_type").equalsIgnoreCase("screen_out")) {
            notificationTitle = getString(R.string.revechatsdk_screen_share);
            notificationText = getString(R.string.revechatsdk_screen_share_content);
        } else if (intent.getStringExtra("call_type").equalsIgnoreCase("video")) {
            notificationTitle = getString(R.string.revechatsdk_video_call);
            notificationText = getString(R.string.revechatsdk_call_is_ongoing);
        } else if (intent.getStringExtra("call_type").equalsIgnoreCase("voice")) {
            notificationTitle = getString(R.string.revechatsdk_voice_call);
            notificationText = getString(R.string.revechatsdk_call_is_ongoing);
        }
        Log.i("debug-test", "[VoiceVideoCallService] showing notification for screen share");

        // The channel id must match "2" created above; the voice icon is used only for voice, and
        // every other type, screen sharing included, gets the video icon.
        return new NotificationCompat.Builder(this, "2")
                .setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setSmallIcon(intent.getStringExtra("call_type").equalsIgnoreCase("voice")? R.drawable.revechatsdk_ic_menu_voice : R.drawable.revechatsdk_ic_menu_video)
                .setContentIntent(contentIntent)
                .addAction(R.drawable.ic_baseline_stop_24, getString(R.string.revechatsdk_common_hang_up), actionIntent);
    }

}
