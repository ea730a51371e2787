package com.elvalio.revechatsdk.model.history

/** The earlier messages of a resumed session (type 24). */
class Histories(val message: List<Message> = emptyList())
