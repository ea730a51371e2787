/*
 * Binds a received bot message whose stored text is JSON carrying an image URL. It fills in the
 * time, the sender name and the avatar, then loads attachment.payload.url into the image view with
 * Picasso. Glide loads the avatar when the entity has a profile picture; otherwise the default
 * drawable is shown. Tapping the image opens a viewer fragment on the activity's back stack, using
 * the URL that the most recent bindView stored in sourceUrl. RecyclerView reuses the holder, so
 * each bind resets what an earlier bind left behind.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.camera.ViewImageContentFragment
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.utils.TimeUtils
import com.squareup.picasso.Picasso
import java.io.File
import org.json.JSONObject

class BotImageReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameView)
    private val profileImageView: RoundedImageView = itemView.findViewById(R.id.profileImage)
    private val imageView: ImageView = itemView.findViewById(R.id.imageView)
    lateinit var destUrlFile: File
    lateinit var fileName: String
    lateinit var path: String
    lateinit var thumbName: String
    lateinit var sourceUrl: String
    /**
     * Opened from ReveChatActivity.INSTANCE when the holder is constructed, not from itemView's
     * context.
     */
    private var sharedPreference: SharedPreferences =
        ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)

    @SuppressLint("SetTextI18n")
    fun bindView(entity: ChatEntity) {
        // entity.time must be non-null, or the !! throws before anything is bound.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName

        // The listener reads sourceUrl when tapped, not at bind time, so it opens the URL from the
        // latest bind. If no bind has set a URL, the tap does nothing.
        imageView.setOnClickListener { view: View? ->
            if (::sourceUrl.isInitialized && sourceUrl.isNotEmpty()) showImageContent(sourceUrl)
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
            // Clearing first stops a pending avatar request from an earlier bind of this reused
            // view from replacing the default avatar when it finishes.
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }

        // Throws if message is null or is not a JSON object, so every row of this type needs a
        // JSON message.
        val jsonObject: JSONObject = JSONObject(entity.message!!)
        Log.i("BotImageReceived", "jsonObject = $jsonObject")

        // Each level is checked with has(), so a missing attachment, payload or url leaves the
        // image view cleared and sourceUrl empty.
        Picasso.with(itemView.context).cancelRequest(imageView)
        // Together with the cancel above, this reset matters on reuse: a slow load started for an
        // earlier message could otherwise land in this row, or the old picture would stay when
        // this message has no url.
        imageView.setImageDrawable(null)
        sourceUrl = ""
        if (jsonObject.has("attachment")) {
            val `object` = jsonObject.getJSONObject("attachment")
            if (`object`.has("payload")) {

                val payload = `object`.getJSONObject("payload")
                if (payload.has("url")) {
                    // An empty url string still leaves the tap disabled, because the listener
                    // checks isNotEmpty().
                    sourceUrl = payload.getString("url")
                    Log.i("BotImageReceived", "sourceUrl = $sourceUrl")

                    //loading image
                    Picasso.with(itemView.context).load(sourceUrl).into(imageView)

                }
            }
        }
    }

    /**
     * itemView's context must be an AppCompatActivity, or the cast throws. The viewer is added
     * over R.id.container rather than replacing its content, and the back-stack entry lets Back
     * remove it.
     */
    private fun showImageContent(uriToSend: String) {
        (itemView.getContext() as AppCompatActivity).getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.container, ViewImageContentFragment.newInstance(false, uriToSend))
            .addToBackStack(null)
            .commit()

    }


}
