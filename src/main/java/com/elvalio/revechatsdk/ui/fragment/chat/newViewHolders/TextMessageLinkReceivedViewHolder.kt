/*
 * Binds an incoming chat message that may contain a link. bindView fills the sender name, time,
 * avatar and text, then passes the first link found in the text to a lazily built OpenGraphParser.
 * The holder is itself the parser's callback, so onPostResponse fills and reveals the preview card
 * later. It does so only when the response URL still equals previewUrl, the link of the item
 * currently bound. For bot messages the payload is read as JSON, and its "text" field is shown
 * instead of the raw string.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.utils.TimeUtils
import com.elvalio.revechatsdk.utils.Utils
import com.elvalio.revechatsdk.utils.ogparser.OpenGraphCacheProvider
import com.elvalio.revechatsdk.utils.ogparser.OpenGraphCallback
import com.elvalio.revechatsdk.utils.ogparser.OpenGraphParser
import com.elvalio.revechatsdk.utils.ogparser.OpenGraphResult

import org.json.JSONObject

/**
 * isBotMessage is fixed for the holder's lifetime and selects both the avatar path and whether the
 * message body is parsed as JSON.
 */
class TextMessageLinkReceivedViewHolder(itemView: View, private val isBotMessage: Boolean) :
    RecyclerView.ViewHolder(itemView),
    OpenGraphCallback {

    private val messageTextView: TextView
    private val timeTextView: TextView
    private val nameTextView: TextView
    private val profileImageView: RoundedImageView
    private val richLinkCard: LinearLayout
    private val richLinkImage: ImageView
    private val richLinkTitle: TextView
    private val richLinkDesp: TextView
    private val richLinkUrl: TextView
    private val infoLayout: LinearLayout
    private val emptyView: View
    private val emptyViewBottom: View
    /**
     * Link of the item currently bound, or null when its text has no links; each parser response
     * is checked against it so stale results are dropped.
     */
    private var previewUrl: String? = null

    /**
     * Built on first use, so holders whose bound items never contain a link never create it; this
     * holder receives its callbacks.
     */
    private val openGraphParser: OpenGraphParser by lazy {
        OpenGraphParser(
            this,
            true,
            OpenGraphCacheProvider(AppContext.getAccess().context)
        )
    }

    init {
        messageTextView = itemView.findViewById(R.id.messageView)
        timeTextView = itemView.findViewById(R.id.timeView)
        nameTextView = itemView.findViewById(R.id.nameView)
        profileImageView = itemView.findViewById(R.id.profileImage)
        richLinkCard = itemView.findViewById(R.id.rich_link_card)
        richLinkImage = itemView.findViewById(R.id.rich_link_image)
        richLinkTitle = itemView.findViewById(R.id.rich_link_title)
        richLinkDesp = itemView.findViewById(R.id.rich_link_desp)
        richLinkUrl = itemView.findViewById(R.id.rich_link_url)
        infoLayout = itemView.findViewById(R.id.info_layout)
        emptyView = itemView.findViewById(R.id.empty_view)
        emptyViewBottom = itemView.findViewById(R.id.empty_view_bottom)
    }

    fun bindView(entity: ChatEntity) {

        // INVISIBLE keeps the avatar's width so stacked bubbles stay aligned under the first one,
        // while the name/time row and the top spacer are removed entirely.
        if(entity.stackedMessage == true){
            profileImageView.visibility = View.INVISIBLE
            infoLayout.visibility = View.GONE
            emptyView.visibility = View.GONE
        }else{
            profileImageView.visibility = View.VISIBLE
            infoLayout.visibility = View.VISIBLE
            emptyView.visibility = View.VISIBLE
        }

        // The entity's time must be non-null; a null time throws here.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName

        var message = entity.message
        var profilePicUrl = "https://files.sdkvendor.example/agent/pro-pic/${entity.profilePicture}"

        // The payload is tried as JSON. If it has a "text" key, that value replaces message.
        // Invalid JSON or a missing key leaves the raw string, and either way message feeds the
        // link search below.
        if (isBotMessage) {
            profilePicUrl = "https://files.sdkvendor.example/bot/avatar/${entity.profilePicture}"
            try {
                val jsonObject = JSONObject(entity.message)
                if(jsonObject.has("text")){
                    message = jsonObject.getString("text")
                    messageTextView.text = message
                }
            }catch (e : Exception){

            }
            messageTextView.text = message
            emptyViewBottom.visibility = View.VISIBLE
        } else {
            messageTextView.text = entity.message
            emptyViewBottom.visibility = View.GONE
        }

        // With no picture id the holder shows the default avatar instead of requesting a URL ending in "null".
        if (entity.profilePicture != null) {
        Glide
                .with(AppContext.getAccess().context)
            .load(profilePicUrl)
            .placeholder(R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar)
            .centerCrop()
            .into(profileImageView)
        } else {
            // Clearing cancels any load still pending from the holder's previous item, which could
            // otherwise overwrite the default avatar.
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }

        // Links are searched in the resolved message, so for bots the JSON text is scanned, not
        // the raw payload.
        val links = Utils.getAllLinksFromTheText(message)

        // Hidden on every bind so a recycled holder never shows the previous item's preview while
        // the new response is pending.
        richLinkCard.visibility = View.GONE
        if (links.isEmpty()) {
            previewUrl = null
            richLinkCard.visibility = View.GONE
        } else {
            // Only the first link is previewed and opened; any later links are ignored.
            previewUrl = links[0].toString()
            openGraphParser.parse(links[0].toString())
        }

        richLinkCard.setOnClickListener {
            Log.e("richLinkCard", "clicked " + links[0])
            // Links without a scheme are opened as http
            var uri: Uri? = null
            if (!links[0].toString().startsWith("http://") && !links[0].toString().startsWith("https://")) {
                uri = Uri.parse("http://" + Uri.parse(links[0].toString()))
            } else {
                uri = Uri.parse(links[0].toString())
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK is set because the activity is started from AppContext's context, which
            // need not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppContext.getAccess().context
                    .startActivity(intent)
        }
    }

    override fun onPostResponse(openGraphResult: OpenGraphResult, url: String) {
        // A response can arrive after the holder was rebound. Any URL other than the current
        // previewUrl is ignored, as is every response when previewUrl is null.
        if (url != previewUrl) return
        richLinkCard.visibility = View.VISIBLE
        if (AppContext.getAccess().context != null) {
            Glide
                .with(AppContext.getAccess().context)
                .load(openGraphResult.image)
                .into(richLinkImage)
        }

        richLinkTitle.text = openGraphResult.title
        richLinkDesp.text = openGraphResult.description
        // The card's URL line shows the site name reported by the page.
        richLinkUrl.text = openGraphResult.siteName

    }

    /**
     * On error the card stays hidden, as bindView left it.
     */
    override fun onError(error: String) {

    }

}
