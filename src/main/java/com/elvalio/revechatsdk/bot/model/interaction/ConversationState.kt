package com.elvalio.revechatsdk.bot.model.interaction

/** Where a bot conversation stands, as the bot packets name it. */
enum class ConversationState(val value: String) {
    NEW_CONVERSATION("new_conversation"),
    ACTIVE("active"),
    CLOSE("close")
}
