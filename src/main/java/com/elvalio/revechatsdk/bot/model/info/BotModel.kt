package com.elvalio.revechatsdk.bot.model.info

/** The account's bots (type 9048). */
data class BotModel(
    val bots: List<Bot> = emptyList()
)
