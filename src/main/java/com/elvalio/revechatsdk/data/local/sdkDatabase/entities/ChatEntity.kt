package com.elvalio.revechatsdk.data.local.sdkDatabase.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvalio.revechatsdk.utils.BotActionType
import com.elvalio.revechatsdk.utils.MimeType

/**
 * One row of the chat list (table Chat). message_type: 1 the visitor's, 2 the agent's, 3 system,
 * 4 agent status, 5 feedback, 6 typing, 7 call info, 50 bot. is_uploaded: 0 pending,
 * 3 uploading, 2 failed, 1 done.
 */
@Entity(tableName = "Chat")
data class ChatEntity(
    @ColumnInfo(name = "account_id") val accountId: String?,
    @ColumnInfo(name = "peer_id") val peerId: String?,
    @ColumnInfo(name = "time") val time: Long?,
    @ColumnInfo(name = "message") val message: String?,
    @ColumnInfo(name = "message_type") val messageType: Int?,
    @ColumnInfo(name = "delivery_status") val deliveryStatus: Int?,
    @ColumnInfo(name = "sender_name") val senderName: String?,
    @ColumnInfo(name = "message_id") val messageId: String?,
    @ColumnInfo(name = "mime_type") val mimeType: MimeType?,
    @ColumnInfo(name = "bot_action_type") val botActionType: BotActionType?,
    @ColumnInfo(name = "is_uploaded") val isUploaded: Int?,
    @ColumnInfo(name = "is_downloaded") val isDownloaded: Int?,
    @ColumnInfo(name = "profile_picture") val profilePicture: String?,
    val botReplyDone: Boolean = false,
    val stackedMessage: Boolean? = false,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
