package com.elvalio.revechatsdk.bot.model.botmessege

/** A quick-reply chip of a bot message; the payload tells the bot which step comes next. */
data class QuickReply(
    val title: String? = null,
    val payload: String? = null
)
