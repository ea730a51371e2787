package com.elvalio.revechatsdk.ui;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

import com.elvalio.revechatsdk.data.local.sdkDatabase.SdkDatabase;
import com.elvalio.revechatsdk.data.local.sdkDatabase.repository.ChatRepository;
import com.elvalio.revechatsdk.model.chat.ChatAgent;
import com.elvalio.revechatsdk.model.chat.ChatModel;
import com.elvalio.revechatsdk.model.message.AcknowledgementMessage;
import com.elvalio.revechatsdk.model.message.ChatMessage;
import com.elvalio.revechatsdk.ui.notification.DirectReplyNotificationUtil;
import com.elvalio.revechatsdk.utils.LastMessageInfo;
import com.elvalio.revechatsdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns chat packets into chat rows and stores them (the chat list shows what is stored), and
 * tells the visitor of messages while the chat is hidden.
 */
public final class ChatMessageTask {
    private static final String TAG = "ChatMessageTask";

    private ChatMessageTask() {
    }

    public static void insertMessage(Context context, ChatModel chatModel) {
        ChatRepository.Companion.getInstance().createChatLog(chatModel);
    }

    /** A message of the session's history; stored once, like any other. */
    public static void insertPendingMessage(Context context, ChatModel chatModel) {
        ChatRepository.Companion.getInstance().createChatLog(chatModel);
    }

    public static void insertBotMessage(ChatModel chatModel) {
        ChatRepository.Companion.getInstance().createBotLog(chatModel);
    }

    public static void clearAllChatNew() {
        ChatRepository.Companion.getInstance().clearAllChat();
        LastMessageInfo.INSTANCE.resetInfo();
    }

    /**
     * The agent's message as a row: type 2 text, 7 a file with a thumbnail, 8 another file. A
     * file's body is kept as the JSON object of the packet.
     */
    public static ChatModel createReceivingMessage(ChatMessage chatMessage, String messageText) throws JSONException {
        String body = String.valueOf(chatMessage.getBody());
        int messageType = 2;
        if (chatMessage.getType() != 18) {
            JSONObject file = new JSONObject(messageText).getJSONObject("body");
            body = file.toString();
            messageType = file.has("thumb") ? 7 : 8;
        }
        long time = parseTime(chatMessage.getTimestamp());
        String agentName = ChatAgent.INSTANCE.getAgentName();
        return new ChatModel.Builder()
                .withPearId(chatMessage.getFrom())
                .withPearName(agentName)
                .withSenderName(agentName == null ? "" : agentName)
                .withMessage(body)
                .withMessageTime(time)
                .withMessageType(messageType)
                .withPktType(chatMessage.getType())
                .withMessageId(chatMessage.getMessageId())
                .withSessionId(chatMessage.getVsId())
                .withReceivedTimeStamp(System.currentTimeMillis())
                .withProfilePicture(ChatAgent.INSTANCE.getProfilePicture())
                .withStackedMessage(LastMessageInfo.INSTANCE.stack(chatMessage.getFrom(), time))
                .build();
    }

    /** The visitor's own message as a row (type 1), sent and waiting for the server's receipt. */
    public static ChatModel createSendingMessage(ChatMessage chatMessage) {
        long time = parseTime(chatMessage.getTimestamp());
        return new ChatModel.Builder()
                .withPearId(chatMessage.getTo())
                .withMessage(String.valueOf(chatMessage.getBody()))
                .withMessageTime(time)
                .withMessageType(1)
                .withPktType(chatMessage.getType())
                .withMessageId(chatMessage.getMessageId())
                .withSessionId(chatMessage.getVsId())
                .withIsSent(true)
                .withDeliveryStatus("SENT")
                .withStackedMessage(LastMessageInfo.INSTANCE.stack(chatMessage.getFrom(), time))
                .build();
    }

    /** The message to show while the chat is hidden, added to the conversation notification. */
    public static void showMessageNotification(Context context, ChatModel chatModel) {
        DirectReplyNotificationUtil.chatMessages.add(chatModel);
        DirectReplyNotificationUtil.showReplyMessageNotification(context, DirectReplyNotificationUtil.chatMessages);
    }

    /**
     * The server's receipt of a sent message. Rows keep their status; the result is how many
     * stored rows the receipt names (0 when the message is unknown here).
     */
    public static int updateMessage(Context context, AcknowledgementMessage acknowledgementMessage) {
        Logger.i(TAG, "receipt of " + acknowledgementMessage.getMessageId());
        return SdkDatabase.get().chatDao().getMessageIdCount(acknowledgementMessage.getMessageId());
    }

    /** The notification sound, for a message that arrives while the chat shows. */
    public static void playSound(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    private static long parseTime(String timestamp) {
        try {
            return Long.parseLong(timestamp);
        } catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }
}
