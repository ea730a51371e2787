/*
 * Binds a received bot text message. It fills in the time, the sender name and the avatar, and
 * takes the message text from the "text" key of the JSON stored in entity.message.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.utils.TimeUtils
import org.json.JSONObject

class BotQuestionReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val messageTextView: TextView = itemView.findViewById(R.id.messageView)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameView)
    private val profileImageView: RoundedImageView = itemView.findViewById(R.id.profileImage)

    @SuppressLint("SetTextI18n")
    fun bindView(entity: ChatEntity) {
        // A null time makes the !! throw before any view is filled.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName

        // The message must parse as a JSON object. Without a "text" key, the message view is
        // cleared.
        val jsonObject: JSONObject = JSONObject(entity.message)
        if (jsonObject.has("text")) {
            // getString also accepts non-string values and shows their string form, so "text": 5
            // displays as "5".
            val messageText = jsonObject.getString("text")
            messageTextView.text = messageText
        } else {
            messageTextView.text = ""
        }

        val profileImagePath = "https://file.vendor.example/bot/avatar/" + entity.profilePicture
        if (entity.profilePicture != null) {
            Glide.with(AppContext.getAccess().context)
                .load(profileImagePath)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        } else {
            // The pending Glide request is cleared so a reused view shows the default avatar and
            // not a late result from an earlier bind.
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }

    }
}
