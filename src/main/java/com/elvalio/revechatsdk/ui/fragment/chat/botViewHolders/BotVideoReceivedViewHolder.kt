/*
 * Shows a video that the bot sent in the chat list, with a thumbnail and a play button that opens
 * the downloaded file. bindView reads attachment.payload.url from the message JSON, derives a file
 * name under the activity's files directory, and looks that name up in the "output_record_file"
 * shared preferences, where a stored absolute path means the video is already on disk. If no path
 * is stored, startVideoDownload runs DownloadFileTask and its callback records the path; the
 * holder's own onPostExecute and onProgress then update the progress bar and play button. bindView
 * has to run first, since startVideoDownload and onPostExecute read the sourceUrl, fileName,
 * fileUrl and destUrlFile it sets.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.camera.ViewVideoContentFragment
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.data.remote.httptask.DownloadFileTask
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.model.chat.ChatAgent
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.utils.TimeUtils

import java.io.File

import org.json.JSONObject

/**
 * Implements DownloadFileCallback so that the callback created in startVideoDownload can pass
 * results on to this holder's views.
 */
public class BotVideoReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    DownloadFileTask.DownloadFileCallback {

    private val timeTextView: TextView
    private val nameTextView: TextView
    private val profileImageView: RoundedImageView
    private val videoView: ImageView
    private val playButton: ImageView
    /**
     * Read from the activity's context in init, while the callbacks write the same preference file
     * through AppContext's context.
     */
    private var sharedPreference: SharedPreferences
    lateinit var thumbName: String
    lateinit var path: String
    lateinit var destUrlFile: File
    lateinit var fileName: String
    lateinit var sourceUrl: String
    lateinit var fileUrl: String

    /**
     * Used together with downloadingKey so that a second bind or click for the same video does not
     * start a second download while one is running.
     */
    private var isDownloading = false
    private var downloadingKey: String? = null

    /**
     * Tinted with the theme colour in bindView when one is set.
     */
    private val progressBarDownload: ProgressBar = itemView.findViewById(R.id.progress_bar_download)
    init {
        timeTextView = itemView.findViewById(R.id.timeView)
        nameTextView = itemView.findViewById(R.id.nameView)
        profileImageView = itemView.findViewById(R.id.profileImage)
        videoView = itemView.findViewById(R.id.videoView)
        playButton = itemView.findViewById(R.id.playButton)
        sharedPreference = ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
    }

    fun bindView(entity: ChatEntity) {
        // entity.time must not be null, because the !! throws on null.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName

        // A colour code of zero means no theme colour, so the default tint is kept.
        if (ThemeManager.getColorCode() != 0)
            progressBarDownload.indeterminateTintList = ColorStateList.valueOf(ThemeManager.getColorCode())

        // The button stays disabled until a local file exists; the else branch below or
        // onPostExecute enables it again.
        playButton.isEnabled = false
        playButton.setOnClickListener {
            println("Clicked Video play button")
            startVideoDownload()
        }

        // When there is no bot avatar URL, any pending Glide load into this recycled view is
        // cleared first, so an earlier row's avatar cannot arrive late and replace the default.
        val profilePictureUrl = ChatAgent.INSTANCE.botProfilePictureUrl
        if (profilePictureUrl != null) {
            Glide.with(
                AppContext.getAccess().getContext())
                .load(profilePictureUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        } else {
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }

        val message = entity.message
        // message must not be null and must be JSON; the only part used has the shape
        // {"attachment":{"payload":{"url":...}}}.
        val jsonObject = JSONObject(message!!)
        Log.i("BotVideoReceived", "jsonObject = $jsonObject")

        if (jsonObject.has("attachment")) {
            val attachmentObject = jsonObject.getJSONObject("attachment")
            if (attachmentObject.has("payload")) {
                val objPayload = attachmentObject.getJSONObject("payload")

                if (objPayload.has("url")) {
                    sourceUrl = objPayload.getString("url")

                    Log.i("BotImageReceived", "sourceUrl = $sourceUrl")

                    // The name is built from the source URL, so the same video always gets the
                    // same name. A stored path is found only under that exact name.
                    fileName = "Video_" + sourceUrl.hashCode()
                    fileUrl = fileName
                    destUrlFile = File(ReveChatActivity.INSTANCE.filesDir, fileName)
                    // "null file" is the default returned when nothing is stored under this name,
                    // and the code reads it as "not downloaded yet".
                    path = sharedPreference.getString(fileUrl, "null file").toString()

                    // With no stored path, Glide loads the thumbnail from the remote URL;
                    // otherwise it loads from the local file.
                    if (path == "null file") {
                        println()
                        Glide.with(
                            AppContext.getAccess().getContext()).
                                load(sourceUrl).
                                centerCrop().
                                into(videoView)
                    }
                    else {
                        Glide.with(
                            AppContext.getAccess().getContext()).
                                load(path).
                                centerCrop().
                                into(videoView)
                    }
                }
            }
        }
        // Binding starts the download itself, so playback does not wait for a click. A video
        // already stored is only made playable, not opened.
        if (sharedPreference.getString(fileUrl, "null file") == "null file") startVideoDownload()
        else {
            progressBarDownload.visibility = View.GONE
            playButton.isEnabled = true
        }
    }

    /**
     * Adds the player fragment on top of R.id.container and puts the transaction on the back
     * stack, so Back closes it. The cast throws if the item view's context is not an
     * AppCompatActivity.
     */
    private fun openVideoViewFragment(filePath: String) {
        println("Clicked Video play button 2 $filePath")

        val context: Context = itemView.context
        val activity = context as AppCompatActivity
        activity.supportFragmentManager
            .beginTransaction()
            .add(R.id.container, ViewVideoContentFragment.newInstance(filePath))
            .addToBackStack(null)
            .commit()
    }

    private fun startVideoDownload() {
        // The path is read again on each call, so a download that finished after binding is found
        // and the video opens straight away.
        path = sharedPreference.getString(fileUrl, "null file").toString()

        if (path == "null file") {
            println("VIDEO : Inside null file")

            // Example: the holder is rebound from video A, still downloading, to video B.
            // isDownloading is true, but downloadingKey is A and not B, so B's download starts.
            if (!isDownloading || downloadingKey != fileUrl) {
                playButton.isEnabled = false
                println("VIDEO : received clicked view button path null")

                destUrlFile = File(ReveChatActivity.INSTANCE.filesDir, fileName)

                progressBarDownload.visibility = View.VISIBLE
                // key and file are copied into locals so that the callback refers to the video it
                // was started for, even after a later bindView changes fileUrl and destUrlFile.
                val key = fileUrl
                val file = destUrlFile
                downloadingKey = key
                DownloadFileTask.executeTask(AppContext.getAccess().getContext(), sourceUrl, file.absolutePath, 0,
                    object : DownloadFileTask.DownloadFileCallback {
                        override fun onPostExecute(isNetworkError: Boolean, result: String?) {
                            if (!isNetworkError) {
                                // The path is saved on success even when the holder now shows
                                // another video, so the next bind of this video finds it on disk.
                                AppContext.getAccess().getContext()
                                    .getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
                                    .edit().putString(key, file.absolutePath).apply()
                            }
                            // Results reach the views only while the holder still shows this
                            // video, which keeps a recycled row from showing another video's
                            // state.
                            if (key == fileUrl) this@BotVideoReceivedViewHolder.onPostExecute(isNetworkError, result)
                        }

                        override fun onProgress(percetange: Int) {
                            if (key == fileUrl) this@BotVideoReceivedViewHolder.onProgress(percetange)
                        }
                    })

                isDownloading = true
            }
        }
        else {
            progressBarDownload.visibility = View.GONE
            playButton.isEnabled = true
            println("VIDEO : received clicked view button path local found")
            openVideoViewFragment(path)
        }
    }

    /**
     * Clears the download flag and hides the progress bar. On success it also saves the path under
     * the current fileUrl and enables play. On a network error play is still enabled, so a click
     * runs startVideoDownload again, finds no stored path and retries the download.
     */
    override fun onPostExecute(isNetworkError: Boolean, result: String?) {
        isDownloading = false

        if (!isNetworkError) {
            println("VIDEO : File downloaded at " + destUrlFile.path)

            val sharedPreference = AppContext.getAccess().getContext()
                .getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
            val editor = sharedPreference.edit()
            editor.putString(fileUrl, destUrlFile.absolutePath)
            editor.apply()

            progressBarDownload.visibility = View.GONE
            playButton.isEnabled = true
        }
        else {
            progressBarDownload.visibility = View.GONE
            playButton.isEnabled = true
            Toast.makeText(
                AppContext.getAccess().getContext(),
                "Network Error in downloading file",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The percentage is not used; this only keeps the progress bar visible.
     */
    override fun onProgress(percetange: Int) {
        progressBarDownload.visibility = View.VISIBLE
    }
}
