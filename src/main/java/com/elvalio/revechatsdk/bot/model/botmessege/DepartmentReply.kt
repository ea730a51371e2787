package com.elvalio.revechatsdk.bot.model.botmessege

/** The visitor's choice of department when a bot hands the chat to the agents. */
data class DepartmentReply(
    val text: String,
    val deptId: Long?
)
