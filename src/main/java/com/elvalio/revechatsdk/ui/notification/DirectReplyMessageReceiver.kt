package com.elvalio.revechatsdk.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import com.elvalio.revechatsdk.data.remote.api.ChatApi
import com.elvalio.revechatsdk.utils.Logger

/**
 * The reply typed into the message notification: sent as a chat text, then the notification and
 * its list of messages are cleared.
 */
class DirectReplyMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val reply = RemoteInput.getResultsFromIntent(intent)
            ?.getCharSequence(DirectReplyNotificationUtil.KEY_TEXT_REPLY)?.toString()?.trim()
        if (reply.isNullOrEmpty()) return
        Logger.d(TAG, "reply from notification")
        ChatApi.proceedToSendMessage(reply, 18)
        DirectReplyNotificationUtil.chatMessages.clear()
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_TEXT_REPLY_ID)
    }

    companion object {
        private const val TAG = "DirectReplyMessage"
        private const val NOTIFICATION_TEXT_REPLY_ID = 1010
    }
}
