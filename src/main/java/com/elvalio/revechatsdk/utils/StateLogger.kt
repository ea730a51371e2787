/*
 * Writes one debug line with the current connection, login, visitor, chat, agent and bot values,
 * read from the shared singletons at the moment of the call.
 */
package com.elvalio.revechatsdk.utils

import com.elvalio.revechatsdk.data.remote.connection.ConnectionManager
import com.elvalio.revechatsdk.model.chat.ChatAgent
import com.elvalio.revechatsdk.model.chat.ChatSession

/** Logs the connection, login, chat and agent states after each packet. */
object StateLogger {

    private const val TAG = "StateLogger"

    fun logCurrentStates() {
        Logger.d(
            TAG,
            "connection=${ConnectionManager.currentWebSocketConnectionState} login=${ChatSession.INSTANCE.loginState} " +
                    "visitor=${ChatSession.INSTANCE.visitorState} chat=${ChatSession.INSTANCE.chatState} " +
                    "agent=${ChatAgent.INSTANCE.agentState} bot=${ChatSession.INSTANCE.isBot}"
        )
    }
}
