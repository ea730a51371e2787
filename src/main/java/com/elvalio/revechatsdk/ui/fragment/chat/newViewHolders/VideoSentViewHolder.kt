/*
 * Displays one sent-video chat row and drives its file upload. bindView reads the message JSON,
 * looks up a local path stored in shared preferences under the file name, and loads a Glide
 * thumbnail from it. It uses the entity's isUploaded status to pick the next step: start an
 * upload, offer a retry, or just hide the progress views. uploadImage records status 3, sends the
 * file through FileUploader, and its callbacks update the progress bars and store status 1 or 2
 * through ChatRepository. The play button opens ViewVideoContentFragment with the local path, or
 * with a remote URL built from the file name when no path is stored.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.camera.ViewVideoContentFragment
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.data.local.sdkDatabase.repository.ChatRepository
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.retrofitfileuploader.FileUploader
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.utils.Logger
import com.elvalio.revechatsdk.utils.TimeUtils

import java.io.File

import org.json.JSONException
import org.json.JSONObject

class VideoSentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set during bind to the stored local path, or to the "null file" marker when shared
     * preferences has no entry for the file name.
     */
    lateinit var path: String
    lateinit var thumbName: String
    lateinit var fileName: String
    lateinit var destUrlFile: File
    lateinit var sourceUrl: String
    private val timeTextView = itemView.findViewById<TextView>(R.id.timeView)
    private val videoView = itemView.findViewById<ShapeableImageView>(R.id.videoView)
    private val videoPlayButon = itemView.findViewById<ImageView>(R.id.playButton)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.uploading_not_started_progress)
    internal val uploadingProgressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    private val retryUpload: LinearLayout = itemView.findViewById(R.id.retry_upload)
    /**
     * Maps file names to local file paths. It is read from ReveChatActivity.INSTANCE when the
     * holder is built, so that activity must already exist by then.
     */
    private var sharedPreference: SharedPreferences = ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)

    fun bindView(entity: ChatEntity) {
        // The !! throws if the entity has no time.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)

        videoPlayButon.setOnClickListener {
            println("Clicked Video play button")
            // path and fileName are read when the button is clicked, not at bind time, so the
            // click uses the values from the most recent bind.
            openVideoViewFragment(if (path == "null file") ("https://files.example/files//$fileName") else path)
        }

        // Throws if the message is null or is not a JSON object.
        val json = JSONObject(entity.message!!)
        // Only messages with an "image" key get a file name, a path, status handling and a
        // thumbnail.
        if (json.has("image") ){
            fileName = json.getString("name")
            sourceUrl = "https://files.example/files//$fileName"
            println("Json Sending === Image == $fileName")
            // With no stored entry, the result is "null file", and the play button then falls back
            // to sourceUrl's form.
            path = sharedPreference.getString(fileName,"null file")?:"null"
            println("Json Sending === path found == $path")
            // Status 2 is the only status that keeps the retry control, and showUploadError sets
            // it visible below.
            if (entity.isUploaded != 2) {
                retryUpload.visibility = View.GONE
            }
            // A status-0 row without a message id starts no upload.
            if ((entity.isUploaded == 0) && (entity.messageId != null)) {
                //isUploaded 3 -> uploading file
                //isUploaded 2 -> failed to upload
                //isUploaded 1 -> successfully uploaded
                //isUploaded 0 -> should upload -> start now
                uploadImage(path, entity.messageId!!)
            }
            // The !! on messageId throws if a failed row has no id.
            if (entity.isUploaded == 2) {
                if (progressBar.visibility == View.VISIBLE) {
                    progressBar.visibility = View.GONE
                }
                if (uploadingProgressBar.visibility == View.VISIBLE) {
                    uploadingProgressBar.visibility = View.GONE
                }
                showUploadError(path, entity.messageId!!)
            }
            if (entity.isUploaded == 1) {
                if (progressBar.visibility == View.VISIBLE) {
                    progressBar.visibility = View.GONE
                }
                if (uploadingProgressBar.visibility == View.VISIBLE) {
                    uploadingProgressBar.visibility = View.GONE
                }
                if (retryUpload.visibility == View.VISIBLE) {
                    retryUpload.visibility = View.GONE
                }
            }

            Glide.with(AppContext.getAccess().context).load(path)
                .centerCrop()
                .placeholder(R.drawable.test_image)
                .into(videoView)
        }



    }

    private fun openVideoViewFragment(uri: String) {
        println("Clicked Video play button 2 $uri")
        // The view's context must be an AppCompatActivity whose layout has R.id.container. Adding
        // the fragment to the back stack lets back navigation remove it.
        val manager = (itemView.context as AppCompatActivity).supportFragmentManager
        manager.beginTransaction()
            .add(R.id.container, ViewVideoContentFragment.newInstance(uri))
            .addToBackStack(null).commit()
    }

    private fun uploadImage(sourcePath: String, messageId: String) {
        progressBar.visibility = View.VISIBLE
        // Status 3 is stored before the request, so a later bind that reads the stored status does
        // not start a second upload.
        ChatRepository.instance.updateUploadStatus(3, messageId)

        FileUploader().uploadFiles(AppContext.getAccess().context, "",
            "datafile", arrayOf(File(sourcePath)), sourcePath, object : FileUploader.FileUploaderCallback {
                override fun onError() {
                    println("ImageSentViewHolder : On Error of retrofit")
                    // Only the stored status changes here. The retry control appears when the row
                    // is next bound with status 2.
                    ChatRepository.instance.updateUploadStatus(2, messageId)
                }

                override fun onFinish(responses: Array<String>) {
                    println("ImageSentViewHolder : On Finish of retrofit")
                    // The bar is set to full and then hidden at once by hideUploadingProgress.
                    uploadingProgressBar.progress = 100
                    hideUploadingProgress()
                    for (i in responses.indices) {
                        Log.e(
                            "ImageSentViewHolder : ",
                            "RESPONSE: " + i + " = " + responses[i]
                        )
                        // Each response string decides the stored status on its own, so with
                        // several responses the last one written wins.
                        responseResived(responses[i], messageId)
                    }
                }

                override fun onProgressUpdate(
                    currentpercent: Int,
                    totalpercent: Int,
                    filenumber: Int
                ) {
                    showUploadingProgress(currentpercent)
                }
            })
    }

    /**
     * The first progress callback swaps the indeterminate spinner shown by uploadImage for the
     * determinate bar.
     */
    internal fun showUploadingProgress(progress: Int) {
        if (progressBar.visibility == View.VISIBLE) {
            progressBar.visibility = View.GONE
        }
        if (uploadingProgressBar.visibility != View.VISIBLE) {
            uploadingProgressBar.visibility = View.VISIBLE
        }
        uploadingProgressBar.progress = progress
    }

    internal fun hideUploadingProgress() {
        retryUpload.visibility = View.GONE
        uploadingProgressBar.visibility = View.GONE
    }

    private fun showUploadError(sourcePath: String, messageId: String) {
        retryUpload.visibility = View.VISIBLE
        // Retry resends the same path under the same message id, so status goes back to 3.
        retryUpload.setOnClickListener {
            retryUpload.visibility = View.GONE
            uploadImage(sourcePath, messageId)
        }
    }

    /**
     * Any response that parses as a JSON object marks the message uploaded (1), whatever it
     * contains. Text that is not JSON marks it failed (2).
     */
    internal fun responseResived(result: String, messageId: String) {
        try {
            val json = JSONObject(result)
            println("ImageSentViewHolder : REPONSE :  $json")
            ChatRepository.instance.updateUploadStatus(1, messageId)
        } catch (e: JSONException) {
            Logger.w("UploadFileTask", e)
            ChatRepository.instance.updateUploadStatus(2, messageId)
        }

    }
}
