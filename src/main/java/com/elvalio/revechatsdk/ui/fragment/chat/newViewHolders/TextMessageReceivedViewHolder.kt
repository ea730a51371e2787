/*
 * Binds one received chat row, from an agent or a bot, into an item view whose child views are
 * looked up once in the constructor. The constructor flag decides, for the holder's whole life,
 * whether the text is read from the "text" field of a JSON payload or decoded from HTML-escaped
 * plain text, and which avatar path is used. bindView sets the visibility, text and avatar on
 * every call, so a recycled holder does not keep values from the row it showed before.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.utils.TimeUtils

import org.json.JSONObject

/**
 * ViewHolder for received text messages (from agents or bots).
 *
 * Displays:
 * - Message text
 * - Sender avatar
 * - Sender name
 * - Timestamp
 */
class TextMessageReceivedViewHolder(
    itemView: View,
    private val isBotMessage: Boolean
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The views are resolved once per holder and reused for every bind; a layout without one of
     * these ids fails here with a null error.
     */
    private val messageTextView: TextView = itemView.findViewById(R.id.messageView)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameView)
    private val profileImageView: RoundedImageView = itemView.findViewById(R.id.profileImage)
    private val infoLayout: LinearLayout = itemView.findViewById(R.id.info_layout)
    private val emptyView: View = itemView.findViewById(R.id.empty_view)

    /**
     * entity.time must be non-null because it is unwrapped with !!; for agent holders
     * entity.message must be non-null as well.
     */
    fun bindView(entity: ChatEntity) {
        // Hide avatar and sender info for stacked messages
        if (entity.stackedMessage == true) {
            // INVISIBLE rather than GONE keeps the avatar's width, so stacked bubbles stay aligned
            // with the bubble above that shows the avatar.
            profileImageView.visibility = View.INVISIBLE
            infoLayout.visibility = View.GONE
            emptyView.visibility = View.GONE
        } else {
            profileImageView.visibility = View.VISIBLE
            infoLayout.visibility = View.VISIBLE
            emptyView.visibility = View.VISIBLE
        }

        // Determine profile picture URL based on sender type
        var profileImageUrl = "https://files.vendor.example/agent/pro-pic/${entity.profilePicture}"

        // Both branches assign messageTextView, so text from a previously bound row is always
        // replaced.
        if (isBotMessage) {
            profileImageUrl = "https://files.vendor.example/bot/avatar/${entity.profilePicture}"

            // Parse bot message JSON
            messageTextView.text = ""
            // The text is cleared just before parsing, so a payload that is not JSON, or has no
            // "text" key, shows an empty bubble instead of the recycled row's text.
            try {
                val jsonObj = JSONObject(entity.message)
                if (jsonObj.has("text")) {
                    val message = jsonObj.getString("text")
                    messageTextView.text = message
                }
            } catch (e: Exception) {
                // Ignore messages that are not valid JSON
            }
        } else {
            // Regular agent message
            val msgText = removeSpecialCharacterEncoding(entity.message)
            messageTextView.text = msgText
        }

        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName

        // Load profile picture
        entity.profilePicture?.let {
            // The URL is only requested when a picture name exists, so the template above never
            // sends a literal "null" file name.
            Glide.with(AppContext.getAccess().context)
                .load(profileImageUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        } ?: run {
            // Clearing cancels any load still pending from an earlier row, so a late image cannot
            // overwrite the default avatar set next.
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }
    }

    /**
     * Decode HTML special characters in message.
     */
    private fun removeSpecialCharacterEncoding(content: String?): String {
        // A null content throws here. "&amp;" is replaced last so that a double-encoded "&amp;lt;"
        // decodes only one level, to "&lt;", rather than all the way to "<".
        var message = content!!
        if (content.contains("&amp;") || content.contains("&lt;") ||
            content.contains("&gt;") || content.contains("&quot;") ||
            content.contains("&#39;")
        ) {
            // Each entity is decoded once, with "&amp;" replaced last. For example, "&lt;b&gt;
            // &amp; c" becomes "<b> & c".
            message = content.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&")
        }
        // Input containing none of the five entities is returned unchanged.
        return message
    }
}
