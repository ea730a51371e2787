/*
 * Handles the call broadcasts sent from call notifications. The call_action extra chooses between
 * accepting and cancelling, and the Intent action carries the call type (voice, video or screen).
 * Cancelling sends a bye if a WebRTC call is running, or a reject otherwise. It then releases
 * WebRTCHandler resources, stores a rejection line in the chat and returns to the chat screen.
 * Accepting copies the caller, conversation id and SDP from WebRTCHandler.conversationMessage into
 * the shared WebRTCHandler state, then sends ringing and opens the incoming-call window.
 */
package com.elvalio.revechatsdk.ui.notification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.message.factory.MessageFactory
import com.elvalio.revechatsdk.message.sender.MessageSender
import com.elvalio.revechatsdk.model.chat.ChatModel
import com.elvalio.revechatsdk.ui.ChatMessageTask
import com.elvalio.revechatsdk.ui.UIManager
import com.elvalio.revechatsdk.utils.Logger
import com.elvalio.revechatsdk.webrtc.WebRTCHandler

class DirectReplyCallReceiver() :  BroadcastReceiver() {

    private lateinit var ctx: Context
    private val conversationInfo = WebRTCHandler.INSTANCE
    private val messageFactory = MessageFactory.INSTANCE

    override fun onReceive(context: Context, resultsFromIntent: Intent) {

        ctx = context

        // A missing extra becomes the string "null" through toString(). That matches neither
        // branch, so only the notification removal below runs.
        if (resultsFromIntent?.getStringExtra("call_action").toString().equals(other = "call_accept", ignoreCase = true)) {
            Logger.d(TAG, "onReceive: CALL_ACCEPT")
            resultsFromIntent?.action?.let {
                acceptCall(it)
            }
        } else if (resultsFromIntent?.getStringExtra("call_action").toString().equals(other = "call_cancel", ignoreCase = true)) {
            Logger.d(TAG, "onReceive: CALL_CANCEL")
            resultsFromIntent?.action?.let {
                // The action is the call type set by DirectReplyNotificationUtil.actionIntent. Any
                // other action is ignored.
                when (it) {
                    "voice" -> {
                        Logger.d(TAG, "onReceive CALL_CANCEL: CALL_TYPE_VOICE")
                        cancelCall(context,context.getString(R.string.revechatsdk_voice_call_rejected))
                    }
                    "video" -> {
                        Logger.d(TAG, "onReceive CALL_CANCEL: CALL_TYPE_VIDEO")
                        cancelCall(context,context.getString(R.string.revechatsdk_video_call_rejected))
                    }
                    "screen" -> {
                        Logger.d(TAG, "onReceive CALL_CANCEL: CALL_TYPE_SCREEN")
                        cancelCall(context,context.getString(R.string.revechatsdk_remote_screen_rejected))
                    }
                }
            }
        }

        // remove the call notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This runs after every broadcast, whichever branch ran. Below API 23 the call
            // notification is left in place.
            context.getSystemService(NotificationManager::class.java).cancel(DirectReplyNotificationUtil.NOTIFICATION_CALL_REPLY_ID)
        }
    }

    private fun cancelCall(context: Context, cancelMessage :String) {

        // A running call is ended with a bye. A call that has not been answered is refused with a
        // reject, and releaseDtmfTone is called first.
        if (conversationInfo.isWebRTCCallRunning()) {
            var byeMessage = messageFactory.createByeMessage(
                conversationInfo.caller,
                conversationInfo.conversationId
            )
            MessageSender.send(byeMessage)
        }else{
            conversationInfo.releaseDtmfTone()
            val rejectMessage = messageFactory.createRejectMessage(
                conversationInfo.caller,
                conversationInfo.conversationId
            )
            MessageSender.send(rejectMessage)

        }

        // Both paths reach this point after their message has been sent. The rejection text is
        // then stored, and the chat screen is shown.
        conversationInfo.releaseResource()

        insertCallNotification(context, cancelMessage)
        UIManager.INSTANCE.showChattingInterface()

    }

    /**
     * callType is the Intent action and goes unchanged into the ringing message. While a video
     * call is running, the new call is rejected using the stanza's sender and conversation id, and
     * no state is changed.
     */
    private fun acceptCall(callType: String) {
        if (conversationInfo.isVideoCallRunning()) {
            val rejectMessage = MessageFactory.INSTANCE.createRejectMessage(
                WebRTCHandler.conversationMessage.stanza.from,
                WebRTCHandler.conversationMessage.stanza.conversationId
            )
            MessageSender.send(rejectMessage)
            return
        }

        // These fields are filled before the ringing message is built, because
        // createRingingMessage reads caller and conversationId back from them.
        conversationInfo.callOriginator = 1
        conversationInfo.callStatus = "Incoming Call"
        conversationInfo.conversationId = WebRTCHandler.conversationMessage.stanza.conversationId
        conversationInfo.caller = WebRTCHandler.conversationMessage.stanza.from
        conversationInfo.sdp = WebRTCHandler.conversationMessage.stanza.content.sdp

        val ringingMessage = MessageFactory.INSTANCE.createRingingMessage(
            conversationInfo.caller,
            conversationInfo.conversationId,
            callType
        )
        MessageSender.send(ringingMessage)
        UIManager.INSTANCE.showIncomingCallWindow()
    }

    private fun insertCallNotification(context: Context, callStatusMsg: String){

        // Stores the status text as a chat entry of type 4, stamped with the current time, so the
        // rejection shows in the conversation.
        ChatMessageTask.insertMessage(
            context,

            ChatModel.Builder().withMessage(callStatusMsg)
                .withMessageTime(System.currentTimeMillis())
                .withMessageType(4)
                .build()
        )
    }

    companion object {
        private const val TAG = "DirectReplyCallReceiver"
    }
}
