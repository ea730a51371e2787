package com.elvalio.revechatsdk.model.history

/** One history entry; type "chat" is a message, dir "from" one the visitor wrote. */
class Message(
    val type: String? = null,
    val body: Body? = null,
    val ts: Long = 0,
    val dir: String? = null,
    val messageId: String? = null
) {
    class Body(val message: String? = null)
}
