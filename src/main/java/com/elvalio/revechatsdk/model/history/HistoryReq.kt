package com.elvalio.revechatsdk.model.history

/** Asks the server for the messages of the current session (answered by type 24). */
data class HistoryReq(
    val account: String?,
    val to: String?,
    val from: String?,
    val subType: Int,
    val tabId: String?,
    val type: Int,
    val page: Int,
    val visitorId: String?,
    val vsid: String?
)
