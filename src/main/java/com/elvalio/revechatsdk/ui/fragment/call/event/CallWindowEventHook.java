package com.elvalio.revechatsdk.ui.fragment.call.event;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands call window events to the call screen that is attached, on the main thread; without one
 * they are dropped.
 */
public final class CallWindowEventHook {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static CallWindowEventListener listener;

    private CallWindowEventHook() {
    }

    public static void attachEventListener(CallWindowEventListener eventListener) {
        listener = eventListener;
    }

    public static void free() {
        listener = null;
    }

    public static void dispatchEvent(CallWindowEvent event) {
        MAIN.post(() -> {
            if (listener != null) {
                listener.onCallWindowEvent(event);
            }
        });
    }
}
