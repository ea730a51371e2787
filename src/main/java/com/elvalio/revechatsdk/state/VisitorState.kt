/*
 * States a visitor passes through, including waiting in a queue.
 */
package com.elvalio.revechatsdk.state

enum class VisitorState {
    IDLE,
    INITIATE,
    CHATTING,
    QUEUE,
    FEEDBACK
}
