package com.elvalio.revechatsdk.bot.model.info

/** A chat bot of the account; an active bot answers before the agents. */
data class Bot(
    val botId: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val active: Boolean = false
)
