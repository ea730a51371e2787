/*
 * Foreground service that holds the MediaProjection used for screen sharing. On each start it
 * posts a notification whose tap reopens ReveChatActivity and whose action broadcasts a hang-up to
 * CallIntentReceiver. It then enters the foreground, restarts a one-second timer, creates the
 * projection from the "resultCode" and "data" extras, and sends START_SCREEN_SHARE as a local
 * broadcast. The timer writes the elapsed time into WebRTCHandler and the screen-sharing fragment,
 * and onDestroy cancels the timer and stops the projection.
 */
package com.elvalio.revechatsdk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.ui.fragment.ScreenSharingFragment;
import com.elvalio.revechatsdk.utils.Logger;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;

import java.util.Timer;
import java.util.TimerTask;

public class MediaProjectionService extends Service {
    private final static String TAG = "MediaProjectionService";
    private final static String CHANNEL_ID = "1";
    private final static int NOTIFICATION_ID = 1;
    public static final String START_SCREEN_SHARE = "START_SCREEN_SHARE";
    public static final String BROADCAST_MESSAGE = "BROADCAST_MSG";
    public static final String BROADCAST_RESULT = "BROADCAST_REQUEST_PROCESSED";
    /**
     * Elapsed seconds of the share; reset to zero whenever the timer restarts and advanced only
     * while the call status is Connected.
     */
    private long time;
    private Timer timer;
    private MediaProjection mediaProjection;

    private LocalBroadcastManager broadcaster;

    public MediaProjectionService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Listeners filter on BROADCAST_RESULT and read the text under BROADCAST_MESSAGE; broadcaster
     * is set in onCreate, so this must not run before then.
     */
    public void sendResult(String message) {
        Intent intent = new Intent(BROADCAST_RESULT);
        if(message != null)
            intent.putExtra(BROADCAST_MESSAGE, message);
        broadcaster.sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        broadcaster = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // IMPORTANCE_LOW lets the sharing notification show without sound.
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Reve Screen Sharing", NotificationManager.IMPORTANCE_LOW);
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);

                PendingIntent action;
                Intent hangUpIntent;
                hangUpIntent = new Intent(this, CallIntentReceiver.class);
                // The start intent's call_type is copied so CallIntentReceiver takes its screen
                // branch; a start without that extra leaves the receiver with nothing to match.
                hangUpIntent.putExtra("call_type", intent.getStringExtra("call_type"));
                action = PendingIntent.getBroadcast(this, 1, hangUpIntent, PendingIntent.FLAG_IMMUTABLE);

                PendingIntent contentPendingIntent;

                Intent contextIntent = new Intent(this, ReveChatActivity.class);
                contextIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                contextIntent.putExtra("notification_call_type", "screen_out");
                // The tap intent always carries "screen_out" whatever call_type started the
                // service, and FLAG_UPDATE_CURRENT replaces the extras of an existing pending
                // intent with request code 1.
                contentPendingIntent = PendingIntent.getActivity(this, 1, contextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                Log.i("debug-test", "[MediaProjectionService] showing notification for screen share");


                Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle(getString(R.string.revechatsdk_screen_share))
                        .setContentText(getString(R.string.revechatsdk_screen_share_content))
                        .setSmallIcon(R.drawable.ic_screen_share)
                        .setCategory(NotificationCompat.CATEGORY_SERVICE)
                        .setContentIntent(contentPendingIntent)
                        .addAction(R.drawable.ic_baseline_stop_24, getString(R.string.revechatsdk_common_hang_up), action)
                        .build();
                // From API 29 the foreground type must declare media projection, and entering the
                // foreground comes before getMediaProjection below, which recent Android versions
                // require.
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
                } else {
                    startForeground(1, notification);
                }
            } else {
                // Before API 26 a bare Notification is posted, with no hang-up action.
                startForeground(1, new Notification());
            }
            // A repeated start command restarts the timer, so the shown duration starts again from
            // 00:00.
            updateCallStatusAndTimer();

            // The result code falls back to -1 when the extra is absent; both values come from the
            // screen-capture permission result passed in by the caller.
            int resultCode = intent.getIntExtra("resultCode", -1);
            Intent data = intent.getParcelableExtra("data");
            MediaProjectionManager mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
            // Tells local listeners that the projection is ready so sharing can begin.
            sendResult(START_SCREEN_SHARE);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the projection is stopped, so no tick writes a duration
        // after the share has ended.
        if (timer != null) {
            timer.cancel();
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        Log.d(TAG, "onDestroy: ");
    }

    public void updateCallStatusAndTimer() {
        Log.i(TAG, "updateCallStatusAndTimer ");
        TimerTask timerTask;
        time = 0l;
        // A timer left from an earlier start is cancelled so that only one task updates the
        // duration.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Ticks every second; the elapsed time only advances while the call is connected
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The count is shown as minutes and seconds, so 75 seconds becomes "01:15" and
                // 3600 becomes "60:00".
                Logger.d(TAG, "run: " + String.format("%02d:%02d", time / 60, time % 60));
                String displayTime = String.format("%02d:%02d", time / 60, time % 60);
                WebRTCHandler.INSTANCE.setCallDuration(displayTime);
                // The fragment is updated only while it is WebRTCHandler's current fragment and
                // the call is Connected; the duration string above is stored on every tick.
                if (WebRTCHandler.INSTANCE.getCurrentFragment() instanceof ScreenSharingFragment && WebRTCHandler.INSTANCE.getCallStatus().equalsIgnoreCase("Connected")) {
                    ((ScreenSharingFragment)WebRTCHandler.INSTANCE.getCurrentFragment()).updateCallTime(time);
                }

                // Before Connected the display stays at "00:00", since the counter only grows once
                // the call is Connected.
                if (WebRTCHandler.INSTANCE.getCallStatus().equalsIgnoreCase("Connected"))
                    time++;
            }
        };
        // No initial delay and a 1000 ms period; the task runs on the Timer's own background
        // thread, not the main thread.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);
    }

}
