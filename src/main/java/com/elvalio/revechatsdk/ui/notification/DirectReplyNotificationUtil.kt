/*
 * Builds and posts the SDK's notifications. There are three kinds: a conversation-style message
 * notification with an inline reply, an incoming-call notification with Cancel and Accept actions,
 * and a plain ringing notification. createReplyNotificationChannels must run first. It assigns the
 * NotificationManager that every show method posts through, and on API 26+ it creates the two
 * channels they use. Replies go to DirectReplyMessageReceiver under KEY_TEXT_REPLY, and Cancel
 * goes to DirectReplyCallReceiver as a broadcast. Accept and content taps open ReveChatActivity.
 * Each kind has a fixed notification id, so a new post replaces the earlier one of the same kind.
 */
package com.elvalio.revechatsdk.ui.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput

import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.model.chat.ChatModel
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.utils.Logger

import kotlin.jvm.JvmStatic

object DirectReplyNotificationUtil {

    /**
     * This is the RemoteInput key under which the typed reply text comes back. It is public, so it
     * can be read outside this object.
     */
    const val KEY_TEXT_REPLY = "key_text_reply"
    /**
     * Because the id is fixed, each message notification replaces the previous one rather than
     * stacking.
     */
    private const val NOTIFICATION_TEXT_REPLY_ID = 1010

    /**
     * The request codes let the system tell PendingIntents apart when their Intents would
     * otherwise compare as equal.
     */
    private const val CALL_CANCEL_REQUEST_CODE = 101
    private const val INCOMING_CALL_REQUEST_CODE = 102
    private const val RINGING_CALL_REQUEST_CODE = 103
    private const val CHANNEL_REPLY_MESSAGE = "Reply_Message_Channel"
    /**
     * DirectReplyCallReceiver cancels this id after handling any call broadcast.
     */
    const val NOTIFICATION_CALL_REPLY_ID = 2020
    const val NOTIFICATION_RING_ID = 3030

    private const val CHANNEL_REPLY_CALL = "Reply_Call_Channel"

    private const val TAG = "NotificationUtil"

    @JvmField
    var chatMessages: MutableList<ChatModel> = mutableListOf()

    /**
     * Assigned in createReplyNotificationChannels. Until then every notify call here does nothing.
     */
    private var manager: NotificationManager? = null

    /**
     * Set to true when a ringing notification is posted. Nothing in this object sets it back to
     * false.
     */
    @JvmField
    var isCallAcceptFromNotification = false
    @JvmField
    var isRinging = false

    /**
     * Overwritten on each actionIntent call, so it holds only the most recent cancel Intent.
     */
    private lateinit var broadcastIntent: Intent

    /**
     * The message channel has high importance and the call channel low importance. Below API 26
     * only the manager is assigned. Calling this again registers the same two channel ids again
     * rather than adding new channels.
     */
    @JvmStatic
    fun createReplyNotificationChannels(context: Context) {
        manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val replyMsgChannel = NotificationChannel(
                CHANNEL_REPLY_MESSAGE,
                "Reply Message Channel",
                NotificationManager.IMPORTANCE_HIGH
            )

            replyMsgChannel.description = "This is Reply Message Channel"
            replyMsgChannel.setShowBadge(false)

            val replyCallChannel = NotificationChannel(
                CHANNEL_REPLY_CALL,
                "Reply Call Channel",
                NotificationManager.IMPORTANCE_LOW
            )

            replyCallChannel.description = "This is Reply Call Channel"
            replyCallChannel.setShowBadge(false)

            manager?.createNotificationChannel(replyMsgChannel)
            manager?.createNotificationChannel(replyCallChannel)
        }
    }

    @JvmStatic
    /*For showing message*/
    fun showReplyMessageNotification(context: Context, chatModels: List<ChatModel>) {

        val contentIntent = Intent(context, ReveChatActivity::class.java).apply {

            putExtra("notification_call_type","call_type_message")
        }
        // FLAG_IMMUTABLE is added only from API 23. On a tap, ReveChatActivity receives
        // notification_call_type set to call_type_message.
        val contentPendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    context, 0, contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context, 0, contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        val remoteInput = RemoteInput.Builder(DirectReplyNotificationUtil.KEY_TEXT_REPLY)
            .setLabel("Your answer...")
            .build()

        /**
         * Intent to process the reply text sent back
         */
        var replyIntent: Intent? = null
        var replyPendingIntent: PendingIntent? = null

        // Below API 24 no reply Intent is built, so the Reply action is attached with a null
        // PendingIntent. From API 24 the PendingIntent is mutable, because the system has to add
        // the RemoteInput result to it when a reply is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            replyIntent = Intent(
                context,
                DirectReplyMessageReceiver::class.java
            )

            replyPendingIntent =
                PendingIntent.getBroadcast(
                    context, 0, replyIntent, PendingIntent.FLAG_MUTABLE
                )
        }

        val action = NotificationCompat.Action.Builder(
            R.drawable.ic_baseline_send_24,
            context.getString(R.string.revechatsdk_reply), replyPendingIntent
        )
            .addRemoteInput(remoteInput)
            .build()

        val messagingStyle =
            NotificationCompat.MessagingStyle(context.getString(R.string.revechatsdk_me))

        messagingStyle.conversationTitle = context.getString(R.string.revechatsdk_conversation)

        for (chatMessage in chatModels) {

            Log.i(
                "dev-test",
                "[DirectReplyNotification] chatMessage.message = ${chatMessage.message}"
            )
            Log.i(
                "dev-test",
                "[DirectReplyNotification] chatMessage.messageType = ${chatMessage.messageType}"
            )
            // Only type 2 entries show their own text. Every other type shows a fixed line. For
            // example, a type 2 entry "Hi" shows "Hi", while a type 3 entry shows "You have
            // received a file".
            var message = chatMessage.message
            if (chatMessage.messageType != 2) {
                message = "You have received a file"
            }

            // messageTime must be set on every entry. If it is null, !! throws, and no
            // notification is posted.
            messagingStyle.addMessage(
                NotificationCompat.MessagingStyle.Message(
                    message,
                    chatMessage.messageTime!!,
                    chatMessage.pearName
                )
            )
        }

        val newReplyNotificationBuilder =
            NotificationCompat.Builder(context, CHANNEL_REPLY_MESSAGE)
                .setSmallIcon(R.drawable.ic_baseline_message_24)
                .setStyle(messagingStyle)
                .addAction(action)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory("msg")
                .setContentIntent(contentPendingIntent)
                .setAutoCancel(true)

        val newMessageNotification = newReplyNotificationBuilder.build()

        // Each call replaces the whole displayed conversation with the list passed in. Nothing is
        // posted while manager is null.
        manager?.notify(NOTIFICATION_TEXT_REPLY_ID, newMessageNotification)
    }

    /**
     * Posts on the high-importance message channel, not the call channel. Accept opens
     * ReveChatActivity with notification_call_type set to callType. Tapping the body opens it with
     * incoming_call. Cancel broadcasts call_cancel to DirectReplyCallReceiver, with callType as
     * the action.
     */
    @JvmStatic
    fun showReplyCallNotification(context: Context, agentName: String, message: String, callType: String) {
        val callIntent = Intent(
            context,
            ReveChatActivity::class.java
        ).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            .putExtra("notification_call_type",callType)

        val incomingCallIntent = Intent(
            context,
            ReveChatActivity::class.java
        ).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            .putExtra("notification_call_type","incoming_call")

        Logger.d(TAG, "sendReplyCallChannelNotification $agentName $message $callType")

        val callPendingIntent = PendingIntent.getActivity(
            context,
            0,
            callIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val incomingCallPendingIntent = PendingIntent.getActivity(
            context,
            INCOMING_CALL_REQUEST_CODE,
            incomingCallIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // An unrecognised call type falls back to the account icon. The ringing notification below
        // uses the same choice.
        val builder =
            NotificationCompat.Builder(context, CHANNEL_REPLY_MESSAGE)
                .setSmallIcon(
                    when (callType) {
                        "screen" -> R.drawable.ic_screen_share
                        "voice" -> R.drawable.ic_baseline_call_24
                        "video" -> R.drawable.revechatsdk_ic_menu_video
                        else -> R.drawable.ic_baseline_account_circle_24
                    }
                )
                .setContentTitle(agentName)
                .setContentText(message)
                .addAction(
                    R.drawable.ic_outline_cancel_24,
                    context.getString(R.string.revechatsdk_common_cancel),
                    actionIntent(context, callType,"call_cancel", CALL_CANCEL_REQUEST_CODE)
                )
                .addAction(
                    R.drawable.ic_outline_check_circle_outline_24,
                    context.getString(R.string.revechatsdk_accept),
                    callPendingIntent
                )
                .setContentIntent(incomingCallPendingIntent)
                .setSubText("Incoming...")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)

        val notification: Notification = builder.build()

        manager?.notify(NOTIFICATION_CALL_REPLY_ID, notification)
    }

    /**
     * The call type is placed in the Intent action, where DirectReplyCallReceiver switches on it,
     * and the accept or cancel choice goes into the call_action extra. The PendingIntent is
     * immutable from API 23; below that it uses no flags.
     */
    private fun actionIntent(context: Context, callType: String,action: String, requestCode: Int): PendingIntent {
        broadcastIntent = Intent(context, DirectReplyCallReceiver::class.java).apply {
            putExtra("call_action",action)
            setAction(callType)
        }

      val actionIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(
                context,
                requestCode,
                broadcastIntent,
                PendingIntent.FLAG_IMMUTABLE

            )
        } else {
            PendingIntent.getBroadcast(
                context,
                requestCode,
                broadcastIntent,
                0

            )
        }

        return actionIntent
    }
    /**
     * Posts on the low-importance call channel with no actions. A tap opens ReveChatActivity with
     * no extras. isCallAcceptFromNotification is set before anything else.
     */
    @JvmStatic
    fun showRingingCallNotification(context: Context, agentName: String, message: String, callType: String) {
       isCallAcceptFromNotification = true

        val incomingCallIntent =
            Intent(context, ReveChatActivity::class.java)


        Logger.d(TAG, "sendReplyCallChannelNotification $agentName $message $callType")

        // Without FLAG_UPDATE_CURRENT, an existing PendingIntent with request code 103 is reused
        // unchanged.
        val incomingCallPendingIntent = PendingIntent.getActivity(
            context,
            RINGING_CALL_REQUEST_CODE,
            incomingCallIntent,
            PendingIntent.FLAG_MUTABLE
        )

        val builder =
            NotificationCompat.Builder(context, CHANNEL_REPLY_CALL)
                .setSmallIcon(
                    when (callType) {
                        "screen" -> R.drawable.ic_screen_share
                        "voice" -> R.drawable.ic_baseline_call_24
                        "video" -> R.drawable.revechatsdk_ic_menu_video
                        else -> R.drawable.ic_baseline_account_circle_24
                    }
                )
                .setContentTitle(agentName)
                .setContentIntent(incomingCallPendingIntent)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)

        val notification: Notification = builder.build()

        // This id differs from NOTIFICATION_CALL_REPLY_ID, so a ringing notification and an
        // incoming-call notification can be shown at the same time. DirectReplyCallReceiver
        // cancels only the incoming-call one.
        manager?.notify(NOTIFICATION_RING_ID, notification)
    }
}
