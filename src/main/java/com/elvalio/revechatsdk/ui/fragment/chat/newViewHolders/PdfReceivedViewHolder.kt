/*
 * Shows a received file message in a chat list and downloads the file on demand, then opens it.
 * bindView fills the row from a ChatEntity whose message is JSON, and keeps the file's server key,
 * name and size in fields that the click handler reads later. A SharedPreferences store named
 * output_record_file maps each server key to a local absolute path; the default "null file" means
 * the file has not been downloaded. On click, a missing entry starts DownloadFileTask with this
 * holder as callback, whose onProgress and onPostExecute update the bar and record the path. An
 * existing entry is opened either in ViewPdfContentFragment or in an external app.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.camera.ViewPdfContentFragment
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.data.remote.httptask.DownloadFileTask
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.utils.FileUtils
import com.elvalio.revechatsdk.utils.TimeUtils

import java.io.File

import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * Acts as its own download callback, so progress and completion update this row's own views.
 */
class PdfReceivedViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), DownloadFileTask.DownloadFileCallback {

    /**
     * Only declared; the shown code never reads or assigns it.
     */
    lateinit var name: String

    /**
     * Server key of the file, from the JSON "image" field; also the preference key for the local
     * path.
     */
    lateinit var fileUrl: String

    /**
     * Size text with "kb" appended, e.g. "120" becomes "120kb".
     */
    lateinit var fileSize: String

    lateinit var fileName: String

    lateinit var sourceUrl: String

    lateinit var destUrlFile: File

    /**
     * Local path from preferences, or the "null file" default when absent.
     */
    lateinit var path: String

    private val docName: TextView = itemView.findViewById(R.id.doc_name)
    private val docSize: TextView = itemView.findViewById(R.id.doc_size)
    private val containerLayout: LinearLayout = itemView.findViewById(R.id.container_layout)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameView)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val docType: TextView = itemView.findViewById(R.id.doc_type)
    private val infoLayout: LinearLayout = itemView.findViewById(R.id.info_layout)
    private val emptyView: View = itemView.findViewById(R.id.empty_view)
    private val profile_image: RoundedImageView = itemView.findViewById(R.id.profileImage)
    private val download: ImageView = itemView.findViewById(R.id.download)
    private val doc_image: ImageView = itemView.findViewById(R.id.doc_image)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    /**
     * Blocks a second download from repeated clicks; cleared in onPostExecute whether or not the
     * download failed.
     */
    private var isDownloading: Boolean = false
    /**
     * Key captured at click time so onPostExecute stores the path under the clicked file even if a
     * rebind has since changed fileUrl.
     */
    private var downloadKey: String = ""


    /**
     * Read at construction from ReveChatActivity.INSTANCE, so that instance must exist before any
     * holder is created.
     */
    private var sharedPreference: SharedPreferences =
        ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)

    fun bindView(entity: ChatEntity) {
        // Stacked messages hide the avatar with INVISIBLE, which keeps its space so bubbles stay
        // aligned, while the info row and spacer are removed.
        if (entity.stackedMessage == true) {
            profile_image.visibility = View.INVISIBLE
            infoLayout.visibility = View.GONE
            emptyView.visibility = View.GONE
        } else {
            profile_image.visibility = View.VISIBLE
            infoLayout.visibility = View.VISIBLE
            emptyView.visibility = View.VISIBLE
        }
        nameTextView.text = entity.senderName
        // time and message are force-unwrapped, so a null in either throws during binding.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        val url = "https://file.chatvendor.example/agent/pro-pic/" + entity.profilePicture
        if (entity.profilePicture != null) Glide.with(AppContext.getAccess().context)
            .load(url)
            .placeholder(R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar)
            .centerCrop()
            .into(profile_image)
        else {
            // Clearing cancels any pending Glide load from an earlier bind of this recycled
            // holder, so a late image cannot replace the default avatar.
            Glide.with(AppContext.getAccess().context).clear(profile_image)
            profile_image.setImageResource(R.drawable.ic_default_avatar)
        }

        // The listener reads fileUrl, fileSize and fileName, which are assigned further down in
        // this method; it runs only on a click, after binding has finished.
        containerLayout.setOnClickListener {
            println("PDF : received clicked view button path : ${sharedPreference.getString(fileUrl, "null file")} Key ===" +
                    "${fileUrl}")
            // Recovers a whole kilobyte count for the download task: "12.6kb" gives 12.6 and
            // rounds to 13, and text that does not parse gives 0.
            val size = fileSize.removeSuffix("kb").toDoubleOrNull()?.roundToInt() ?: 0
            path = sharedPreference.getString(fileUrl, "null file").toString()
            if (path == "null file") {
                println("PDF : Inside null file")
                if (!isDownloading) {
                    println("PDF : received clicked view button path null")
                    val downloadUrl = "https://file.chatvendor.example/files//" + fileUrl
                    val baseDir = ReveChatActivity.INSTANCE.filesDir
                    val targetFile = File(baseDir, fileName)
                    // The resolved target must lie inside filesDir; a name such as "../x.pdf"
                    // resolves outside it and the click returns without downloading.
                    if (!targetFile.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                        return@setOnClickListener
                    }
                    destUrlFile = targetFile
                    downloadKey = fileUrl
                    // Resets the bar so progress from an earlier download of this recycled holder
                    // is not shown.
                    progressBar.progress = 0
                    DownloadFileTask.executeTask(
                        AppContext.getAccess().context,
                        downloadUrl,
                        destUrlFile.absolutePath, size,
                        this
                    )
                    // Set after executeTask returns; the result arrives later through
                    // onPostExecute.
                    isDownloading = true
                }

            } else {
                println("PDF : received clicked view button path local found")
                showPdf(path)
            }
        }
        val object1 = JSONObject(entity.message!!)

        if (object1.has("image")) {


            fileUrl = object1.getString("image")
            fileName = object1.getString("name")
            docName.text = fileName
            // The same "kb" suffix is stripped again in the click handler before the size is
            // parsed.
            fileSize = object1.getString("size")+"kb"
            docSize.text ="$fileSize"
            sourceUrl = "https://file.chatvendor.example/files//" + fileUrl

            // Re-read on each bind so the download button reflects whether this file already has a
            // local copy.
            path = sharedPreference.getString(fileUrl, "null file").toString()

            println("PDF : fileName === $fileName")
            var extention_name =FileUtils.getExtension(fileName)
            // The type label is a comma followed by whatever FileUtils.getExtension returns.
            extention_name = ",${extention_name}"
                 docType.text =  extention_name
            // Only names whose extension contains "pdf" keep the layout's own image; every other
            // type shows the document icon.
            if(!extention_name.contains("pdf")){
                doc_image.setImageDrawable(AppContext.getAccess().context.getDrawable(R.drawable.file_doc_fill))
            }


            // Download button and bar appear only while no local path is stored.
            if (path == "null file") {
                println("PDF :  path null showing download button")
                download.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
            } else {
                println("PDF : path exist hiding download button")
                download.visibility = View.GONE
                progressBar.visibility = View.GONE
            }

            println("PDF : Json Sending === Local path found == $path")
            println("PDF : Json Sending === path from server == $fileUrl")



        }


    }




    /**
     * Takes a local file path. A PDF is shown in-app by adding a fragment over R.id.container on
     * the back stack, so Back returns to the chat; other types go to openFile.
     */
    private fun showPdf(uri: String) {

        println("PDF : Sending URI 1 ${uri}")
        val ex_name =FileUtils.getExtension(uri)
        if (ex_name.contains("pdf")) {
            //load fragment
            val transaction =
                (itemView.context as AppCompatActivity).supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, ViewPdfContentFragment.newInstance(uri))
            transaction.addToBackStack(null)
            transaction.commit()
        } else {
            println("PDF : Sending URI 2 ${uri}")
            val context = AppContext.getAccess().context
            openFile(context, File(uri))
        }
    }


    /**
     * filePath is not used; the stored path comes from destUrlFile, which was set at click time.
     */
    override fun onPostExecute(
        isNetworkError: Boolean,
        filePath: String?
    ) {
        isDownloading = false
        if (!isNetworkError) {

            println("PDF : File downloaded at ${destUrlFile.path}")

            // Same store name and mode as the field, so the entry written here is found by later
            // getString calls in bindView.
            val sharedPreference = AppContext.getAccess().context.getSharedPreferences(
                "output_record_file",
                Context.MODE_PRIVATE
            )
            val editor = sharedPreference.edit()
            // After this write, the next click finds a path and opens the file instead of
            // downloading it.
            editor.putString(downloadKey, destUrlFile.absolutePath)
            editor.apply()
            download.visibility = View.GONE
            progressBar.visibility = View.GONE

        } else {
            Toast.makeText(
                AppContext.getAccess().context,
                "Network Error in downloading file",
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    /**
     * Drives the bar with the percentage reported by the download task.
     */
    override fun onProgress(percetange: Int) {
        progressBar.progress = percetange


    }

    /**
     * Animates the bar linearly over 30 seconds between the two given values.
     */
    private fun startAnimation(
        fromProgress: Int,
        toProgress: Int,
    ) {
        val anim = ObjectAnimator.ofInt(
            progressBar, "progress",
            toProgress, fromProgress
        )
        anim.duration = 30000
        anim.interpolator = LinearInterpolator()
        anim.start()

    }


    /**
     * Builds a content URI through the app's FileProvider and asks another app to open it, with a
     * MIME type guessed from the path.
     */
    private fun openFile(context: Context, url: File) {
        // Create URI
        try {
            val uri: Uri = FileProvider.getUriForFile(
                context,
                FileUtils.getFileProviderAuthority(context),
                url
            )
            println("PDF : Sending URI 3 ${uri}")
            val intent = Intent(Intent.ACTION_VIEW)

            // Check what kind of file you are trying to open, by comparing the url with extensions.
            // When the if condition is matched, the correct intent (mime) type is set,
            // so Android knows what application to use to open the file
            val pathText: String = url.toString()
            // Checks are substring matches tried in order, and the first hit wins: "notes.docx"
            // contains ".doc" and gets the Word type, and "song.mp3" gets "audio/x-wav".
            if (pathText.contains(".doc") || pathText.contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword")
            } else if (pathText.contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf")
            } else if (pathText.contains(".ppt") || pathText.contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
            } else if (pathText.contains(".xls") || pathText.contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel")
            } else if (pathText.contains(".zip") || pathText.contains(".rar")) {
                // ZIP or RAR archive
                intent.setDataAndType(uri, if (pathText.contains(".zip")) "application/zip" else "application/x-rar-compressed")
            } else if (pathText.contains(".rtf")) {
                // RTF file
                intent.setDataAndType(uri, "application/rtf")
            } else if (pathText.contains(".wav") || pathText.contains(".mp3")) {
                // WAV or MP3 audio file
                intent.setDataAndType(uri, "audio/x-wav")
            } else if (pathText.contains(".gif")) {
                // GIF file
                intent.setDataAndType(uri, "image/gif")
            } else if (pathText.contains(".jpg") || pathText.contains(".jpeg") || pathText.contains(".png")) {
                // JPG or PNG file
                intent.setDataAndType(uri, "image/jpeg")
            } else if (pathText.contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain")
            } else if (pathText.contains(".3gp") || pathText.contains(".mpg") ||
                pathText.contains(".mpeg") || pathText.contains(".mpe") || pathText.contains(".mp4") || pathText.contains(
                    ".avi"
                )
            ) {
                // Video files
                intent.setDataAndType(uri, "video/*")
            } else {
                // The wildcard type lets the system offer any app for unknown extensions.
                intent.setDataAndType(uri, "*/*")
            }
            // A new task flag is needed because startActivity is called from a context that may
            // not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Reached, for example, when no installed app handles the type or the file lies
            // outside the provider's configured paths.
            e.printStackTrace()
            Toast.makeText(context, "Unable to open this file", Toast.LENGTH_SHORT).show()
        }
    }




}
