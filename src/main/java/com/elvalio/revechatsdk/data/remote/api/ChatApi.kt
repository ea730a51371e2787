/*
 * Sets up a visitor's chat session and turns visitor actions into packets sent over the web
 * socket. init restores or creates the persisted visitor id, tab id and visitor session id and
 * puts them into ChatSession.INSTANCE. It then either opens the socket or, if a connection already
 * exists, posts a code to ReveChatActivity.uiHandler or sends a login packet. The other methods
 * build packets with MessageFactory.INSTANCE and pass them to MessageSender, most of them gated on
 * ChatSession.INSTANCE.chatState. proceedToRequestChat needs a connected, logged-in session with
 * an available agent, and it sets chatState to INITIATE, which then lets visitor messages through.
 */
package com.elvalio.revechatsdk.data.remote.api

import android.content.Context
import android.os.Message
import android.util.Log
import android.widget.Toast
import com.google.gson.JsonObject
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.bot.processor.ProcessBotPacket
import com.elvalio.revechatsdk.data.local.pref.AppSharedPreferences
import com.elvalio.revechatsdk.data.remote.connection.ConnectionManager
import com.elvalio.revechatsdk.message.factory.MessageFactory
import com.elvalio.revechatsdk.message.sender.MessageSender
import com.elvalio.revechatsdk.model.chat.ChatAgent
import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.model.form.OfflineMessageForm
import com.elvalio.revechatsdk.model.form.UserInfoForm
import com.elvalio.revechatsdk.model.message.ChatMessage
import com.elvalio.revechatsdk.model.message.PrechatSurveyCustomField
import com.elvalio.revechatsdk.model.message.TypingMessage
import com.elvalio.revechatsdk.state.AgentState
import com.elvalio.revechatsdk.state.ChatState
import com.elvalio.revechatsdk.state.ConnectionState
import com.elvalio.revechatsdk.state.LoginState
import com.elvalio.revechatsdk.ui.UIManager
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.fragment.form.OnlinePreChatFragment
import com.elvalio.revechatsdk.utils.ConstantUtil
import com.elvalio.revechatsdk.utils.Logger
import com.elvalio.revechatsdk.utils.ReveChat
import com.elvalio.revechatsdk.utils.Utils
import java.util.UUID

object ChatApi {

    private const val TAG = "ChatApi"

    /**
     * Shared across calls but only assigned and sent inside init; reading it before init has
     * posted anything throws UninitializedPropertyAccessException.
     */
    lateinit var msg: Message
    /**
     * Both constants evaluate to the Long 10; the 1L factor is what makes the expression a Long.
     */
    const val TIME_PING = 10 * 1L
    const val TIME_RETRY = 10 * 1L

    @JvmStatic
    fun init(context: Context) {
        Logger.i(TAG, "init: ")

        // The warning does not stop init; the null value is still read below and passed to
        // saveVisitorInfo.
        if (ReveChat.visitorInfo == null) Toast.makeText(
            context, "Visitor info not found!!!", Toast.LENGTH_LONG
        ).show()

        val information = ReveChat.visitorInfo
        val visitorId = AppSharedPreferences.getVisitorId(context)
        // A stored visitor id replaces the session's value only when present; otherwise
        // ChatSession keeps what it already holds.
        if (visitorId != null)
            ChatSession.INSTANCE.visitorId = visitorId

        var tabId: String? = AppSharedPreferences.getTabId(context)
        // The tab id is generated once as a random UUID and reused from preferences on every later
        // init.
        if (tabId == null) {
            tabId = UUID.randomUUID().toString()
            AppSharedPreferences.saveTabId(context, tabId)
        }
        ChatSession.INSTANCE.tabId = tabId

        var vsId: String? = AppSharedPreferences.getVisitorSessionId(context)
        // On first init the visitor session id is the current epoch time in milliseconds as text,
        // e.g. 12345 ms gives "12345"; later inits reuse the stored value.
        if (vsId == null) {
            vsId = System.currentTimeMillis().toString()
            AppSharedPreferences.saveVisitorSessionId(context, vsId)
        }
        ChatSession.INSTANCE.visitorSessionId = vsId
        AppSharedPreferences.saveVisitorInfo(
            context, information
        )

        Logger.i(TAG, "visitorInfo: " + ReveChat.visitorInfo)

        // Only DISCONNECTED or RECONNECTING start a new connection; any other state goes to the
        // branch that signals the UI or logs in.
        if (ConnectionManager.currentWebSocketConnectionState == ConnectionState.DISCONNECTED
            || ConnectionManager.currentWebSocketConnectionState == ConnectionState.RECONNECTING
        ) {
            Log.i(TAG, "ConnectionState==DISCONNECTED OR RECONNECTING")
            // Without internet nothing is scheduled for retry here; the missing connection is only
            // logged.
            if (Utils.isInternetAvailable(context)) {
                ConnectionManager.startWebSocketConnection(ConstantUtil.getServerUrl(), context)
            } else {
                val message: String = context.getString(R.string.revechatsdk_no_internet)
                Logger.i(TAG, message)
            }
        } else {
            // With no UI handler registered, neither a UI message nor a login packet is sent.
            if (ReveChatActivity.uiHandler != null) {
                Log.i(TAG, "init() ReveChatActivity.uiHandler != null")
                Log.i(
                    TAG,
                    "init() ChatSession.INSTANCE.chatState = ${ChatSession.INSTANCE.chatState}"
                )
                // Tell the UI which screen matches the current chat state
                when (ChatSession.INSTANCE.chatState) {
                    // Each listed state obtains a pooled Message targeted at uiHandler with a
                    // fixed what code and enqueues it there; any other chat state sends a login
                    // packet instead.
                    ChatState.INITIATE -> {
                        msg = Message.obtain(ReveChatActivity.uiHandler, 2)
                        msg.sendToTarget()
                    }

                    ChatState.CHATTING -> {
                        msg = Message.obtain(
                            ReveChatActivity.uiHandler,
                            3
                        )
                        msg.sendToTarget()
                    }

                    ChatState.FEEDBACK -> {
                        msg = Message.obtain(ReveChatActivity.uiHandler, 4)
                        msg.sendToTarget()
                    }

                    ChatState.BUSY -> {
                        Log.i(TAG, "sending message to show queue interface")
                        msg = Message.obtain(
                            ReveChatActivity.uiHandler,
                            5
                        )
                        msg.sendToTarget()
                    }

                    else -> {
                        // SEND LOGIN REQUEST
                        MessageSender.send(MessageFactory.INSTANCE.createLoginMessage())
                    }
                }
            } else {
                Log.i(TAG, "in else block.. sending login message")
            }
        }
    }

    @JvmStatic
    fun proceedToRequestChat() {
        Log.i(TAG, "proceedToRequestChat () ")
        Log.i(TAG, "ChatSession.INSTANCE.chatState = " + ChatSession.INSTANCE.chatState)
        Log.i(TAG, "ChatSession.INSTANCE.loginState = " + ChatSession.INSTANCE.loginState)
        Log.i(TAG, "ChatAgent.INSTANCE.agentState = " + ChatAgent.INSTANCE.agentState)
        Log.i(TAG, "ReveChat.isActivityInForeground() " + ReveChat.isActivityInForeground)

        // All three conditions must hold: socket CONNECTED, session LOGGED_IN and agent YES.
        // Otherwise the method returns without sending anything and chatState stays unchanged.
        if (ConnectionManager.currentWebSocketConnectionState != ConnectionState.CONNECTED ||
            ChatSession.INSTANCE.loginState != LoginState.LOGGED_IN ||
            ChatAgent.INSTANCE.agentState != AgentState.YES
        ) {
            Log.i("saugatha-test", "[ChatApi] proceedToRequestChat NOT success")
            Log.i(TAG, "proceedToRequestChat () ")
            return
        }

        val userInfoForm = UserInfoForm(Utils.nameFinal, Utils.emailFinal, Utils.phoneFinal)

        // The !! throws NullPointerException if the factory returns no VCARD message.
        val vcardMessage = MessageFactory.INSTANCE.createVCARDMessage(userInfoForm)!!
        vcardMessage.vsId = ChatSession.INSTANCE.visitorSessionId
        vcardMessage.tabId = ChatSession.INSTANCE.tabId
        // Visits is fixed at 1, and the initiate URL, tags and notes go out as empty strings.
        vcardMessage.visits = 1
        vcardMessage.setChatInitiateUrl("")
        vcardMessage.setTags("")
        vcardMessage.setNotes("")
        // The custom fields come from a companion value on OnlinePreChatFragment, so they hold
        // whatever the pre-chat form last stored there.
        vcardMessage.prechatSurveyCustomFields = OnlinePreChatFragment.customFieldsFinal

        Logger.i(TAG, "proceedToRequestChat: $vcardMessage")
        // The VCARD is queued before the initiate request, so the visitor's details go out ahead
        // of the chat request.
        MessageSender.send(vcardMessage)

        MessageSender.send((MessageFactory.INSTANCE.createChatSessionRequestPacket("initiate"))!!)
        // The state changes locally right after queuing, without waiting for a reply, so visitor
        // messages are accepted from this point on.
        ChatSession.INSTANCE.chatState = ChatState.INITIATE

        Log.i("saugatha-test", "[ChatApi] proceedToRequestChat success")
        Log.i(TAG, "proceedToRequestChat () ")
    }

    @JvmStatic
    fun proceedToSendMessage(message: String, messageType: Int) {
        Logger.d(TAG, "proceedToSendMessage: $message messageType: $messageType")
        // Messages are sent only in CHATTING or INITIATE; in any other state the text is dropped
        // silently and the chat area is not updated.
        if (ChatSession.INSTANCE.chatState == ChatState.CHATTING || ChatSession.INSTANCE.chatState == ChatState.INITIATE) {
            val message1: ChatMessage = MessageFactory.INSTANCE.createMessagePacket(message, messageType)
            MessageSender.send(message1)
            // The visitor's own message is appended to the chat area after it is handed to the
            // sender.
            UIManager.INSTANCE.appendMessageFromVisitorToChatArea(message1)
        }
    }

    @JvmStatic
    fun proceedToSendSneakPeakMessage(message: String, messageType: Int) {
        Logger.i(TAG, "proceedToSendSneakPeakMessage: $message")
        if (ChatSession.INSTANCE.chatState == ChatState.CHATTING || ChatSession.INSTANCE.chatState == ChatState.INITIATE) {
            // Builds the same packet as proceedToSendMessage but never appends it to the chat
            // area.
            MessageSender.send(MessageFactory.INSTANCE.createMessagePacket(message, messageType))
        }
    }

    @JvmStatic
    fun proceedToSendFileMessage(name: String, size: Long, image: String?, thumb: String?, messageId: String) {
        Logger.i(TAG, "proceedToSendFileMessage: $name $size")
        if (ChatSession.INSTANCE.chatState == ChatState.CHATTING ||
            ChatSession.INSTANCE.chatState == ChatState.INITIATE) {
            val jsonObject = JsonObject()
            try {
                jsonObject.addProperty("name", name)
                jsonObject.addProperty("size", size)
                jsonObject.addProperty("image", image)
                // thumb is added only when it is non-null, non-empty and not the literal text
                // "null" in any case; e.g. "NULL" is left out.
                if (thumb?.isNotEmpty() == true && !thumb.equals("null", ignoreCase = true)) {
                    jsonObject.addProperty("thumb", thumb)
                }
            } catch (e: Exception) {
                Logger.w(TAG, e)
            }
            // Needs ReveChatActivity.INSTANCE to be set; the file paths are kept in the
            // "output_record_file" preferences.
            val sharedPreferences = ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            // Falls back to the text "null file" when no output_file entry exists.
            var outputFile = sharedPreferences.getString("output_file", "null file")
            // Audio recordings remember their output file under the file name
            if (name.contains(".mp3")) {
                println("Json Sending === $jsonObject")
                editor.putString(name, outputFile)
                editor.apply()
            } else {
                println("Json Sending === $jsonObject")
                println("PDF : saving for pdf $outputFile")
                editor.apply()
            }
            // The file details go out as message type 117 and keep the caller's messageId.
            MessageSender.send(MessageFactory.INSTANCE.createMessagePacket(jsonObject, 117, messageId))
        }
    }

    @JvmStatic
    fun proceedToSendFeedback(ratingValue: String?, customFields: List<PrechatSurveyCustomField>?,
                              method: String?) {
        Logger.i(TAG, "proceedToSendFeedback: ")
        // Feedback is sent only in the FEEDBACK state; in other states the rating and fields are
        // discarded.
        if (ChatSession.INSTANCE.chatState == ChatState.FEEDBACK) {
            MessageSender.send(MessageFactory.INSTANCE.createFeedbackSubmitRequestMessage(
                method, ratingValue, customFields))
        }
    }

    @JvmStatic
    fun proceedToCloseChat(context: Context?) {
        Logger.d(TAG, "proceedToCloseChat")
        Logger.d("saugatha-test", "proceedToCloseChat ++")
        // The bot check comes first: an active bot gets a close packet for
        // ProcessBotPacket.currentSelectedBot whatever the chat state, and no terminate or
        // leave_queue packet is sent.
        if (ChatSession.INSTANCE.isBot) {
            Log.i("saugatha-test", "bot is active.... send bot close message")
            MessageSender.send(MessageFactory.INSTANCE.createBotCloseMessage(ProcessBotPacket.currentSelectedBot))
        } else {
            // CHATTING sends terminate, BUSY sends leave_queue, and any other state sends nothing.
            if (ChatSession.INSTANCE.chatState == ChatState.CHATTING) {
                Log.i("saugatha-test", "chat state chatting... sending terminate message")
                MessageSender.send((MessageFactory.INSTANCE.createChatSessionRequestPacket("terminate"))!!)
            } else if (ChatSession.INSTANCE.chatState == ChatState.BUSY) {
                MessageSender.send((MessageFactory.INSTANCE.createChatSessionRequestPacket("leave_queue"))!!)
            }
        }
        Logger.d("saugatha-test", "proceedToCloseChat --")
    }

    @JvmStatic
    fun proceedToSendTypingNotification() {
        Logger.i(TAG, "proceedToSendTypingNotification: ")
        // Typing starts are reported only in CHATTING, not in INITIATE, unlike visitor messages.
        if (ChatSession.INSTANCE.chatState == ChatState.CHATTING) {
            MessageSender.send(MessageFactory.INSTANCE.createTypingMessage(TypingMessage.TRUE)!!)
        }
    }

    @JvmStatic
    fun proceedToStopSendingTypingNotification() {
        Logger.i(TAG, "proceedToStopSendingTypingNotification: ")
        if (ChatSession.INSTANCE.chatState == ChatState.CHATTING) {
            // The stop notice is also limited to CHATTING, so after the state changes no FALSE
            // packet goes out.
            MessageSender.send(MessageFactory.INSTANCE.createTypingMessage(TypingMessage.FALSE)!!)
        }
    }

    @JvmStatic
    fun proceedToSendOfflineMessage(offlineMessageForm: OfflineMessageForm?): Boolean {
        Logger.i(TAG, "proceedToSendOfflineMessage: ")
        // Sent with no state or connection check; the method always returns true, whatever the
        // sender does with the packet.
        MessageSender.send(MessageFactory.INSTANCE.createOfflineMessageRequest(offlineMessageForm)!!)
        return true
    }

    @JvmStatic
    fun proceedToHistoryRequest() {
        Logger.i(TAG, "proceedToHistoryRequest: ")
        // Sent with no chat-state check.
        MessageSender.send(MessageFactory.INSTANCE.createHistoryRequest())
    }

    @JvmStatic
    fun close() {
        Logger.i(TAG, "close: ")
        // Only a CONNECTED socket is closed; any other state, including RECONNECTING, is only
        // logged and left as it is.
        if (ConnectionManager.currentWebSocketConnectionState == ConnectionState.CONNECTED) {
            ConnectionManager.closeWebSocketConnection()
        } else {
            Logger.i(TAG, "socket is not connected")
        }
    }

}
