/*
 * A chat list row for a file the user sent: it reads the message JSON, shows the file's name,
 * size, type and time, and drives the upload from the entity's isUploaded status. Status 0 starts
 * an upload through FileUploader after writing status 3. The upload callbacks write status 1 or 2
 * through ChatRepository, and status 2 shows a retry button that starts the upload again. boundId
 * is saved on each bind so that callbacks only change the views while the holder still shows the
 * same message. Tapping the bubble opens the locally saved copy if shared preferences hold its
 * path, otherwise the server copy.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.camera.ViewPdfContentFragment
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.data.local.sdkDatabase.repository.ChatRepository
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.retrofitfileuploader.FileUploader
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.utils.FileUtils
import com.elvalio.revechatsdk.utils.Logger
import com.elvalio.revechatsdk.utils.TimeUtils

import java.io.File

import org.json.JSONException
import org.json.JSONObject

class PdfSentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val docName: TextView = itemView.findViewById(R.id.doc_name)
    private val uploadingText: TextView = itemView.findViewById(R.id.uploading_progress_text)
    private val docSize: TextView = itemView.findViewById(R.id.doc_size)
    private val uploadedLayout: LinearLayout = itemView.findViewById(R.id.container_layout)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val uploadingLayout: RelativeLayout = itemView.findViewById(R.id.uploading_layout)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.uploading_not_started_progress)
    internal val uploadingProgressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    private val retryUpload: LinearLayout = itemView.findViewById(R.id.retry_upload)
    private val docType: TextView = itemView.findViewById(R.id.doc_type)
    private val docImage: ImageView = itemView.findViewById(R.id.doc_image)
    /**
     * The messageId of the entity last bound. Upload callbacks compare it with their own chatId
     * because RecyclerView reuses holders, so this one may already show another message when an
     * upload finishes.
     */
    private var boundId: String? = null

    /**
     * Read from the activity singleton when the holder is built, so ReveChatActivity.INSTANCE must
     * be set before any row is created; it maps a file name to its local path.
     */
    private var sharedPreference: SharedPreferences =
        ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)

    /**
     * These are assigned only when the message JSON has an "image" key; the click listener reads
     * path and fileUrl, so it relies on that branch having run.
     */
    lateinit var fileUrl: String
    lateinit var fileName: String
    lateinit var fileSize: String
    lateinit var sourceUrl: String
    lateinit var path: String


    fun bindView(entity: ChatEntity) {
        // Set first, so the callbacks of an upload started further down in this bind match this
        // holder.
        boundId = entity.messageId
        // One tinted drawable is used as the background of both layouts, so the uploading and
        // uploaded bubbles share the theme colour.
        val drawable =
            AppCompatResources.getDrawable(AppContext.getAccess().context, R.drawable.round_bubble)
        val wrappedDrawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTint(
            wrappedDrawable,
            ThemeManager.getColorCode()
        )
        uploadedLayout.background = wrappedDrawable
        uploadingLayout.background = wrappedDrawable

        // entity.time must be non-null here, or the !! throws.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)


        // path is read when the tap happens, so the listener uses the value from the latest bind.
        uploadedLayout.setOnClickListener {
            println("PDF : clicked view button")
            // No locally stored copy: open the file from the server instead
            if (path == "null file") {
                showPdf(
                    "https://files.chat-service.example/files//" + fileUrl
                )
            } else {
                showPdf(path)
            }
        }

        val message = entity.message
        // entity.message must be a non-null JSON string; a malformed string makes JSONObject throw
        // out of bindView.
        val jsonObject = JSONObject(message!!)
        if (jsonObject.has("image")) {
            fileUrl = jsonObject.getString("image")
            fileName = jsonObject.getString("name")
            docName.text = fileName
            // The size is shown as stored, with " kB" appended and no conversion.
            docSize.text = jsonObject.getString("size") + " kB"
            sourceUrl =
                "https://files.chat-service.example/files//" + fileUrl
            // "null file" is the fallback value that the click listener checks for before it opens
            // the server URL instead.
            path = sharedPreference.getString(fileName, "null file").toString()
            // The text starts with ", ", so "report.docx" shows ", docx"; the generic document
            // icon replaces the default one only when that text lacks "pdf".
            docType.text = ", ${FileUtils.getExtension(fileName)}"
            if (!docType.text.contains("pdf")) {
                docImage.setImageDrawable(
                    AppContext.getAccess().context.getDrawable( R.drawable.file_doc_fill)
                )
            }
            val isUploaded = entity.isUploaded
            // The retry button is hidden for every status except 2, so a reused holder does not
            // keep another message's retry button.
            if (isUploaded != 2) {
                retryUpload.visibility = View.GONE
            }
            // Status 0 means the upload has not started. uploadImage writes 3 at once, and
            // bindView starts uploads only for 0, so binding the row again while the upload runs
            // does not start a second one.
            if (isUploaded != null && isUploaded == 0 && entity.messageId != null) {

                println("PDF : isUploaded == 0")

                uploadedLayout.visibility = View.GONE
                uploadingLayout.visibility = View.VISIBLE
                uploadImage(path, entity.messageId!!)
            }
            if (isUploaded != null && isUploaded == 1) {

                println("PDF : isUploaded == 1")

                uploadedLayout.visibility = View.VISIBLE
                uploadingLayout.visibility = View.GONE
            }
            // Status 2 means the upload failed: the uploading bubble stays visible with both
            // progress bars hidden, and the retry button is shown.
            if (isUploaded != null && isUploaded == 2) {
                println("PDF : isUploaded == 2")

                if (uploadedLayout.visibility == View.VISIBLE) {
                    uploadedLayout.visibility = View.GONE
                }
                if (uploadingLayout.visibility != View.VISIBLE) {
                    uploadingLayout.visibility = View.VISIBLE
                }
                if (progressBar.visibility == View.VISIBLE) {
                    progressBar.visibility = View.INVISIBLE
                }
                if (uploadingProgressBar.visibility == View.VISIBLE) {
                    uploadingProgressBar.visibility = View.GONE
                }
                showUploadError(path, entity.messageId!!)
            }

            println("PDF : Json Sending === Local path found == $path")
            println("PDF : Json Sending === path from server == $fileUrl")
        }
    }


    private fun uploadImage(sourcePath: String, chatId: String) {
        progressBar.visibility = View.VISIBLE
        // Marks the message as in progress before the request starts.
        ChatRepository.instance.updateUploadStatus(3, chatId)
        uploadingText.text = "Uploading..0%"



        val files = arrayOf(
            File(sourcePath)
        )



        FileUploader().uploadFiles(
            AppContext.getAccess().context,
            "",
            "datafile",
            files,
            sourcePath,
            object : FileUploader.FileUploaderCallback {
                // This only writes status 2 and leaves the views unchanged; the retry button
                // appears when bindView next sees that status.
                override fun onError() {
                    println("PDF : On Error of retrofit")
                    ChatRepository.instance.updateUploadStatus(2, chatId)
                }

                override fun onFinish(responses: Array<String>) {
                    println("PDF  : On Finish of retrofit")
                    // The views are updated only if this holder still shows the uploaded message.
                    if (boundId == chatId) {
                        uploadingProgressBar.progress = 100
                        hideUploadingProgress()
                    }


                    // Each response string goes to responseResived, which writes status 1 or 2 for
                    // the same chatId.
                    for (i in responses.indices) {
                        Log.e("PDF : ", "RESPONSE: $i = ${responses[i]}")
                        responseResived(responses[i], chatId)
                    }

                }

                override fun onProgressUpdate(
                    currentpercent: Int,
                    totalpercent: Int,
                    filenumber: Int
                ) {
                    // currentpercent drives the bar, and only while the holder still shows this
                    // message.
                    if (boundId == chatId) showUploadingProgress(currentpercent)

                    println("PDF : On Progress : $currentpercent")

                    Log.e(
                        "PDF :",
                        currentpercent.toString() + " " + totalpercent + " " + filenumber
                    )

                }
            }
        )

    }

    /**
     * On the first update the indeterminate progressBar gives way to the determinate bar; a
     * progress of 42 shows "Uploading..42%" and sets the bar to 42.
     */
    internal fun showUploadingProgress(progress: Int) {
        if (progressBar.visibility == View.VISIBLE) {
            progressBar.visibility = View.INVISIBLE
        }
        if (uploadingProgressBar.visibility != View.VISIBLE) {
            uploadingProgressBar.visibility = View.VISIBLE
        }


        uploadingText.text = "Uploading.." + progress + "%"
        uploadingProgressBar.progress = progress
    }

    /**
     * The final uploaded state: the whole uploading bubble is hidden and the tappable bubble is
     * shown.
     */
    internal fun hideUploadingProgress() {
        uploadingProgressBar.visibility = View.GONE
        uploadingLayout.visibility = View.GONE
        uploadedLayout.visibility = View.VISIBLE

    }

    /**
     * The listener keeps sourcePath and chatId; a tap hides the button and runs uploadImage again,
     * which writes status 3 once more.
     */
    private fun showUploadError(sourcePath: String, chatId: String) {
        retryUpload.visibility = View.VISIBLE

        retryUpload.setOnClickListener {
            retryUpload.visibility = View.GONE
            uploadImage(sourcePath, chatId)
        }
    }


    /**
     * Status 1 is written only when the response parses as JSON. On a JSONException it is logged
     * and the status becomes 2 (failed), so a retry is offered.
     */
    internal fun responseResived(result: String, chatId: String) {
        try {

            // Only checks that the response parses as JSON; none of its fields are read.
            val jsonObject = JSONObject(result)
            println("PdfSentViewHolder : REPONSE :  $jsonObject")

            ChatRepository.instance.updateUploadStatus(1, chatId)

        } catch (e: JSONException) {
            Logger.w(
                "UploadFileTask",
                e
            )
            ChatRepository.instance.updateUploadStatus(2, chatId)
        }
    }


    /**
     * There are three routes. An extension containing "pdf" opens in an in-app fragment, which
     * needs itemView.context to be an AppCompatActivity. Any other http URL goes to an outside
     * app. Any other value is treated as a local file path.
     */
    private fun showPdf(uri: String) {
        println("PDF : Sending URI $uri")
        // For example, a server URL ending in ".docx" skips the fragment and takes the http
        // branch.
        val extension = FileUtils.getExtension(uri)
        if (extension.contains("pdf")) {
            (itemView.context as AppCompatActivity).supportFragmentManager.beginTransaction()
                .add(R.id.container, ViewPdfContentFragment.newInstance(uri)).addToBackStack(null)
                .commit()
        } else if (uri.startsWith("http")) {
            // If no app can handle the intent, the exception is caught and only printed.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                AppContext.getAccess().context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            println("PDF : Sending URI 2 $uri")
            openFile(AppContext.getAccess().context, File(uri))
        }
    }

    /**
     * A FileProvider content URI lets another app read the file. getUriForFile throws
     * IllegalArgumentException for a file outside the paths set up for the authority, and the
     * catch below handles that.
     */
    private fun openFile(context: Context, url: File) {
        try {

            val uri: Uri =
                FileProvider.getUriForFile(context, FileUtils.getFileProviderAuthority(context), url)
            println("PDF : Sending URI 3 $uri")
            // The checks below test the whole path string in order and the first match wins, so
            // "notes.docx" already matches ".doc", and a folder name holding ".pdf" would also
            // pick the PDF type.
            val intent = Intent(Intent.ACTION_VIEW)
            // Pick the MIME type by matching the extension in the file path,
            // so Android knows which application can open the file
            if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword")

            } else if (url.toString().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf")

            } else if (url.toString().contains(".ppt") || url.toString().contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint")

            } else if (url.toString().contains(".xls") || url.toString().contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel")

            } else if (url.toString().contains(".zip") || url.toString().contains(".rar")) {
                // ZIP or RAR archive
                intent.setDataAndType(
                    uri,
                    if (url.toString().contains(".rar")) "application/x-rar-compressed" else "application/zip"
                )
            } else if (url.toString().contains(".rtf")) {
                // RTF file
                intent.setDataAndType(uri, "application/rtf")
            } else if (url.toString().contains(".wav") || url.toString().contains(".mp3")) {
                // WAV or MP3 audio file
                intent.setDataAndType(uri, "audio/x-wav")

            } else if (url.toString().contains(".gif")) {
                // GIF file
                intent.setDataAndType(uri, "image/gif")

            } else if (url.toString().contains(".jpg") || url.toString().contains(".jpeg") || url.toString().contains(
                    ".png"
                )
            ) {
                // JPG or PNG image
                intent.setDataAndType(uri, "image/jpeg")

            } else if (url.toString().contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain")

            } else if (url.toString().contains(".3gp") || url.toString()
                    .contains(".mpg") || url.toString().contains(".mpeg") || url.toString()
                    .contains(
                        ".mpe"
                    ) || url.toString().contains(".mp4") || url.toString().contains(".avi")
            ) {
                // Video files
                intent.setDataAndType(uri, "video/*")

            } else {
                // With no known extension, a wildcard type lets any app that views files take the
                // intent.
                intent.setDataAndType(uri, "*/*")
            }
            // NEW_TASK is needed because the caller passes the application context, not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Without this grant the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // An ActivityNotFoundException, thrown when no app matches the type, is caught below
            // and printed.
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
