/*
 * Fills a post-chat feedback row. Time and sender come from the ChatEntity, the avatar from the
 * ChatAgent singleton, the button colour from ThemeManager, and the title and body text from the
 * post-survey form held by StartChatProcessor. Only the time and sender differ per row; everything
 * else is read from shared singletons on each bind.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.processor.StartChatProcessor
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.model.chat.ChatAgent
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.utils.TimeUtils

class ChatFeedbackViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val timeTextView = itemView.findViewById<TextView>(R.id.timeView)
    private val nameTextView = itemView.findViewById<TextView>(R.id.nameView)
    private val messageView = itemView.findViewById<TextView>(R.id.messageView)
    private val submitReviewTextView = itemView.findViewById<TextView>(R.id.submit_review)
    private val profileImageView = itemView.findViewById<RoundedImageView>(R.id.profileImage)
    private val submitButton = itemView.findViewById<Button>(R.id.submit_btn)

    fun bindView(entity: ChatEntity) {

        // The !! throws NullPointerException when the entity has no time.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName
        val imgUrl = ChatAgent.INSTANCE.agentProfilePictureUrl

        // Without a URL, Glide is not called and the image view keeps whatever drawable it already
        // has; the placeholder and error avatar apply only when a URL is present.
        if (imgUrl != null) {
            Glide.with(AppContext.getAccess().context)
                .load(imgUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        }
        ThemeManager.setViewBackgroundColor(submitButton)
        // The form's startGreetings goes into the review text and its title into the message view.
        val postSurveyForm= StartChatProcessor.INSTANCE.getPostSurveyForm()
        var body =postSurveyForm.startGreetings
        var title=postSurveyForm.title
        submitReviewTextView.text =body
        messageView.text =title
    }
}
