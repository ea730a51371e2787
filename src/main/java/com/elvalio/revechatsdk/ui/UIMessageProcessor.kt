/*
 * Turns the what code of an incoming android.os.Message into UI actions for ReveChatActivity. Most
 * codes build a fresh Message and send it to the FragmentTransactionHandler. Its data Bundle
 * carries an int under "fragment_type", and sometimes "fragment_message", "queue_no" or
 * "title_message". Other codes insert a locally built ChatModel row through ChatMessageTask, show
 * a dialog, finish the activity or start a reconnect. Several branches set the static
 * ChatFragment.scrollListToBottom flag to true. processMessage returns true for every code it
 * matches and false otherwise, so the caller can handle unknown codes itself.
 */
package com.elvalio.revechatsdk.ui

import android.os.Bundle
import android.os.Message

import androidx.fragment.app.Fragment

import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.pref.AppSharedPreferences
import com.elvalio.revechatsdk.model.chat.ChatAgent
import com.elvalio.revechatsdk.model.chat.ChatModel
import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.model.message.ChatMessage
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.fragment.MainFragment
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment
import com.elvalio.revechatsdk.ui.fragment.form.OfflineMessageFragment
import com.elvalio.revechatsdk.utils.DialogUtil
import com.elvalio.revechatsdk.utils.Logger

import kotlin.jvm.JvmStatic

/**
 * Holds no state of its own beyond TAG. Everything it reads or changes lives in the activity,
 * ChatSession, ChatAgent, AppSharedPreferences or ChatFragment's static flag.
 */
object UIMessageProcessor {

    private const val TAG = "UIMessageProcessor"

    @JvmStatic
    fun processMessage(m: Message,
                       fragmentTransactionHandler: FragmentTransactionHandler,
                       reveChatActivity: ReveChatActivity): Boolean {
        // The branches match by value, so the out-of-order 30 and 100 work the same as the rest.
        // Codes with no branch, such as 17, 21 or 28, reach else and return false.
        when (m.what) {
            1 -> {
                Logger.d(TAG, "PRECHAT_FORM")
                // The session's visitor id is written only when preferences hold none, so an id
                // stored earlier is never overwritten here.
                if (AppSharedPreferences.getVisitorId(reveChatActivity) == null) {
                    AppSharedPreferences.saveVisitorId(reveChatActivity, ChatSession.INSTANCE.visitorId)
                }
                // The request for fragment_type 8 is sent only when the visible fragment is not an
                // OfflineMessageFragment; otherwise code 1 does nothing beyond the visitor id
                // step.
                if (reveChatActivity.visibleFragment !is OfflineMessageFragment) {
                    val bundle = Bundle()
                    val message = Message()
                    bundle.putInt("fragment_type", 8)
                    message.data = bundle
                    fragmentTransactionHandler.sendMessage(message)
                }
            }
            2 -> {
                Logger.d(TAG, "CHAT_INITIATE_INTERFACE")
                // Same visitor id rule as code 1, applied before asking for fragment_type 1.
                if (AppSharedPreferences.getVisitorId(reveChatActivity) == null) {
                    AppSharedPreferences.saveVisitorId(reveChatActivity, ChatSession.INSTANCE.visitorId)
                }
                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 1)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            // Sends the same fragment_type 1 request as code 2 but leaves the stored visitor id
            // alone.
            3 -> {
                Logger.d(TAG, "CHATTING_INTERFACE")
                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 1)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            4 -> {
                Logger.d(TAG, "FEEDBACK_FORM")
                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 7)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
                // The scroll flag is set only after the fragment_type 7 request has been sent.
                ChatFragment.scrollListToBottom = true
            }
            5 -> {
                Logger.d(TAG, "QUEUE_INTERFACE")
                // The theme is refreshed before any of the three queue outcomes below is chosen.
                reveChatActivity.updateColorTheme()

                // Worked cases: queueNo 4 in a bot session asks for fragment_type 1. queueNo 4
                // without a bot gives fragment_type 3, fragment_message 3 and queue_no 4. A
                // queueNo of 0 or below falls to the offline screen with the decline title, the
                // same bundle that code 6 sends.
                val queueNo = ChatSession.INSTANCE.queueNo
                if (queueNo > 0) {
                    if (ChatSession.INSTANCE.isBot) {
                        val bundle = Bundle()
                        val message = Message()
                        bundle.putInt("fragment_type", 1)
                        message.data = bundle
                        fragmentTransactionHandler.sendMessage(message)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt("fragment_type", 3)
                        bundle.putInt("fragment_message", 3)
                        bundle.putInt("queue_no", queueNo)
                        val message = Message()
                        message.data = bundle
                        fragmentTransactionHandler.sendMessage(message)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putInt("fragment_type", 2)
                    // resources.getString here and getString in code 6 resolve the same string
                    // resource.
                    bundle.putString("title_message", reveChatActivity.resources.getString(R.string.revechatsdk_header_offline_window_decline))
                    val message = Message()
                    message.data = bundle
                    fragmentTransactionHandler.sendMessage(message)
                }

            }
            6 -> {
                Logger.d(TAG, "CHAT_REQUEST_DECLINED")
                val bundle = Bundle()
                bundle.putInt("fragment_type", 2)
                bundle.putString("title_message", reveChatActivity.getString(R.string.revechatsdk_header_offline_window_decline))
                val message = Message()
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            7 -> {
                Logger.d(TAG, "VISITOR_MESSAGE")
                // m.obj must be a ChatMessage; a null or any other type makes this cast throw, and
                // nothing here catches it.
                val chatMessage = m.obj as ChatMessage
                // The visitor's message becomes a ChatModel and is inserted right away, before
                // anything else confirms it.
                val chatModel = ChatMessageTask.createSendingMessage(chatMessage)
                ChatMessageTask.insertMessage(reveChatActivity, chatModel)
                ChatFragment.scrollListToBottom = true
                // Asks AppCompat to rebuild the options menu so it is prepared again against
                // current state.
                reveChatActivity.supportInvalidateOptionsMenu()
            }

            8 -> {
                Logger.d(TAG, "AGENT_MESSAGE")
                // No row is inserted for an agent message here; this branch only refreshes the
                // menu and plays a sound.
                reveChatActivity.supportInvalidateOptionsMenu()
                ChatMessageTask.playSound(reveChatActivity)
            }
            30 -> {
                Logger.d(TAG, "ACTIVITY_FINISH")
                // Ends the activity directly; no fragment request is sent.
                reveChatActivity.finish()
            }
            9 -> {
                Logger.d(TAG, "OFFLINE_INTERFACE")
                val bundle = Bundle()
                bundle.putInt("fragment_type", 2)
                // Same offline fragment_type 2 as the decline paths, but with the plain offline
                // header instead of the decline header.
                bundle.putString("title_message", reveChatActivity.resources.getString(R.string.revechatsdk_header_offline_window))
                val message = Message()
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            10 -> {
                Logger.d(TAG, "SHOW_AGENT_TYPING")
                // The show-typing row uses message type 9 and the agent's picture. Code 11 builds
                // the same text with type 10 and no picture. Codes 10, 11, 12 and 14 all use
                // packet type 18.
                val chatModel = ChatModel.Builder()
                        .withMessage(reveChatActivity.resources.getString(R.string.revechatsdk_agent_typing))
                        .withMessageTime(System.currentTimeMillis())
                        .withMessageType(9)
                        .withPktType(18)
                        .withProfilePicture(ChatAgent.INSTANCE.profilePicture)
                        .build()

                ChatMessageTask.insertMessage(reveChatActivity, chatModel)
                ChatFragment.scrollListToBottom = true
            }
            11 -> {
                Logger.d(TAG, "HIDE_AGENT_TYPING")
                val chatModel = ChatModel.Builder()
                        .withMessage(reveChatActivity.resources.getString(R.string.revechatsdk_agent_typing))
                        .withMessageTime(System.currentTimeMillis())
                        .withMessageType(10)
                        .withPktType(18)
                        .build()

                // Hiding the indicator is also done by inserting a row, told apart from showing
                // only by its message type.
                ChatMessageTask.insertMessage(reveChatActivity, chatModel)
                ChatFragment.scrollListToBottom = true
            }
            12 -> {
                Logger.d(TAG, "CHAT_TRANSFERRED")
                val chatModel = ChatModel.Builder()
                        .withMessage(reveChatActivity.resources.getString(R.string.revechatsdk_chat_transferred) + " " + ChatAgent.INSTANCE.agentName)
                        .withMessageTime(System.currentTimeMillis())
                        .withMessageType(4)
                        .withPktType(18)
                        .build()

                ChatMessageTask.insertMessage(reveChatActivity, chatModel)
                ChatFragment.scrollListToBottom = true

                // After the transfer row is inserted, the chat screen (fragment_type 1) is
                // requested again.
                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 1)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            13 -> {
                Logger.d(TAG, "SOCKET_CLOSED")
                Logger.d(TAG, "isChatClosedManually:" + reveChatActivity.isChatClosedManually)
                // If the chat was not closed manually, the user is told and a reconnect starts. A
                // visible MainFragment gets fragment_message 4 through a direct onNewData call
                // instead of the handler; any other fragment leads to a snackbar.
                if (!reveChatActivity.isChatClosedManually) {

                    //inform when not connected to server
                    val visibleFragment: Fragment = reveChatActivity.visibleFragment
                    if (visibleFragment is MainFragment) {
                        val bundle = Bundle()
                        bundle.putInt("fragment_message", 4)
                        visibleFragment.onNewData(bundle)
                    } else {
                        reveChatActivity.displaySnackBar(reveChatActivity.resources.getString(R.string.revechatsdk_common_connection_problem))
                    }
                    // reconnect runs whichever fragment is visible.
                    reveChatActivity.reconnect()
                } else {
                    //inform when Chat is closed manually
                    Logger.d(TAG, "chat closed manually or screen is off")
                    // On a manual close nothing reconnects; only a visible ChatFragment hides its
                    // send layout, and other fragments are left as they are.
                    val visibleFragment: Fragment = reveChatActivity.visibleFragment
                    if (visibleFragment is ChatFragment){
                        visibleFragment.hideSendMessageLayout()
                    }
                }

            }
            14 -> {
                Logger.d(TAG, "CHAT_REQUEST_ACCEPTED")
                // The join row reuses message type 4 like the transfer row, but unlike code 12 it
                // does not set the scroll flag.
                val chatModel = ChatModel.Builder()
                        .withMessage(reveChatActivity.resources.getString(R.string.revechatsdk_agent_join_chat))
                        .withMessageTime(System.currentTimeMillis())
                        .withPktType(18)
                        .withMessageType(4)
                        .build()

                ChatMessageTask.insertMessage(reveChatActivity, chatModel)

                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 1)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            // Handled the same way as code 3: only a fragment_type 1 request.
            100 -> {
                Logger.d(TAG, "CHAT_STARTED_WITH_BOT")
                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 1)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            15 -> {
                Logger.d(TAG, "SOCKET_OPEN")
                // Undoes what code 13 set up: the failure counter goes back to 0, the reconnect
                // timer stops and any shown snackbar is dismissed. The ?. skips the dismiss when
                // there is no snackbar.
                reveChatActivity.socketFailureCounter = 0
                reveChatActivity.stopReconnectTimer()
                reveChatActivity.snackbar?.dismiss()
            }
            16 -> {
                Logger.d(TAG, "INCOMING_CALL_RECEIVER_INTERFACE")
                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 4)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            18 -> {
                Logger.d(TAG, "VOICE_CALL_INTERFACE")
                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 5)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            19 -> {
                Logger.d(TAG, "VIDEO_CALL_INTERFACE")
                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 6)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            20 -> {
                Logger.d(TAG, "REFRESH_DEPT_INTERFACE")
                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 9)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            25 -> {
                // Logs the same text as code 19 but asks for fragment_type 10, so the log alone
                // cannot tell the two codes apart.
                Logger.d(TAG, "VIDEO_CALL_INTERFACE")
                val bundle = Bundle()
                val message = Message()
                bundle.putInt("fragment_type", 10)
                message.data = bundle
                fragmentTransactionHandler.sendMessage(message)
            }
            26 -> {
                Logger.d(TAG, "BANNED")
                // A new banned dialog is built and shown on each code 26, and no reference to it
                // is kept.
                val bannedDialog = DialogUtil.bannedDialog(reveChatActivity)
                bannedDialog.show()
            }
            27 -> {
                Logger.d(TAG, "AUTHORIZED")
                // Same pattern for code 27 with the authorization dialog.
                val authorizedDialog = DialogUtil.authorizationDialog(reveChatActivity)
                authorizedDialog.show()
            }

            else -> return false
        }
        // Every matched branch reaches here, including code 1 when it sent nothing and code 13 on
        // a manual close.
        return true
    }
}
