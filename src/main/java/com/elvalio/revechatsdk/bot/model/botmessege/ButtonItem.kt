package com.elvalio.revechatsdk.bot.model.botmessege

/** A button of a bot message or carousel card: "web_url" opens url, others post the payload. */
data class ButtonItem(
    val title: String? = null,
    val type: String? = null,
    val url: String? = null,
    val payload: String? = null
)
