package com.elvalio.revechatsdk.bot.model.interaction

/** What the visitor sends to a bot (type 4096). */
class BotInteractionPacket {
    var from: String? = null
    var to: String? = null
    var type: Int = 0
    var stanza: BotStanza? = null
}
