package com.elvalio.revechatsdk.utils

/**
 * Sender and time of the latest chat row, so that a row right after another of the same sender
 * is stacked under it (no repeated avatar, name and time).
 */
object LastMessageInfo {

    private const val STACK_MILLIS = 60_000L

    private var lastSender: String? = null
    private var lastTime = 0L

    /** Whether this row stacks under the previous one; it becomes the previous one. */
    @Synchronized
    fun stack(sender: String?, time: Long): Boolean {
        val stacked = sender != null && sender == lastSender && time - lastTime < STACK_MILLIS
        lastSender = sender
        lastTime = time
        return stacked
    }

    @Synchronized
    fun resetInfo() {
        lastSender = null
        lastTime = 0L
    }
}
