/*
 * Binds a chat row's message text and its formatted time to the two text views of a centred status
 * row.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.viewHolders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.utils.TimeUtils

/**
 * A change of the agent's status (joined, transferred, call events), centred with its time.
 */
class AgentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val messageView: TextView = itemView.findViewById(R.id.messageView)
    private val timeView: TextView = itemView.findViewById(R.id.timeView)

    fun bindView(entity: ChatEntity) {
        messageView.text = entity.message
        // A missing time writes an empty string, so a recycled row never keeps the time of the row
        // it showed before.
        timeView.text = entity.time?.let { TimeUtils.milliSecondToTime(it) } ?: ""
    }
}
