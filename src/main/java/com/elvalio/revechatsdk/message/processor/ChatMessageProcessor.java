/*
 * Hands an incoming agent chat message to the UI, giving it a random UUID first when it arrives
 * without an id.
 */
package com.elvalio.revechatsdk.message.processor;

import android.content.Context;
import android.util.Log;

import com.elvalio.revechatsdk.model.message.ChatMessage;
import com.elvalio.revechatsdk.ui.UIManager;

import java.util.UUID;

public enum ChatMessageProcessor {
    INSTANCE;

    private static final String TAG = "ChatMessageProcessor";

    public void processChatMessage(Context context, ChatMessage chatMessage, String receivedMessage) {
            Log.d(TAG, "processing chat message from agent: " + receivedMessage);

            try {
                if (chatMessage.getMessageId() == null) {
                    chatMessage.setMessageId(UUID.randomUUID().toString());
                }
                UIManager.INSTANCE.appendMessageFromAgentToChatArea(context, chatMessage, receivedMessage);
            } catch (Exception e) {
                Log.e(TAG, "processing chat message from agent: " + e.getMessage());
            }
    }
}
