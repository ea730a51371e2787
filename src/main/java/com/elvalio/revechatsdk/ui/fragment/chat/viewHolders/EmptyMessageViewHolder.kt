package com.elvalio.revechatsdk.ui.fragment.chat.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row that shows nothing: a message not loaded yet, or of a kind this screen does not draw.
 */
class EmptyMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
