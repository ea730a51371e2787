/*
 * A thin wrapper over android.util.Log that puts a common prefix before every tag, so the tag
 * "Recorder" logs as "ReveChatSDK:Recorder".
 */
package com.elvalio.revechatsdk.utils;

import android.util.Log;

/** The SDK's log, under a common prefix. */
public final class Logger {
    private static final String PREFIX = "ReveChatSDK:";

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(PREFIX + tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void e(String tag, String message) {
        // String.valueOf turns a null message into the text null.
        Log.e(PREFIX + tag, String.valueOf(message));
    }

    public static void w(String tag, Throwable throwable) {
        Log.w(PREFIX + tag, throwable);
    }
}
