/*
 * Turns a chat-session status packet into changes to ChatSession and ChatAgent, plus a matching
 * screen or chat-window event. processChatSessionResponse dispatches on the chatSession string to
 * one handler per outcome. Accepted or initiated chats fill in the agent details, busy updates the
 * queue, decline and offline-window show the declined screen, and feedback or end show the
 * feedback form. The bot flag on ChatSession decides whether an acceptance counts as a transfer
 * from a bot. It also decides whether queue news goes into the chat as a system message or onto
 * the queue screen.
 */
package com.elvalio.revechatsdk.message.processor;

import android.util.Log;

import com.google.gson.Gson;
import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.model.chat.ChatSession;
import com.elvalio.revechatsdk.model.message.ChatSessionStatusMessage;
import com.elvalio.revechatsdk.state.ChatState;
import com.elvalio.revechatsdk.ui.UIManager;
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEvent;
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEventHook;
import com.elvalio.revechatsdk.utils.LastMessageInfo;

public enum ChatSessionResponseProcessor {
    INSTANCE;

    private static final String TAG = "ChatSessionResponsePro";

    public void processChatSessionResponse(ChatSessionStatusMessage chatSessionResponse) {
        // A null status is ignored, since a switch on a null string would throw.
        if (chatSessionResponse.getChatSession() == null) {
            return;
        }

        Log.d(TAG, "processChatSessionResponse: " + chatSessionResponse.getChatSession());
        switch (chatSessionResponse.getChatSession()) {
            // initiate and accepted share one handler and both reset the last-message info first;
            // unknown values fall to the default and change nothing.
            case "initiate":
            case "accepted":
                LastMessageInfo.INSTANCE.resetInfo();
                onAcceptedChatRequest(chatSessionResponse);
                break;
            case "decline":
                onChatRequestDeclined();
                break;
            case "bot_offline_window":
                onChatRequestOfflineWindow();
                break;
            case "busy":
                onAgentsBusy(chatSessionResponse);
                break;
            case "feedback":
                onChatInFeedbackState();
                break;
            case "end":
                onChatFinished();
                break;
            default:
                break;
        }
    }

    private void onAcceptedChatRequest(ChatSessionStatusMessage chatSessionResponse) {

        Log.d(TAG, "onAcceptedChatRequest: " + new Gson().toJson(chatSessionResponse));

        ChatSession.INSTANCE.setChatState(ChatState.CHATTING);

        ChatAgent.INSTANCE.setAgentId(chatSessionResponse.getFrom());
        ChatAgent.INSTANCE.setAgentName(chatSessionResponse.getName());
        // The full picture URL is built by appending the packet's value to a fixed base, while the
        // raw value is kept separately on the next line.
        ChatAgent.INSTANCE.setAgentProfilePictureUrl("https://files.vendor.example/agent/pro-pic/" + chatSessionResponse.getProfilePictureUrl());
        ChatAgent.INSTANCE.setProfilePicture(chatSessionResponse.getProfilePictureUrl());
        ChatAgent.INSTANCE.setDesignation(chatSessionResponse.getDesignation());

        Log.i("dev-test",
                "[ChatSessionResponseProcessor] onAcceptedChatRequest... calling UIManager.INSTANCE.chatRequestAccepted");
        UIManager.INSTANCE.chatRequestAccepted();

        // An accepted request during a bot session means a live agent has taken over, so the bot
        // and transfer flags are cleared and the transfer event fires instead of a plain toolbar
        // update.
        if (ChatSession.INSTANCE.isBot()) {
            Log.i("dev-test", "ChatSessionResponseProcessor chatAccepted setBot false");
            ChatSession.INSTANCE.setBot(false);
            ChatSession.INSTANCE.setInChatTransferState(false);
            ChatWindowEventHook.dispatchEvent(ChatWindowEvent.CHAT_TRANSFER_TO_LIVE_AGENT_ACCEPTED);
        } else {
            ChatWindowEventHook.dispatchEvent(ChatWindowEvent.CHAT_WINDOW_EVENT_UPDATE_TOOLBAR);
        }
    }

    private void onAgentsBusy(ChatSessionStatusMessage chatSessionResponse) {

        int queueNo = chatSessionResponse.getQueueNo();
        // As in the agent-status path, -1 leaves the chat IDLE and any other number marks it BUSY,
        // and the number is stored either way.
        if(queueNo == -1) {
            ChatSession.INSTANCE.setChatState(ChatState.IDLE);
        } else {
            ChatSession.INSTANCE.setChatState(ChatState.BUSY);
        }

        ChatSession.INSTANCE.setQueueNo(queueNo);

        if(ChatSession.INSTANCE.isBot()) {
            // In a bot session the queue text comes from the chat window's qMsg template with both
            // placeholders filled in; for queueNo 3 they become 3 and 15, the time being five per
            // queue place.
            String s = StartChatProcessor.INSTANCE.getChatWindow().getqMsg();

            // A failing replacement is ignored and leaves s as it was.
            try {
                s = s.replace("${queue_number}", "" + queueNo);
            } catch (Exception ignored) {
            }

            try {
                s = s.replace("${queue_time}", "" + queueNo*5);
            } catch (Exception ignored) {
            }

            ChatModel model = new ChatModel.Builder()
                    .withMessage(s)
                    .withMessageTime(System.currentTimeMillis())
                    .withPktType(18)
                    .withMessageType(12).build();

            UIManager.INSTANCE.appendSystemMessageToChatArea(model);
            ChatWindowEventHook.dispatchEvent(ChatWindowEvent.CHAT_WINDOW_EVENT_QUEUE);
        } else {
            UIManager.INSTANCE.showQueueInterface(queueNo);
        }
    }


    /**
     * Shows the same screen as a decline but leaves the chat state unchanged.
     */
    private void onChatRequestOfflineWindow() {
        UIManager.INSTANCE.showChatRequestDeclinedInterface();
    }

    private void onChatRequestDeclined() {
        ChatSession.INSTANCE.setChatState(ChatState.IDLE);
        UIManager.INSTANCE.showChatRequestDeclinedInterface();
    }

    /**
     * Makes feedback and end behave alike: both set FEEDBACK and show the form.
     */
    private void onChatInFeedbackState() {
       onChatFinished();
    }

    private void onChatFinished() {

        ChatSession.INSTANCE.setChatState(ChatState.FEEDBACK);
        UIManager.INSTANCE.showFeedBackForm();
    }
}
