/*
 * Turns incoming chat models into ChatEntity rows and stores them through SdkDatabase's chatDao,
 * and passes paging, counting, clearing and status-update calls straight to that DAO. Bot messages
 * go through createBotLog and other messages through createChatLog. In both, message types 9 and
 * 10 go to typing handling, while every other type first clears the typing row and then builds an
 * entity. That entity is inserted only when its message id is not already stored. One shared
 * instance is reached through the companion's lazy property.
 */
package com.elvalio.revechatsdk.data.local.sdkDatabase.repository

import android.util.Log
import androidx.paging.DataSource
import com.elvalio.revechatsdk.data.local.sdkDatabase.SdkDatabase
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.model.ClientInfo
import com.elvalio.revechatsdk.model.chat.ChatAgent
import com.elvalio.revechatsdk.model.chat.ChatModel
import com.elvalio.revechatsdk.utils.BotActionType
import com.elvalio.revechatsdk.utils.MimeType
import com.elvalio.revechatsdk.utils.MimeTypeUtil
import com.elvalio.revechatsdk.utils.Utils
import java.util.UUID
import org.json.JSONObject

/**
 * The private constructor means callers use ChatRepository.instance, so every caller shares the
 * same repository.
 */
class ChatRepository private constructor() {

    /**
     * Bot entry point: type 9 stores a typing row, type 10 removes it, and anything else is mapped
     * by chatEntityFromChatModelForBot and inserted unless its id is a duplicate.
     */
    fun createBotLog(chatModel: ChatModel) {
        Log.i(TAG, "[ChatRepository] createChatLog chatModel = $chatModel");

        // message types 9 and 10 are typing notifications
        if (chatModel.messageType == 9 || chatModel.messageType == 10) {
            handleTypingNotification(chatModel);
        } else {
            // The typing row is cleared before a real message is stored, so the indicator does not
            // stay next to the reply it announced.
            deleteTypingNotification();
            val entity: ChatEntity = chatEntityFromChatModelForBot(chatModel);
            // A model without a messageId gets a fresh random UUID, so it never matches an
            // existing row and is always inserted.
            if (!isMessageIdExists(entity.messageId)) {
                SdkDatabase.get().chatDao().insert(entity);
            }
        }
    }

    fun updateReply(messageId: String) {
        SdkDatabase.get().chatDao().updateReply(messageId)
    }

    /**
     * Bot mapping keeps the raw messageType as the tag and always uses status 1. The mime type
     * stays None unless the bot action is Text, so a Text action whose message contains a link
     * becomes Link.
     */
    private fun chatEntityFromChatModelForBot(chatModel: ChatModel): ChatEntity {

        val clientID: String? = ClientInfo.INSTANCE.accountId;
        val participant: String? = chatModel.pearId;
        val timestamp = chatModel.messageTime;
        val body: String? = chatModel.message;
        val pktType = chatModel.pktType;
        val mTag = chatModel.messageType;
        val senderName: String? = chatModel.senderName;
        var msgId = chatModel.messageId;
        if (msgId == null) {
            msgId = UUID.randomUUID().toString();
        }

        var mimeType = MimeType.None;
        if (chatModel.botActionType === BotActionType.Text) {
            if (Utils.containsLink(chatModel.message)) {
                mimeType = MimeType.Link;
            } else {
                mimeType = MimeType.Text;
            }
        }
        val botActionType = chatModel.botActionType;
        val uploadStatus = chatModel.uploadStatus;
        val downloadStatus = chatModel.downloadStatus;
        val profilePicture = chatModel.profilePicture;

        // Status 1 here is the same value the user-message path gives when deliveryStatus is
        // "SENT".
        val entity = ChatEntity(
            clientID,
            participant,
            timestamp,
            body,
            mTag,
            1,
            senderName,
            msgId,
            mimeType,
            botActionType,
            uploadStatus,
            downloadStatus,
            profilePicture
        );

        return entity;
    }

    /**
     * User and agent entry point: same typing split and duplicate check as createBotLog, but
     * mapping goes through chatEntityFromChatModel.
     */
    fun createChatLog(chatModel: ChatModel) {

        Log.i(TAG, "[ChatRepository] createChatLog chatModel = $chatModel");

        // message types 9 and 10 are typing notifications
        if (chatModel.messageType == 9 || chatModel.messageType == 10) {
            handleTypingNotification(chatModel)
        } else {
            deleteTypingNotification();
            val entity: ChatEntity = chatEntityFromChatModel(chatModel);
            if (!isMessageIdExists(entity.messageId)) {
                SdkDatabase.get().chatDao().insert(entity)
            }
        }
    }

    /**
     * Callers only reach this with type 9 or 10, so the else branch means type 10 and removes the
     * indicator.
     */
    private fun handleTypingNotification(chatModel: ChatModel) {
        if (chatModel.messageType == 9) {
            showTypingNotification(chatModel)
        } else {
            deleteTypingNotification()
        }
    }

    /**
     * Builds the typing row with tag 6, Text mime type and the current agent's name as sender.
     * Status is 1 only for an exact, case-sensitive "SENT"; any other value gives 2.
     */
    private fun showTypingNotification(chatModel: ChatModel) {
        val clientID: String? = ClientInfo.INSTANCE.accountId;
        val participant: String? = chatModel.pearId;
        val timestamp = chatModel.messageTime;
        val body: String? = chatModel.message;
        val pktType = chatModel.pktType;
        val uploadStatus = chatModel.uploadStatus;
        val downloadStatus = chatModel.downloadStatus;
        val status = if (chatModel.deliveryStatus.equals("SENT", false)) {
            1
        } else {
            2
        };
        val sender: String? = ChatAgent.INSTANCE.agentName
        var msgId = chatModel.messageId;
        if (msgId == null) {
            msgId = UUID.randomUUID().toString();
        }

        val mimeType = MimeType.Text;
        val botActionType = BotActionType.NONE;
        val profilePicture = chatModel.profilePicture;

        // stored with message type 6 (typing indicator)
        val entity = ChatEntity(clientID, participant, timestamp, body, 6, status,
                sender, msgId, mimeType, botActionType, uploadStatus, downloadStatus, profilePicture);
        // The old typing row is deleted before the new one is inserted, so each type-9
        // notification replaces the previous indicator.
        deleteTypingNotification();
        SdkDatabase.get().chatDao().insert(entity);
    }

    fun deleteTypingNotification() {
        SdkDatabase.get().chatDao().deleteTypingNotification();
    }

    /**
     * Maps a non-bot model, and the tag decides both how the row is classified and who it is shown
     * as from.
     */
    private fun chatEntityFromChatModel(chatModel: ChatModel): ChatEntity {

        Log.i(TAG, "chatEntityFromChatModel chatModel = $chatModel")

        val clientID: String? = ClientInfo.INSTANCE.accountId;
        val participant: String? = chatModel.pearId;
        val timestamp = chatModel.messageTime;
        val body: String? = chatModel.message;
        val pktType = chatModel.pktType;
        val uploadStatus = chatModel.uploadStatus;
        val downloadStatus = chatModel.downloadStatus;
        val stackedMessage = chatModel.stackedMessage;


        // Source type to stored tag: 1, 3 and 5 become 1, 4 stays 4, 13 becomes 7, 12 becomes 3,
        // 11 becomes 5, and anything else, such as 2, becomes 2.
        val mTag: Int = when {
            (chatModel.messageType == 1) -> 1;
            (chatModel.messageType == 5) -> 1;
            (chatModel.messageType == 3) -> 1;
            (chatModel.messageType == 4) -> 4;
            (chatModel.messageType == 13) -> 7;
            (chatModel.messageType == 12) -> 3;
            (chatModel.messageType == 11) -> 5
            else -> 2
        }
        val status = if (chatModel.deliveryStatus.equals("SENT", false)) {
            1
        } else {
            2
        };
        // Only tag 1 rows (source types 1, 3 and 5) are labelled "Me"; all others carry the
        // agent's name.
        val sender = if (mTag == 1) "Me" else ChatAgent.INSTANCE.agentName
        var msgId = chatModel.messageId;
        if (msgId == null) {
            msgId = UUID.randomUUID().toString();
        }


        var mimeType = MimeType.Text;
        // For packet type 117 the message body is parsed as JSON and the mime type comes from its
        // "image" value. Bad JSON or a missing key leaves the type as Text.
        if (chatModel.pktType == 117) {

            try {
                val objJson = JSONObject(chatModel.message);
                if (objJson.has("image")) {
                    val imageSrcTemp = objJson.getString("image");
                    mimeType = MimeTypeUtil.getMimeType(imageSrcTemp);
                    Log.i(TAG, "mimeType for file packet = $mimeType");
                }
            } catch (e: Exception) {
                Log.i(TAG, "Exception in mime type")
            }
        } else if (chatModel.pktType == 18) {
            if (Utils.containsLink(chatModel.message)) {
                mimeType = MimeType.Link;
            } else {
                mimeType = MimeType.Text;
            }
        }
        val botActionType = BotActionType.NONE;
        val profilePicture = chatModel.profilePicture;

        // Unlike the bot entity, this one also gets false and stackedMessage as the two trailing
        // arguments.
        var entity = ChatEntity(clientID, participant, timestamp, body, mTag, status, sender, msgId, mimeType, botActionType, uploadStatus, downloadStatus, profilePicture, false, stackedMessage);

        return entity;
    }

    /**
     * Returns the DAO's paged source factory unchanged, for a paging list to observe.
     */
    fun getAllLivedPagedMessage(): DataSource.Factory<Int, ChatEntity> {
        return SdkDatabase.get().chatDao().getAllLivedPagedMessage();
    }

    fun clearAllChat() {
        SdkDatabase.get().chatDao().clearAllChat();
    }

    /**
     * Treats any count above zero as a duplicate. This check runs before each non-typing insert.
     */
    private fun isMessageIdExists(msgId: String?): Boolean {
        return SdkDatabase.get().chatDao().getMessageIdCount(msgId) > 0
    }

    fun updateUploadStatus(status: Int, messageId: String) {
        SdkDatabase.get().chatDao().updateUploadStatus(status, messageId)
    }

    // used for counting no. of messages in database
    fun getCountOfMessages(): Int {
        return SdkDatabase.get().chatDao().getMessageCount()
    }

    companion object {
        const val TAG = "ChatRepository";
        /**
         * Kotlin's default lazy is synchronized, so the first access creates the single instance
         * once even across threads.
         */
        val instance: ChatRepository by lazy { ChatRepository() }
    }
}
