/*
 * A RecyclerView row for a received video message. bindView parses the JSON message for its file
 * url, thumb, size and name, then loads a preview from a locally saved path or from the remote
 * file. Tapping play looks up the file url in the "output_record_file" shared preferences. A
 * stored path opens the video fragment; otherwise DownloadFileTask saves the file under the
 * activity's files directory. The holder is its own download callback, and on success it records
 * the local path under that key, so later binds and taps use the local copy. bindView must set the
 * lateinit fields before any tap.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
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
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.utils.TimeUtils

import java.io.File

import org.json.JSONObject

import kotlin.math.roundToInt
import kotlin.text.toDoubleOrNull

class VideoReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DownloadFileTask.DownloadFileCallback {
    /**
     * Blocks a second download from this holder while one runs; onPostExecute clears it on both
     * success and failure.
     */
    private var isDownloading: Boolean = false
    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameView)
    private val profileImageView: RoundedImageView = itemView.findViewById(R.id.profileImage)
    private val videoView: ImageView = itemView.findViewById(R.id.videoView)

    private val playButton: ImageView = itemView.findViewById(R.id.playButton)
    private val progressBarDownload: ProgressBar = itemView.findViewById(R.id.progress_bar_download)

    lateinit var path: String
    lateinit var fileUrl: String
    lateinit var thumbName: String
    lateinit var fileSize: String
    lateinit var fileName: String
    lateinit var sourceUrl: String
    lateinit var destUrlFile: File
    /**
     * Key and path are copied when a download starts, so the callback stores the right entry even
     * if the holder has since been rebound to another message.
     */
    private var downloadKey: String = ""
    private var downloadPath: String = ""

    /**
     * Maps a message's file url to the local path of its downloaded copy; onPostExecute writes to
     * the same-named preferences file.
     */
    private var sharedPreference: SharedPreferences =
            ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE);


    fun bindView(entity: ChatEntity) {

        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName

        // A colour code of 0 means no theme colour, so the default spinner tint is kept.
        if (ThemeManager.getColorCode() != 0) {
            progressBarDownload.indeterminateTintList = ColorStateList.valueOf(ThemeManager.getColorCode())
        }

        playButton.setOnClickListener {
            println("Clicked Video play button")
            startVideoDownload()
        }

        // set profile image
        val imageUrl = "https://file.chatvendor.example/agent/pro-pic/" + entity.profilePicture
        // Without a profile picture, any pending Glide load is cleared first so a recycled row
        // cannot later show the previous sender's avatar.
        entity.profilePicture?.let {
            Glide.with(AppContext.getAccess().context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        } ?: run {
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }


        // Messages are JSON strings; extract the file url, thumb, size and name
        val jsonObject = JSONObject(entity.message!!)
        // Messages without an "image" key leave the fields and preview from the previous binding
        // untouched.
        if (jsonObject.has("image")) {
            fileUrl = jsonObject.getString("image")
            thumbName = jsonObject.getString("thumb")
            fileSize = jsonObject.getString("size")
            fileName = jsonObject.getString("name")
            sourceUrl = "https://file.chatvendor.example/files//" + fileUrl
            // destUrlFile is reassigned only when the name resolves inside the files directory.
            resolveDestination(fileName)?.let { destUrlFile = it }

                // "null file" is the default used to mean no download has been recorded for this
                // url.
                path = sharedPreference.getString(fileUrl,"null file").toString()
                println("VIDEO : Path from sharedpreference is  $path")
                if (path.equals("null file")) {
                    //load image from network

                    println()
                    Glide.with(AppContext.getAccess().context).load(sourceUrl).centerCrop().into(videoView)
                } else {
                    Glide.with(AppContext.getAccess().context).load(path).centerCrop().into(videoView)
                }
        }
    }

    /**
     * Both paths are canonicalised, so ".." segments and symlinks are resolved before the prefix
     * check. For example, "clip.mp4" gives filesDir/clip.mp4, while "../clip.mp4" lands outside
     * and returns null. The trailing separator stops a sibling such as "files2" from matching
     * "files".
     */
    private fun resolveDestination(name: String): File? {
        val base = ReveChatActivity.INSTANCE.filesDir.canonicalFile
        val target = File(base, name).canonicalFile
        return if (target.path.startsWith(base.path + File.separator)) target else null
    }

    /**
     * The fragment is added over R.id.container and put on the back stack, so Back returns to the
     * chat; the row's context must be an AppCompatActivity.
     */
    private fun openVideoViewFragment(uri: String) {
        println("Clicked Video play button 2 $uri")
        val viewVideoContentFragment = ViewVideoContentFragment.newInstance(uri)

        // Dynamically add the fragment in the main activity
        (itemView.getContext() as AppCompatActivity).supportFragmentManager.beginTransaction()
            .add(R.id.container, viewVideoContentFragment).addToBackStack(null)
            .commit();
    }

    private fun startVideoDownload() {
        println("VIDEO : received clicked view button path : " + sharedPreference.getString(fileUrl,"null file") +
                " Key ===" + fileUrl)
        // The size text is parsed as a double and rounded, e.g. "1234.6" gives 1235; non-numeric
        // text gives 0.
        val expectedSizeKb = fileSize.toDoubleOrNull()?.roundToInt() ?: 0
        path = sharedPreference.getString(fileUrl,"null file").toString()
        if (path.equals("null file")) {
            println("VIDEO : Inside null file")
            if(!isDownloading) {
            println("VIDEO : received clicked view button path null")
                val downloadUrl = "https://file.chatvendor.example/files//" + fileUrl
                // If the name escapes the files directory, nothing starts: there is no spinner and
                // isDownloading stays false.
                val destination = resolveDestination(fileName) ?: return
                destUrlFile = destination
                downloadKey = fileUrl
                downloadPath = destUrlFile.absolutePath

                progressBarDownload.visibility = View.VISIBLE
                DownloadFileTask.executeTask(
                        AppContext.getAccess().context,
                        downloadUrl,
                        destUrlFile.absolutePath,
                        expectedSizeKb,
                        this
                )
                isDownloading = true
            }
        } else {
            //file already downloaded, view it
            println("VIDEO : received clicked view button path local found")
            openVideoViewFragment(path)

        }
    }

    /**
     * The stored path is the one captured at download start.
     */
    override fun onPostExecute(isNetworkError: Boolean, filePath: String?) {
        isDownloading = false
        if (!isNetworkError) {
            println("VIDEO : File downloaded at $downloadPath")


            //save path in sharedpreference
            val sharedPreferences: SharedPreferences = AppContext.getAccess().context.
            getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString(downloadKey, downloadPath)
            editor.apply()

            progressBarDownload.visibility = View.GONE
        } else {
            Toast.makeText(AppContext.getAccess().context, "Network Error in downloading file", Toast.LENGTH_SHORT).show()
            progressBarDownload.visibility = View.GONE
        }
    }

    /**
     * Each progress update only keeps the spinner visible.
     */
    override fun onProgress(percetange: Int) {
        progressBarDownload.visibility = View.VISIBLE
    }

}
