/*
 * Binds the typing-indicator row: it fills the message, time and sender name from the entity,
 * loads the sender's avatar and shows the loading indicator. Unlike the received-message holder,
 * the choice between the agent and bot avatar path is read from the shared
 * ChatSession.INSTANCE.isBot at bind time, so it follows whatever session state holds when the row
 * is bound.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.ui.dots.animation.textview.TextAndAnimationView
import com.elvalio.revechatsdk.utils.TimeUtils
import com.wang.avi.AVLoadingIndicatorView

/**
 * ViewHolder for typing indicator.
 *
 * Displays:
 * - Agent avatar
 * - Agent name
 * - Typing loading indicator
 */
class TypingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val messageTextView: TextView = itemView.findViewById(R.id.messageView)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameView)
    private val profileImageView: RoundedImageView = itemView.findViewById(R.id.profileImage)
    private val textAndAnimationView: TextAndAnimationView = itemView.findViewById(R.id.animated_dots)
    /**
     * show() is called on every bind, so the indicator is made visible for each row this holder
     * presents.
     */
    private val loadingTyping: AVLoadingIndicatorView = itemView.findViewById(R.id.loading_typing)

    /**
     * entity.time is unwrapped with !!, so a null time throws before the name, avatar or indicator
     * are updated.
     */
    fun bindView(entity: ChatEntity) {
        // Set typing message text
        messageTextView.text = entity.message

        // Set timestamp
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)

        // Set agent name
        nameTextView.text = entity.senderName

        // Determine profile picture URL
        var profileImageUrl = "https://files.vendor.example/agent/pro-pic/${entity.profilePicture}"

        // For example, with isBot true and profilePicture "x.png", the bot avatar path ending in
        // x.png is requested; otherwise the agent path is used.
        if (ChatSession.INSTANCE.isBot) {
            profileImageUrl = "https://files.vendor.example/bot/avatar/${entity.profilePicture}"
        }

        // Load profile picture
        entity.profilePicture?.let {
            // The default avatar serves as placeholder and error image, so it shows while the
            // picture downloads and stays if the download fails.
            Glide.with(AppContext.getAccess().context)
                .load(profileImageUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        }

        // Show typing animation
        loadingTyping.show()
    }
}
