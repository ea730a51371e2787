package com.elvalio.revechatsdk.bot.model.interaction

/**
 * The bot step of a bot packet: start or close of the conversation, delivery of a bot message,
 * or the visitor's reply (a quick reply, button or department).
 */
class BotStanza {
    var from: String? = null
    var to: String? = null
    var tabId: String? = null
    var botid: String? = null
    var conversationState: String? = null
    var account: String? = null
    var messageId: String? = null
    var deliveryStatus: String? = null
    var timestamp: Long? = null
    var replyType: String? = null
    var reply: Any? = null
}
