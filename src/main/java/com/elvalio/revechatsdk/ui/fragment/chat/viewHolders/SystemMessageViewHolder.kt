/*
 * Shows a chat notice with its day, formatted from the entity's time.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.viewHolders

import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity

/**
 * A notice of the chat itself (transfer, queue), centred, with its date.
 */
class SystemMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val dateView: TextView = itemView.findViewById(R.id.dateView)
    private val messageView: TextView = itemView.findViewById(R.id.message_tv)

    fun bindView(entity: ChatEntity) {
        messageView.text = entity.message
        // Android's DateFormat gives the day, short month name and four-digit year; a null time
        // writes an empty string so that a recycled row loses its old date.
        dateView.text = entity.time?.let { DateFormat.format("dd MMM yyyy", it) } ?: ""
    }
}
