/*
 * Holds integer codes for chat window message kinds: values 1 to 7, with the two bot kinds set
 * apart at 50 and 51.
 */
package com.elvalio.revechatsdk.ui.fragment.chat

object ChatWindowMessageType {
    const val SENT: Int = 1
    const val RECEIVED: Int = 2
    const val SYSTEM = 3
    const val AGENT_STATUS = 4
    const val CHAT_FEEDBACK = 5
    const val TYPING = 6
    const val SYSTEM_MESSAGE_CALL = 7

    const val BOT_MESSAGE = 50
    const val BOT_MESSAGE_REPLY = 51
}
