/*
 * Serialises outgoing messages with JsonMsgFormatter and writes them to the WebSocket that
 * ConnectionManager holds. Sending is best effort: a disconnected state only logs, and any
 * exception is logged and swallowed.
 */
package com.elvalio.revechatsdk.message.sender

import android.util.Log
import com.elvalio.revechatsdk.data.remote.connection.ConnectionManager
import com.elvalio.revechatsdk.model.message.Message
import com.elvalio.revechatsdk.state.ConnectionState
import com.elvalio.revechatsdk.utils.JsonMsgFormatter
import com.elvalio.revechatsdk.utils.Logger

internal object MessageSender {

    private const val TAG = "MessageSender"

    fun send(message: Message) {

        // A DISCONNECTED state only logs; the send is still attempted below.
        if (ConnectionManager.currentWebSocketConnectionState === ConnectionState.DISCONNECTED) {
            Log.e("alex-test", "[MessageSender] Message Sending will be failed :( ")
        }

        // Any exception from serialising or getting the connection is logged as a warning and not
        // rethrown, so callers get no failure signal.
        try {
            val chatMessageJsonStr = JsonMsgFormatter.toJson(message)
            ConnectionManager.getWebSocketConnection().send(chatMessageJsonStr)
            Logger.i(TAG, "send: $chatMessageJsonStr")
        } catch (e: Exception) {
            Logger.w(TAG, e)
        }
    }

    /**
     * Same path as the Message overload, for any value JsonMsgFormatter accepts; it logs the bare
     * JSON without the "send:" prefix.
     */
    fun send(message: Any?) {

        if (ConnectionManager.currentWebSocketConnectionState === ConnectionState.DISCONNECTED) {
            Log.e("alex-test", "[MessageSender] Message Sending will be failed :( ")
        }

        try {
            val chatMessageJsonStr = JsonMsgFormatter.toJson(message)
            ConnectionManager.getWebSocketConnection().send(chatMessageJsonStr)
            Logger.i(TAG, chatMessageJsonStr)
        } catch (e: Exception) {
            Logger.w(TAG, e)
        }
    }
}
