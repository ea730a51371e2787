/*
 * Runs a foreground service whose behavior depends on the action string of each start intent. The
 * start action creates a call notification channel, posts an ongoing notification and moves the
 * service to the foreground. The stop action removes that notification and ends the service, and
 * the play and pause actions only show a toast. Callers go through the static startService and
 * stopService helpers, which build the intent with this class and the action. On API 26 and above
 * the start helper uses startForegroundService, so the start action must reach startForeground
 * here within the platform's time limit.
 */
package com.elvalio.revechatsdk.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

public class CallForeGroundService extends Service {
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";
    public static final String ACTION_PLAY = "ACTION_PLAY";

    private static final String TAG = "CallForeGroundService";
    public static final String ACTION_PAUSE = "ACTION_PAUSE";
    private static final String TAG_FOREGROUND_SERVICE = "FOREGROUND_SERVICE";


    public CallForeGroundService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service can be driven only through start intents.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG_FOREGROUND_SERVICE, "Call foreground service onCreate().");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();

            // An action that matches no case does nothing; each matched case shows its toast on
            // the application context after its own work.
            switch (action) {
                case ACTION_START_FOREGROUND_SERVICE:
                    startForegroundService();
                    Toast.makeText(getApplicationContext(), "Call service started.", Toast.LENGTH_LONG).show();
                    break;
                case ACTION_PLAY:
                    Toast.makeText(getApplicationContext(), "You click Play button.", Toast.LENGTH_LONG).show();
                    break;
                case ACTION_PAUSE:
                    Toast.makeText(getApplicationContext(), "You click Pause button.", Toast.LENGTH_LONG).show();
                    break;
                case ACTION_STOP_FOREGROUND_SERVICE:
                    stopForegroundService();
                    Toast.makeText(getApplicationContext(), "Call service stopped.", Toast.LENGTH_LONG).show();
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private void startForegroundService() {
        Log.d(TAG_FOREGROUND_SERVICE, "Start foreground service.");
        // Notification channels exist only from API 26, and the channel with id "2" must exist
        // before a notification naming it is posted; creating it again on a later start does not
        // fail.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "2";
            NotificationChannel channel = new NotificationChannel(channelId, "ReveChatCall", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
            // The notification names the same channel id "2" created above, and setOngoing keeps
            // the user from swiping it away while the service runs.
            Notification builder = new Notification.Builder(getApplicationContext(),"2").setOngoing(true).setSmallIcon(android.R.drawable.ic_menu_call).setCategory("service").setContentTitle("Call is ongoing").build();
            startForeground(1, builder);
        } else {
            // Below API 26 there are no channels, so a bare Notification is enough to enter the
            // foreground.
            startForeground(1, new Notification());
        }

    }

    private void stopForegroundService() {
        Log.d(TAG_FOREGROUND_SERVICE, "Stop foreground service.");

        // Passing true removes the notification as the service leaves the foreground; stopSelf
        // then ends the service itself.
        stopForeground(true);

        stopSelf();
    }

    public static void startService(Activity activity) {
        Log.e(TAG, "startServiceTest: ");
        Intent serviceIntent = new Intent(activity, CallForeGroundService.class);
        serviceIntent.setAction(ACTION_START_FOREGROUND_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(serviceIntent);
        } else {
            activity.startService(serviceIntent);
        }
    }

    /**
     * Context.stopService ends the service directly, and the intent is not delivered to
     * onStartCommand, so the stop case in the switch does not run on this path.
     */
    public static void stopService(Activity activity) {
        Log.e(TAG, "stopServiceTest: ");
        Intent serviceIntent = new Intent(activity, CallForeGroundService.class);
        serviceIntent.setAction(ACTION_STOP_FOREGROUND_SERVICE);
        activity.stopService(serviceIntent);
    }

}
