package com.elvalio.revechatsdk.ui.fragment.chat.event;

import android.os.Handler;
import android.os.Looper;

import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity;

/**
 * Hands chat window events to the chat screen that is attached, on the main thread; without one
 * they are dropped.
 */
public final class ChatWindowEventHook {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ChatWindowEventListener listener;

    private ChatWindowEventHook() {
    }

    public static void attachEventListener(ChatWindowEventListener eventListener) {
        listener = eventListener;
    }

    public static void free() {
        listener = null;
    }

    public static void dispatchEvent(ChatWindowEvent event) {
        dispatchEvent(event, null);
    }

    public static void dispatchEvent(ChatWindowEvent event, ChatEntity chatEntity) {
        MAIN.post(() -> {
            if (listener != null) {
                listener.onChatWindowEvent(event, chatEntity);
            }
        });
    }
}
