package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.utils.TimeUtils

/**
 * ViewHolder for sent text messages (from user).
 *
 * Displays:
 * - Message text
 * - Timestamp
 * - Styled message bubble with theme color
 */
class TextMessageSentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val messageTextView: TextView = itemView.findViewById(R.id.messageView)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val containerLayout: LinearLayout = itemView.findViewById(R.id.message_container)
    private val emptyView: View = itemView.findViewById(R.id.empty_view)

    fun bindView(entity: ChatEntity) {
        // Display timestamp
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)

        // Display message text
        messageTextView.text = entity.message

        // Apply theme color to message bubble
        val drawable = AppCompatResources.getDrawable(
            AppContext.getAccess().context,
            R.drawable.round_bubble
        )
        // The bubble drawable is fetched on every bind and tinted with the theme color. !! throws
        // if the resource cannot be loaded.
        val wrappedDrawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTint(wrappedDrawable, ThemeManager.getColorCode())
        containerLayout.background = wrappedDrawable

        // Hide timestamp if message is stacked (part of a group)
        if (entity.stackedMessage == true) {
            // Both branches are set because recycled holders keep their previous visibility.
            timeTextView.visibility = View.GONE
        } else {
            timeTextView.visibility = View.VISIBLE
        }

        // Show empty view for bot conversations
        if (ChatSession.INSTANCE.isBot) {
            // This reads the current session state at bind time, not anything stored on the
            // entity.
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }
}
