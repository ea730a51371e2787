/*
 * Lifecycle states of a chat, from idle through feedback to end.
 */
package com.elvalio.revechatsdk.state

enum class ChatState {
    IDLE,
    INITIATE,
    CHATTING,
    BUSY,
    FEEDBACK,
    END
}
