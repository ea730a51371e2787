/*
 * Thin wrappers over android.util.Log at debug, info, warning and error levels; the error overload
 * with a Throwable passes it on, so logcat also prints its stack trace.
 */
package com.torriren.easylife.log;

import android.util.Log;

/**
 * The app's log: every line goes to logcat under one tag.
 */
public class Tracer {

    private static final String TAG = "EasyLife";

    public static void d(String message) {
        // String.valueOf turns a null message into the text "null", so Log is always handed a
        // non-null string.
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
