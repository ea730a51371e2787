/*
 * Fills a call record row from a chat entity: the message text, the sender name and the formatted
 * time, each in its own text view.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.viewHolders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.utils.TimeUtils

/**
 * A call's record in the chat (started, ended with its length, rejected).
 */
class CallInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val welcomeMessage: TextView = itemView.findViewById(R.id.welcomeMessage)
    private val messageView: TextView = itemView.findViewById(R.id.messageView)
    private val timeView: TextView = itemView.findViewById(R.id.timeView)

    fun bindView(entity: ChatEntity) {
        welcomeMessage.text = entity.message
        messageView.text = entity.senderName
        // The sender line is hidden when there is no name and shown again otherwise, since a
        // recycled row keeps the visibility of its last bind.
        messageView.visibility = if (entity.senderName.isNullOrEmpty()) View.GONE else View.VISIBLE
        timeView.text = entity.time?.let { TimeUtils.milliSecondToTime(it) } ?: ""
    }
}
