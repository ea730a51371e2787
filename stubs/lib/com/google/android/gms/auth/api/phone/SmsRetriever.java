// Stand-in for Play services' SMS Retriever (play-services-auth-api-phone), which needs Google Play
// services on the device: once the app starts listening, the next SMS the host delivers
// (deliver(message)) reaches the app as the SMS_RETRIEVED broadcast with a SUCCESS status; after five
// minutes without one the app gets the TIMEOUT status, as from Play services.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private static final long TIMEOUT_MILLIS = 5 * 60 * 1000;
    private static Context listening;
    private static Runnable timeout;

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }

    /** Starts (or restarts) the five-minute wait for one SMS. */
    static synchronized void listen(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        listening = context.getApplicationContext();
        timeout = () -> finish(new Status(CommonStatusCodes.TIMEOUT), null);
        handler.postDelayed(timeout, TIMEOUT_MILLIS);
    }

    /** The host's incoming SMS: handed to the app if it is listening; false if it is not. */
    public static synchronized boolean deliver(String message) {
        if (listening == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).removeCallbacks(timeout);
        finish(Status.RESULT_SUCCESS, message);
        return true;
    }

    private static synchronized void finish(Status status, String message) {
        if (listening == null) {
            return;
        }
        Intent intent = new Intent(SMS_RETRIEVED_ACTION).putExtra(EXTRA_STATUS, status);
        if (message != null) {
            intent.putExtra(EXTRA_SMS_MESSAGE, message);
        }
        Context context = listening;
        listening = null;
        timeout = null;
        context.sendBroadcast(intent);
    }
}
