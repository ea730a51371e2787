/*
 * Applies a chat-transfer packet. When the transfer flag is yes, the chat is marked as chatting
 * and ChatAgent is overwritten with the new agent's id, name, picture and designation. A
 * transferred notice naming the agent is then shown, and the chat window toolbar is told to
 * refresh.
 */
package com.elvalio.revechatsdk.message.processor;

import android.util.Log;

import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.model.message.ChatTransferStatusMessage;
import com.elvalio.revechatsdk.state.ChatState;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEvent;
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEventHook;
import com.elvalio.revechatsdk.utils.JsonMsgFormatter;

public enum ChatTransferMessageProcessor {
    INSTANCE;

    private static final String TAG = "ChatTransferMessagePro";

    public void processChatTransferMessage(ChatTransferStatusMessage chatTransferMessage){
        Log.d(TAG, "processChatTransferMessage: " + JsonMsgFormatter.INSTANCE.toJson(chatTransferMessage));
        // Only the exact lowercase yes counts; a missing flag or any other value leaves the
        // current agent and chat state as they are.
        if (chatTransferMessage.getChatTransfer() != null && chatTransferMessage.getChatTransfer().equals("yes")) {
            ChatSession.INSTANCE.setChatState(ChatState.CHATTING);

            ChatAgent.INSTANCE.setAgentId(chatTransferMessage.getFrom());
            ChatAgent.INSTANCE.setAgentName(chatTransferMessage.getAgentName());
            // The picture URL is built the same way as on chat acceptance.
            ChatAgent.INSTANCE.setAgentProfilePictureUrl("https://files.vendor.example/agent/pro-pic/" + chatTransferMessage.getProfilePictureUrl());
            ChatAgent.INSTANCE.setProfilePicture(chatTransferMessage.getProfilePictureUrl());
            ChatAgent.INSTANCE.setDesignation(chatTransferMessage.getDesignation());

            UIManager.INSTANCE.showChatTransferredMessage(chatTransferMessage.getAgentName());
            ChatWindowEventHook.dispatchEvent(ChatWindowEvent.CHAT_WINDOW_EVENT_UPDATE_TOOLBAR);
        }
    }
}
