/*
 * Sticky background service that controls the lifetime of the chat API connection. Each start
 * calls initializeChatApi, which starts ChatApi at once if ReveChatActivity.uiHandler is set and
 * otherwise schedules one check 250 ms later. A local receiver registered in onCreate closes the
 * chat when a broadcast on the SDK filter carries the logout extra. onDestroy cancels the pending
 * check, hangs up any running call and stops the call services, closes and resets the chat
 * session, and unregisters the receiver.
 */
package com.elvalio.revechatsdk.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.revechatsdk.data.remote.api.ChatApi;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity;
import com.elvalio.revechatsdk.webrtc.WebRTCHandler;

import java.util.Timer;
import java.util.TimerTask;

public class REVEChatApiService extends Service {

    private static final String TAG = "REVEChatApiService";

    public static final String REVECHAT_SDK_INTENT_FILTER = "com.revechatsdk.intent.filter";
    public static final String LOGOUT_MESSAGE = "logout_message";

    /**
     * Guarded by this service's monitor, since it is touched from the main thread and from the
     * Timer thread through startChatApi.
     */
    Timer timerObj;

    public REVEChatApiService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate() ");

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter(REVECHAT_SDK_INTENT_FILTER));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy() ");
        // Uses the same monitor as the synchronized methods, so cancelling cannot interleave with
        // startChatApi clearing the field.
        synchronized (this) {
            if (timerObj != null) {
                timerObj.cancel();
            }
            timerObj = null;
        }
        // A running call is hung up before its services are stopped; failures while stopping are
        // caught so the chat shutdown below still runs.
        if (WebRTCHandler.INSTANCE.isWebRTCCallRunning()) {
            WebRTCHandler.INSTANCE.hangupCall();
            try {
                stopService(new Intent(this, VoiceVideoCallService.class));
                stopService(new Intent(this, MediaProjectionService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The chat is closed, the API torn down, and the session reset in this order before the
        // receiver is removed.
        ChatApi.proceedToCloseChat(this);
        ChatApi.close();
        ChatSession.INSTANCE.resetChatSession();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.i(TAG, "onTaskRemoved() ");
    }

    /**
     * Runs either on the main thread or on the Timer thread; once ChatApi is initialized, any
     * pending retry is cancelled and dropped.
     */
    private synchronized void startChatApi() {
        Log.i(TAG, "startChatApi()");
        ChatApi.init(this);
        if (timerObj != null) {
            Log.i(TAG, "cancel timer object");
            timerObj.cancel();
            timerObj = null;
        }
    }

    private synchronized void initializeChatApi() {
        if (ReveChatActivity.uiHandler != null) {
            startChatApi();
        } else {
            // The timer is reused across start commands, so each start while uiHandler is null
            // adds another one-shot check.
            if (timerObj == null) {
                timerObj = new Timer();
            }
            // Retry once shortly after, in case the chat UI is not ready yet
            TimerTask timerTaskObj = new TimerTask() {
                public void run() {
                    Log.i(TAG, "TimerTask run().. check if uiHandler null or not");

                    // If uiHandler is still null at the check, ChatApi stays uninitialized until
                    // the next start command.
                    if (ReveChatActivity.uiHandler != null) {
                        startChatApi();
                    }
                }
            };
            timerObj.schedule(timerTaskObj, 250);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand() ");

        initializeChatApi();

        // START_STICKY has the system recreate the service after it is killed and call
        // onStartCommand again with a null intent, which works here because the intent is not
        // read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind() ");
        return null;
    }

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "[BroadcastReceiver] onReceive()");
            try {
                Bundle extras = intent.getExtras();
                // Only the presence of the logout key matters; its value is ignored, and any
                // failure while handling is printed rather than thrown.
                if (extras != null && extras.containsKey(LOGOUT_MESSAGE)) {
                    closeApi();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Closes the chat only; the service keeps running and the receiver stays registered.
     */
    public void closeApi() {
        Log.i(TAG, "closeApi");
        ChatApi.proceedToCloseChat(this);
    }

    public static boolean isCallRunning() {
        return WebRTCHandler.INSTANCE.isWebRTCCallRunning();
    }

}
