/*
 * Describes one chat message and builds it through a fluent Builder. Callers set fields on
 * ChatModel.Builder, and each with* setter returns the same builder so calls can be chained.
 * build() then passes the builder to the private constructor, whose init block copies every field
 * across. Integer statuses default to -1 and the bot action to NONE when they are never set, and
 * all fields stay mutable after building.
 */
package com.elvalio.revechatsdk.model.chat

import com.elvalio.revechatsdk.utils.BotActionType

/**
 * The constructor is private, so code outside this class can create an instance only through
 * Builder.build().
 */
class ChatModel private constructor(builder: Builder) {
    var messageType = -1
    var pktType = -1
    var uploadStatus = -1
    var downloadStatus = -1
    var botActionType: BotActionType = BotActionType.NONE
    var pearId: String? = null
    var pearName: String? = null
    var message: String? = null
    /**
     * This is nullable here, but a model from build() always gets a value because
     * Builder.messageTime is a non-null Long starting at 0.
     */
    var messageTime: Long? = null
    var isSent: Boolean = false
    var isSeen: Boolean = false
    var senderName: String? = null
    var deliveryStatus: String? = null
    var messageId: String? = null
    var receivedTimestamp: Long? = null
    var vsId: String? = null
    var profilePicture: String? = null
    var stackedMessage: Boolean = false

    /**
     * Each property takes the builder's value at build time, so later changes to the builder do
     * not reach this model.
     */
    init {
        pearId = builder.pearId
        pearName = builder.pearName
        message = builder.message
        messageTime = builder.messageTime
        messageType = builder.messageType
        isSent = builder.isSent
        isSeen = builder.isSeen
        senderName = builder.senderName
        deliveryStatus = builder.deliveryStatus
        messageId = builder.messageId
        receivedTimestamp = builder.receivedTimestamp
        vsId = builder.vsId
        pktType = builder.pktType
        uploadStatus = builder.uploadStatus
        downloadStatus = builder.downloadStatus
        botActionType = builder.botActionType
        profilePicture = builder.profilePicture
        stackedMessage = builder.stackedMessage
    }

    /**
     * Prints only a subset of fields, leaving out pktType, uploadStatus, downloadStatus and
     * stackedMessage. The message is wrapped in quotes, so a null prints as 'null'.
     */
    override fun toString(): String {
        return "ChatModel(pearId=$pearId, pearName=$pearName, message='$message', " +
                "messageTime=$messageTime, messageType=$messageType, isSent=$isSent, " +
                "isSeen=$isSeen, senderName=$senderName, deliveryStatus=$deliveryStatus, " +
                "messageId=$messageId, receivedTimestamp=$receivedTimestamp, vsId=$vsId, " +
                "botActionType = $botActionType, profilePicture = $profilePicture)"
    }

    /**
     * The builder's fields are public vars and can also be set directly. One builder can call
     * build() several times, giving separate models with the same values.
     */
    class Builder {
        var messageType = -1
        var pktType = -1
        var uploadStatus = -1
        var downloadStatus = -1
        var botActionType: BotActionType = BotActionType.NONE
        var pearId: String? = null
        var pearName: String? = null
        var message: String? = null
        /**
         * Starts at 0 rather than null, so an unset time reaches the model as 0.
         */
        var messageTime: Long = 0
        var isSent: Boolean = false
        var isSeen: Boolean = false
        var senderName: String? = null
        var deliveryStatus: String? = null
        var messageId: String? = null
        var receivedTimestamp: Long? = null
        var vsId: String? = null
        var profilePicture: String? = null
        var stackedMessage: Boolean = false

        fun withStackedMessage(stackedMessage: Boolean): Builder {
            this.stackedMessage = stackedMessage
            return this
        }

        fun withUploadStatus(uploadStatus: Int): Builder {
            this.uploadStatus = uploadStatus
            return this
        }

        fun withDownloadStatus(downloadStatus: Int): Builder {
            this.downloadStatus = downloadStatus
            return this
        }

        fun withBotActionType(actionType: BotActionType): Builder {
            this.botActionType = actionType
            return this
        }

        fun withPktType(pktType: Int): Builder {
            this.pktType = pktType
            return this
        }

        /**
         * Stores the value into vsId; the model has no property named sessionId.
         */
        fun withSessionId(vsId: String?): Builder {
            this.vsId = vsId
            return this
        }

        fun withReceivedTimeStamp(receivedTimestamp: Long?): Builder {
            this.receivedTimestamp = receivedTimestamp
            return this
        }

        fun withMessageId(messageId: String?): Builder {
            this.messageId = messageId
            return this
        }

        fun withDeliveryStatus(deliveryStatus: String?): Builder {
            this.deliveryStatus = deliveryStatus
            return this
        }

        /**
         * Takes a non-null name even though senderName is nullable, so Kotlin callers cannot clear
         * the field through this method.
         */
        fun withSenderName(name: String): Builder {
            this.senderName = name
            return this
        }

        fun withIsSeen(isSeen: Boolean): Builder {
            this.isSeen = isSeen
            return this
        }

        fun withIsSent(isSent: Boolean): Builder {
            this.isSent = isSent
            return this
        }

        fun withMessageType(messageType: Int): Builder {
            this.messageType = messageType
            return this
        }

        fun withMessageTime(messageTime: Long): Builder {
            this.messageTime = messageTime
            return this
        }

        fun withMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun withPearName(pearName: String?): Builder {
            this.pearName = pearName
            return this
        }

        fun withPearId(pearId: String?): Builder {
            this.pearId = pearId
            return this
        }

        fun withProfilePicture(profilePicture: String?): Builder {
            this.profilePicture = profilePicture
            return this
        }

        fun build(): ChatModel {
            return ChatModel(this)
        }
    }
}
