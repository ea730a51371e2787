/*
 * Shows a bot message that offers quick-reply buttons. The title comes from the JSON "text" key,
 * and each entry of "quick_replies" becomes a card in a FlowLayout. Tapping a card's text sends
 * that QuickReply through ProcessBotPacket and dispatches CHAT_BOT_ACTION_REPLY_DONE with the
 * bound entity. It also hides the buttons. When entity.botReplyDone is already true, only the
 * title is shown and the flow is hidden. bindView stores chatEntity and allocates referenceIds
 * before addView runs. The card listeners then read that per-bind state at tap time.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.elvalio.revechatsdk.FlowLayout
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.bot.model.botmessege.QuickReply
import com.elvalio.revechatsdk.bot.processor.ProcessBotPacket
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.databinding.RevechatsdkAddQuickReplyBinding
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.message.util.MessageFormatter
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.ui.fragment.chat.data_classes.QuickReplies
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEvent
import com.elvalio.revechatsdk.ui.fragment.chat.event.ChatWindowEventHook
import com.elvalio.revechatsdk.utils.TimeUtils
import org.json.JSONArray
import org.json.JSONObject

class BotQuickReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val TAG = "BotQuickReply"
    private val flowLayout: FlowLayout = itemView.findViewById(R.id.flow)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameView)
    private val quickTitleText: TextView = itemView.findViewById(R.id.quick_title)
    private val profileImageView: RoundedImageView = itemView.findViewById(R.id.profileImage)
    lateinit var quickOption: QuickReplies
    /**
     * Set on every bind and read by the card listeners when tapped, so a tap always reports the
     * entity from the latest bind.
     */
    var chatEntity: ChatEntity? = null
    /**
     * Inflated once per holder from the AppContext context; addView only points its
     * quickReplyHolder at this holder.
     */
    val binding: RevechatsdkAddQuickReplyBinding =
        RevechatsdkAddQuickReplyBinding.inflate(LayoutInflater.from(AppContext.getAccess().context))
    /**
     * Reallocated on each bind to the number of quick replies; addView writes the generated view
     * id for reply i at index i.
     */
    lateinit var referenceIds: IntArray

    @SuppressLint("SetTextI18n")
    fun bindView(entity: ChatEntity) {
        this.chatEntity = entity

        Log.e("QuickReply", "" + entity.message)
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName


        val profileImagePath = "https://file.vendor.example/bot/avatar/" + entity.profilePicture
        if (entity.profilePicture != null) {
            Glide.with(AppContext.getAccess().context)
                .load(profileImagePath)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        } else {
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }

        val jsonObject: JSONObject
        val jsonArray: JSONArray
        // Throws if message is null or not a JSON object.
        jsonObject = JSONObject(entity.message!!)
        if (!entity.botReplyDone) {
            // If the key is missing, the title and the flow are left as an earlier bind of this
            // holder set them.
            if (jsonObject.has("quick_replies")) {
                Log.i(TAG, "1. jsonObject = $jsonObject")

                jsonArray = jsonObject.getJSONArray("quick_replies")
                // get() throws when "text" is absent, so a quick-reply message needs that key; a
                // JSON null shows as "null".
                val text = jsonObject.get("text");
                quickTitleText.text = text.toString()
                // Must be allocated before the loop, because addView indexes into it.
                referenceIds = IntArray(jsonArray.length())
                flowLayout.visibility = View.VISIBLE
                // Removes buttons from an earlier bind of this reused holder; without it, they
                // would pile up.
                flowLayout.removeAllViews()
                for (i in 0 until jsonArray.length()) {
                    val `object` = jsonArray.getJSONObject(i)
                    // Each element is serialized back to a string and parsed into a QuickReply by
                    // MessageFormatter.
                    val quickReply = MessageFormatter.fromJson(`object`.toString(), QuickReply::class.java)
                    addView(quickReply, i)
                }
            }

        }else{
            val text = jsonObject.get("text");
            quickTitleText.text = text.toString()
            // Hides the buttons once a reply was recorded, so the same choice is not offered
            // again.
            flowLayout.visibility = View.GONE
        }
    }


    private fun addView(ob: QuickReply, id: Int) {
        // Each reply gets its own freshly inflated card with no parent; rootView of such a view is
        // the view itself.
        @SuppressLint("InflateParams") val view = LayoutInflater.from(ReveChatActivity.INSTANCE)
            .inflate(R.layout.revechatsdk_add_quick_reply, null)
            .rootView
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val tvMsg = view.findViewById<TextView>(R.id.quick_msg)
        val cardView = view.findViewById<MaterialCardView>(R.id.quick_reply_card)

        binding.quickReplyHolder = this

        // generateViewId gives a unique id, stored at this reply's index in referenceIds.
        view.id = View.generateViewId()
        referenceIds[id] = view.id
        dip2px(ReveChatActivity.INSTANCE, 30)
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 5dp margins on both sides; at density 2.0 each becomes (5 × 2 + 0.5) truncated to 10px.
        layoutParams.setMargins(dip2px(ReveChatActivity.INSTANCE, 5), 0, dip2px(ReveChatActivity.INSTANCE, 5), 0)
        flowLayout.addView(view, layoutParams)

        tvMsg.text = ob.title

        // The outline follows the theme color from ThemeManager, and the fill is the SDK's white
        // color resource.
        cardView.strokeColor = ThemeManager.getColorCode()
        cardView.setCardBackgroundColor(ContextCompat.getColor(ReveChatActivity.INSTANCE, R.color.revechatsdk_white))

        // Only the text view takes taps, not the whole card.
        tvMsg.setOnClickListener {
            ProcessBotPacket.sendQuickReply(ob)

            // chatEntity is null only if the holder was never bound; the reply is still sent, but
            // the buttons stay visible.
            if (null != chatEntity) {
                val entity = chatEntity!!
                Log.i("debug-test", "[BotQuickReply] chatEntity = ${entity.messageId}")
                ChatWindowEventHook.dispatchEvent(ChatWindowEvent.CHAT_BOT_ACTION_REPLY_DONE, chatEntity)
                // The buttons are hidden at once, without waiting for the dispatched event to
                // rebind this row.
                flowLayout.removeAllViews()
                flowLayout.visibility = View.GONE
            }
        }
    }

    // Converts a dp value to pixels, rounded to the nearest integer
    fun dip2px(context: Context, dpValue: Int): Int {
        // Adding 0.5 before toInt() rounds positive values to the nearest pixel; 30dp at density
        // 2.75 gives 82.5 + 0.5 = 83px.
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    // Converts a pixel value to dp, rounded to the nearest integer
    fun px2dip(context: Context, pxValue: Float): Int {
        // Same rounding in reverse; 100px at density 3.0 gives 33.33 + 0.5, truncated to 33dp.
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

}
