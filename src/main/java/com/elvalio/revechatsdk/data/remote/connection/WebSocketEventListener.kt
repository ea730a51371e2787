/*
 * Reacts to OkHttp WebSocket lifecycle callbacks by updating the shared connection state in
 * ConnectionManager and the login state in ChatSession, notifying UIManager, and starting or
 * stopping the ping timer. On open it marks the connection connected, sends a login message unless
 * the session is already logged in, and then starts the ping timer. Text frames are handed to
 * ResponseProcessor. Closing and failure both reset the connection to disconnected and the session
 * to logged out, stop the ping timer and tell the UI the socket closed.
 */
package com.elvalio.revechatsdk.data.remote.connection

import android.content.Context
import com.elvalio.revechatsdk.message.factory.MessageFactory
import com.elvalio.revechatsdk.message.processor.ResponseProcessor
import com.elvalio.revechatsdk.message.sender.MessageSender
import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.state.ChatState
import com.elvalio.revechatsdk.state.ConnectionState
import com.elvalio.revechatsdk.state.LoginState
import com.elvalio.revechatsdk.ui.UIManager
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.utils.Logger
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException

internal class WebSocketEventListener(private val context: Context) : WebSocketListener() {

    private val className = javaClass.simpleName

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger.i(className, "wss conn opened")

        ConnectionManager.currentWebSocketConnectionState = ConnectionState.CONNECTED
        // Update UI
        UIManager.INSTANCE.socketOpen()

        // login to the server
        if (ChatSession.INSTANCE.loginState != LoginState.LOGGED_IN) {
            // Because of the login check above, a session that is already logged in is not logged
            // in again when the socket reopens.
            val loginRequestMessage = MessageFactory.INSTANCE.createLoginMessage()
            MessageSender.send(loginRequestMessage)
        }
        // Started after the login is queued; onClosing and onFailure call shutDownPingTimer to
        // stop it.
        ConnectionManager.createPingTimer(10, TimeUnit.SECONDS)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Logger.i(className, "onMessage: $text")

        try {
            ResponseProcessor.INSTANCE.processResponse(this.context, text)
        } catch (e: JSONException) {
            // Only JSONException is caught, so other exceptions from processResponse reach OkHttp;
            // an exception with a null message is not logged.
            e.message?.let { Logger.e(className, it) }
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Binary frames are only logged as hex and are not processed.
        Logger.i(className, "onMessage: " + bytes.hex())
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Logger.i(className, "onClosing: $code= $reason")

        // Resetting to LOGGED_OUT here means the next onOpen sends a fresh login message.
        ConnectionManager.currentWebSocketConnectionState = ConnectionState.DISCONNECTED
        ChatSession.INSTANCE.loginState = LoginState.LOGGED_OUT

        ConnectionManager.shutDownPingTimer()

        // Update UI
        UIManager.INSTANCE.socketClosed()
    }

    /**
     * Only logs; the state reset is done in onClosing and onFailure.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Logger.i(className, "onClosed: $code= $reason")
    }

    override fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?
    ) {
        Logger.i(className, "onFailure: " + t.message)

        // Failure repeats the same reset as onClosing, so state stays consistent whichever
        // callback ends the connection.
        ConnectionManager.currentWebSocketConnectionState = ConnectionState.DISCONNECTED
        ChatSession.INSTANCE.loginState = LoginState.LOGGED_OUT

        // IQ and bot response processing is turned off only when the chat UI handler exists and
        // the chat is CHATTING or BUSY.
        if (ReveChatActivity.uiHandler != null &&
                (ChatSession.INSTANCE.chatState === ChatState.CHATTING ||
                        ChatSession.INSTANCE.chatState === ChatState.BUSY)) {
            ChatSession.INSTANCE.shouldProcessIQResponse = false
            ChatSession.INSTANCE.shouldProcessBotResponse = false
        }

        ConnectionManager.shutDownPingTimer()

        // Update UI
        UIManager.INSTANCE.socketClosed()
    }
}
