/*
 * Supplies the pages of a ViewPager2 carousel of bot cards, where each element of the JSONArray is
 * one card with a title, subtitle, image_url and a buttons array. Binding a page loads the image
 * with Ion, sets the texts and rebuilds the button rows from scratch in the holder's container. A
 * tap on a button of type "web_url", or on the card image, opens the URL through an ACTION_VIEW
 * intent. Other button types are sent back to the bot through ProcessBotPacket, but only while the
 * chat session is a bot session that is not being transferred.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.koushikdutta.ion.Ion
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.bot.model.botmessege.ButtonItem
import com.elvalio.revechatsdk.bot.processor.ProcessBotPacket
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.message.util.MessageFormatter
import com.elvalio.revechatsdk.model.chat.ChatSession

import org.json.JSONArray
import org.json.JSONObject

/**
 * The carousel has one page per element of the array, and each page reads its card by position.
 */
class ButtonAdapter internal constructor(
    private val elements: JSONArray,
    val context: Context,
    private val viewPager: ViewPager2
) : RecyclerView.Adapter<ViewHolder?>() {

    data class ButtonValue(
        val name: Any,
        private val type: Any,
        private val url: Any
    )

    /**
     * Every page inflates the same card layout, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.i("sample-test-cars", "ButtonAdapter onCreateViewHolder viewType = $viewType")
        val view = LayoutInflater.from(context).inflate(R.layout.revechatsdk_button_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.i("sample-test-cars", "ButtonAdapter onBindViewHolder position = $position")
        setCurrentItem(position,holder)
    }

    override fun getItemCount(): Int {
        Log.i("sample-test-cars", "ButtonAdapter getItemCount = ${elements.length()}")
        return elements.length()
    }

    private fun setCurrentItem(currentPos: Int,holder: ViewHolder) {
        // getJSONArray and getString throw JSONException when a key is missing, so every card
        // needs all four keys.
        val mainObject = elements.getJSONObject(currentPos)
        val buttons: JSONArray = mainObject.getJSONArray("buttons")
        val title: String = mainObject.getString("title")
        val subtitle: String = mainObject.getString("subtitle")
        val imageUrl: String = mainObject.getString("image_url")

        // Ion loads the image asynchronously into the holder's image view.
        Ion.with(AppContext.getAccess().getContext())
            .load(imageUrl)
            .intoImageView(holder.imageView)

        setTitleAndSubTitle(title, subtitle, holder)
        println("Buttons : Button length = " + buttons.length())

        addButtons(buttons, holder, currentPos)
        checkForNextOrPreviousButton(currentPos, holder)

        // The listener is set again on each bind, so a reused holder opens the image of the card
        // it now shows.
        holder.imageView.setOnClickListener {
            openImageView(imageUrl)
        }
    }

    private fun openImageView(imageUrl: String) {
        Log.i("sample-test", "openImageView() url = $imageUrl")
        openLink(imageUrl)
    }

    private fun addButtons(buttons: JSONArray, holder: ViewHolder, currentPos: Int) {

        val buttonList: MutableList<*> = ArrayList<Any?>()

        //remove all button views for cards
        // Holders are reused across pages, so the previous card's buttons are removed before
        // this card's are added.
        holder.parentButtonContainer.removeAllViews()

        for (i in 0 until buttons.length()) {
            val buttonItem: ButtonItem

            // Only the final index is marked as last. With 3 buttons, only i == 2 gets the larger
            // bottom margin.
            val isLastButton = if (i == buttons.length() - 1) true else false
            // Each button object is turned back into a string and parsed by MessageFormatter into
            // a ButtonItem.
            buttonItem = MessageFormatter.fromJson(buttons.getJSONObject(i).toString(), ButtonItem::class.java)
            addButton(buttonItem, holder, isLastButton)
        }

        println("Setting : Recycler view with button no == ${buttonList.size}")
    }

    /**
     * The views added to the container nest as a LinearLayout row with margins, then a clickable
     * full-size RelativeLayout, then a 28sdp-high RelativeLayout with the button background, then
     * a one-line ellipsized TextView with the title.
     */
    private fun addButton(buttonItem: ButtonItem, holder: ViewHolder, isLastButton: Boolean) {
        val button = Button(AppContext.getAccess().getContext())
        button.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        button.gravity = Gravity.CENTER
        button.text = buttonItem.title


        val buttonLayout = LinearLayout(AppContext.getAccess().getContext())
        val linearLayoutParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AppContext.getAccess().getContext().resources.getDimensionPixelSize(R.dimen._35sdp)
        )
        // The margins are raw pixels: 60 on each side and 5 on top. Only the last row gets 50 at
        // the bottom, which leaves space under the card's final button.
        if (isLastButton)
            linearLayoutParam.setMargins(60, 5, 60, 50)
        else
            linearLayoutParam.setMargins(60, 5, 60, 0)
        buttonLayout.layoutParams = linearLayoutParam
        buttonLayout.orientation = LinearLayout.VERTICAL
        buttonLayout.gravity = Gravity.CENTER


        val relativeLayout = RelativeLayout(AppContext.getAccess().getContext())
        val relativeLayoutParam = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        relativeLayout.layoutParams = relativeLayoutParam
        relativeLayout.gravity = Gravity.CENTER



        val buttonBackgroundLayout = RelativeLayout(AppContext.getAccess().getContext())
        val relativeLayoutParam2 = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AppContext.getAccess().getContext().resources.getDimensionPixelSize(R.dimen._28sdp)
        )
        buttonBackgroundLayout.layoutParams = relativeLayoutParam2
        buttonBackgroundLayout.gravity = Gravity.CENTER
        buttonBackgroundLayout.background = AppContext.getAccess().getContext().resources.getDrawable(R.drawable.revechatsdk_button_bg)


        val titleView = TextView(AppContext.getAccess().getContext())
        titleView.text = buttonItem.title
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.setLines(1)
        titleView.setTextColor(AppContext.getAccess().getContext().resources.getColor(R.color.revechatsdk_black))


        buttonBackgroundLayout.addView(titleView)
        relativeLayout.addView(buttonBackgroundLayout)
        buttonLayout.addView(relativeLayout)

        // The listener is on the full-size RelativeLayout, so a tap anywhere on the row counts.
        relativeLayout.setOnClickListener(View.OnClickListener {

            if (buttonItem.type == "web_url") {
                var url = buttonItem.url ?: ""
                if (!url.startsWith("http://")) {
                    if (!url.startsWith("https://")) {
                        url = "http://$url"
                    }
                }
                openLink(url)
            } else {
                // Outside a bot session, or during a transfer, a tap on a non-link button does
                // nothing.
                if (ChatSession.INSTANCE.isBot && !ChatSession.INSTANCE.isInChatTransferState) {
                    ProcessBotPacket.sendCarouselAction(buttonItem)
                }
            }

        })

        holder.parentButtonContainer.addView(buttonLayout)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the application context,
     * not on an activity. If no installed app can handle the URI, startActivity throws
     * ActivityNotFoundException.
     */
    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppContext.getAccess().getContext().startActivity(intent)
    }

    private fun setTitleAndSubTitle(title: String, subTitle: String, holder: ViewHolder) {
        holder.titleView.text = title
        holder.subTitleView.text = subTitle
    }

    private fun checkForNextOrPreviousButton(currentPos: Int, holder: ViewHolder) {

    }

}
