/*
 * Renders a bot message that carries a set of buttons as one chat list row. bindView fills in the
 * sender's avatar, time and name from a ChatEntity, then parses the entity's message as JSON. It
 * shows the payload text as a title and rebuilds one tappable chip per button inside the
 * FlowLayout. addView builds each chip by inflating a quick-reply layout, giving it 5 dp side
 * margins through dip2px and drawing its card stroke in the theme colour. Tapping a chip either
 * opens the button's url or, while the chat is with a bot and no transfer is under way, passes the
 * button to ProcessBotPacket.sendButtonAction.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.elvalio.revechatsdk.bot.model.botmessege.ButtonItem
import com.elvalio.revechatsdk.bot.processor.ProcessBotPacket
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.message.util.MessageFormatter
import com.elvalio.revechatsdk.model.chat.ChatSession
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.utils.TimeUtils
import org.json.JSONObject

class BotButtonViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

    private val TAG = "BotButton"
    private val flowLayout: FlowLayout
    private val quickTitleText: TextView
    private val profileImageView: RoundedImageView
    private val timeTextView: TextView
    private val nameTextView: TextView

    /**
     * Views are looked up once per holder and reused on every later bind.
     */
    init {
        flowLayout = itemView.findViewById(R.id.flow)
        quickTitleText = itemView.findViewById(R.id.quick_title)
        profileImageView = itemView.findViewById(R.id.profileImage) as RoundedImageView
        timeTextView = itemView.findViewById(R.id.timeView) as TextView
        nameTextView = itemView.findViewById(R.id.nameView) as TextView
    }

    /**
     * Expects entity.message to be JSON with attachment.payload holding a String text and a
     * buttons array; org.json throws if either object is missing, and time and message must be
     * non-null for the !! calls.
     */
    fun bindView(entity: ChatEntity) {
        Log.e(TAG,"[bindView] jsonObject = "+entity.message)
        var imageUrl = "https://file.example/bot/avatar/" + entity.profilePicture;

        // With no picture the default avatar is shown in place of whatever the view last showed.
        if (entity.profilePicture != null) {
            // A failed load also falls back to the default avatar.
            Glide.with(AppContext.getAccess().getContext()).load(imageUrl)
                .placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar)
                .centerCrop().into(profileImageView)
        } else {
            // Clearing cancels any pending Glide request on this recycled view, so a late load
            // cannot replace the default image.
            Glide.with(AppContext.getAccess().getContext()).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }

        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName

        val jsonObject: JSONObject =  JSONObject(entity.message!!)
        val payload_jsonObject: JSONObject = jsonObject.getJSONObject("attachment").getJSONObject("payload")
        val buttons = payload_jsonObject.getJSONArray("buttons")
        quickTitleText.text = payload_jsonObject.get("text") as String
        Log.i(TAG,"buttons length = "+buttons.length())
        // The holder is recycled, so without this the chips of the previously bound message would
        // remain and new ones would pile up behind them.
        flowLayout.removeAllViews()
        // An empty buttons array leaves only the title text.
        for (i in 0 until buttons.length()) {
            val buttonJson = buttons.getJSONObject(i)
            // Each element goes through its string form to become a ButtonItem.
            val buttonItem = MessageFormatter.fromJson<ButtonItem>(buttonJson.toString(), ButtonItem::class.java)
            Log.i(TAG,"buttonItem = "+buttonItem)
            addView(buttonItem)
        }
    }

    /**
     * Appends one chip per call, so chips follow the order of the buttons array.
     */
    private fun addView(buttonItem: ButtonItem) {
        // Inflate the layout
        val inflater = LayoutInflater.from(AppContext.getAccess().getContext())
        // Inflated without a parent, so the layout's own root params are dropped and must be
        // supplied here.
        val view = inflater.inflate(R.layout.revechatsdk_add_quick_reply, null)

        //Set layout param
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // A detached inflated view is its own rootView, so every rootView call here acts on the
        // chip itself.
        view.rootView.layoutParams = layoutParams
        val quick_msg = view.rootView.findViewById<TextView>(R.id.quick_msg)
        val quick_reply_card: MaterialCardView =  view.rootView.findViewById(R.id.quick_reply_card)
        // A fresh id keeps each chip distinct from the others in the flow.
        view.rootView.id = View.generateViewId()
        val marginLayoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
        // Horizontal gap only; at density 2.0, 5 dp gives 5 × 2 + 0.5 = 10.5, truncated to 10 px.
        marginLayoutParams.setMargins(
            dip2px(ReveChatActivity.INSTANCE, 5),
            0,
            dip2px(ReveChatActivity.INSTANCE, 5),
            0
        ) // Add your margins
        flowLayout.addView(view.rootView, marginLayoutParams);

        quick_msg.text = buttonItem.title
        // Only the stroke follows the theme; the background stays white.
        quick_reply_card.strokeColor = ThemeManager.getColorCode()
        quick_reply_card.setCardBackgroundColor(ContextCompat.getColor(ReveChatActivity.INSTANCE, R.color.revechatsdk_white))

        quick_msg.setOnClickListener {
            // The type check ignores case; for any other type, including null, the tap does
            // nothing unless ChatSession reports a bot chat that is not in transfer.
            if (buttonItem.type != null && buttonItem.type.equals(
                    "web_url",
                    ignoreCase = true
                )
            ) {
                val url = buttonItem.url
                // A web_url button must have a non-null url.
                openLink(url!!)
            } else if (ChatSession.INSTANCE.isBot && !ChatSession.INSTANCE.isInChatTransferState) {
                ProcessBotPacket.sendButtonAction(buttonItem)
            }
        }
    }

    private fun openLink(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK is needed to start an activity from a context that is not an Activity.
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppContext.getAccess().getContext().startActivity(browserIntent)
    }

    fun dip2px(context: Context, dpValue: Int): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds positive values to the nearest pixel, e.g. 5 dp at
        // 2.625 gives 13.125 + 0.5, truncated to 13.
        return (dpValue.toFloat() * scale + 0.5f).toInt()
    }

    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Same rounding in reverse, e.g. 27 px at density 3 gives 9 + 0.5 = 9.5, truncated to 9
        // dp.
        return (pxValue / scale + 0.5f).toInt()
    }
}
