/*
 * Binds an outgoing chat message. bindView sets the text and time, tints the bubble with the theme
 * colour, and hands the first link in the text to a lazily built OpenGraphParser whose callback is
 * this holder. onPostResponse then fills and reveals the preview card, but only for the URL stored
 * in previewUrl during the latest bind. This drops results that belong to a recycled holder's
 * earlier item.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.utils.TimeUtils
import com.elvalio.revechatsdk.utils.Utils
import com.elvalio.revechatsdk.utils.ogparser.OpenGraphCacheProvider
import com.elvalio.revechatsdk.utils.ogparser.OpenGraphCallback
import com.elvalio.revechatsdk.utils.ogparser.OpenGraphParser
import com.elvalio.revechatsdk.utils.ogparser.OpenGraphResult

class TextMessageLinkSentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    OpenGraphCallback {

    private val messageTextView: TextView
    private val timeTextView: TextView
    private val richLinkCard: LinearLayout
    private val richLinkImage: ImageView
    private val richLinkTitle: TextView
    private val richLinkDesp: TextView
    private val richLinkUrl: TextView
    private val containerLayout: LinearLayout
    /**
     * Link of the currently bound item, or null when there is none; parser responses are filtered
     * against it.
     */
    private var previewUrl: String? = null

    /**
     * Created only when a bind first finds a link; this holder receives the results.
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
        richLinkCard = itemView.findViewById(R.id.rich_link_card)
        richLinkImage = itemView.findViewById(R.id.rich_link_image)
        richLinkTitle = itemView.findViewById(R.id.rich_link_title)
        richLinkDesp = itemView.findViewById(R.id.rich_link_desp)
        richLinkUrl = itemView.findViewById(R.id.rich_link_url)
        containerLayout = itemView.findViewById(R.id.container_layout)
    }

    fun bindView(entity: ChatEntity) {
        // The entity's time must be non-null; a null time throws here.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        messageTextView.text = entity.message

        // String.valueOf turns a null message into the text "null", which holds no link, so the
        // card stays hidden.
        val links =  Utils.getAllLinksFromTheText(java.lang.String.valueOf(entity.message))

        // Reset on every bind so a recycled holder hides the previous item's preview until the new
        // response arrives.
        richLinkCard.visibility = View.GONE
        if (links.isEmpty()) {
            previewUrl = null
            richLinkCard.visibility = View.GONE
        }  else {
            // Only the first link is previewed and opened.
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
            // Required because the start uses AppContext's context, which need not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppContext.getAccess().context
                    .startActivity(intent)
        }

        // The bubble background is rebuilt on each bind and tinted with
        // ThemeManager.getColorCode(), so a colour change appears on the next bind. The drawable
        // must resolve, or !! throws.
        val bubbleDrawable = AppCompatResources.getDrawable(AppContext.getAccess().context, R.drawable.round_bubble)
        val wrapDrawable = DrawableCompat.wrap(bubbleDrawable!!)
        DrawableCompat.setTint(wrapDrawable, ThemeManager.getColorCode())
        containerLayout.background = wrapDrawable

        // For stacked messages only the time row is hidden.
        if(entity.stackedMessage == true){
            timeTextView.visibility = View.GONE
        }else{
            timeTextView.visibility = View.VISIBLE
        }
    }

    override fun onPostResponse(openGraphResult: OpenGraphResult, url: String) {
        // Results for a URL other than the current previewUrl, or any result while previewUrl is
        // null, are discarded.
        if (url != previewUrl) return
        richLinkCard.visibility = View.VISIBLE
        Glide
            .with(AppContext.getAccess().context)
            .load(openGraphResult.image)
            .into(richLinkImage)
        richLinkTitle.text = openGraphResult.title
        richLinkDesp.text = openGraphResult.description
        // Shows the requested URL itself rather than a field read from the page.
        richLinkUrl.text = url
    }

    /**
     * On error the card stays hidden, as bindView left it.
     */
    override fun onError(error: String) {
        
    }

}
