/*
 * Shows a sent image message in the chat list and drives its upload. bindView parses the message
 * JSON, looks up a local file path saved under the image name, and branches on the entity's upload
 * status: 0 starts an upload, 2 offers a retry, and 1 hides all progress and retry views.
 * uploadImage records status 3 in ChatRepository and sends the file through FileUploader. Its
 * callback moves the status to 1 or 2, through responseResived or onError, while updating the two
 * progress bars. Tapping the image opens a full view from the local file if one is known,
 * otherwise from the remote files URL.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.camera.ViewImageContentFragment
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.data.local.sdkDatabase.repository.ChatRepository
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.retrofitfileuploader.FileUploader
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.utils.Logger
import com.elvalio.revechatsdk.utils.TimeUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

import org.json.JSONException
import org.json.JSONObject

/**
 * Holder for one sent-image row; its views are looked up once in init and reused each time
 * bindView runs for a new entity.
 */
class

ImageSentViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val timeTextView: TextView
    private val imageView: ImageView

    private val progressBar: ProgressBar
    // Determinate bar fed with upload percentages; the indeterminate progressBar shows only until
    // the first progress update arrives.
    internal val uploadingProgressBar : ProgressBar
    private val retryUpload: LinearLayout
    lateinit var fileName : String
    lateinit var destUrlFile : File
    lateinit var sourceUrl : String
    lateinit var thumbName : String
    // Set by the click handler and passed to the image viewer: true when the local path is used,
    // false when the remote URL is.
    private var isLoadFromFileSystem = false
    // Read from ReveChatActivity.INSTANCE when the holder is built, so that activity must exist
    // before any row of this kind is created.
    private var sharedPreference: SharedPreferences= ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
    // Local file path for the current image, or the literal "null file" when the preferences hold
    // no entry for its name.
    lateinit var path: String

    init {
        timeTextView = itemView.findViewById(R.id.timeView)
        imageView = itemView.findViewById(R.id.imageView)
        progressBar = itemView.findViewById(R.id.uploading_not_started_progress)
        uploadingProgressBar = itemView.findViewById(R.id.progress_bar)
        retryUpload = itemView.findViewById(R.id.retry_upload)
    }



    fun bindView(entity: ChatEntity) {
        if (entity.stackedMessage == true) {
            timeTextView.visibility=View.GONE
        } else {
            timeTextView.visibility=View.VISIBLE
        }

        // The !! makes a message without a time throw here.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)

        // The listener reads path and fileName when tapped, so it uses the values from the latest
        // bindView, not those present when it was attached.
        imageView.setOnClickListener {
            val uriToSend: String
            if (path == "null file"){
                uriToSend = "https://files.chatsdk.example/files//$fileName";
                isLoadFromFileSystem = false
            }else{
                uriToSend = path
                isLoadFromFileSystem = true
            }
            showImageContent(isLoadFromFileSystem, uriToSend)
        }

        val str =entity.message!!
        // Message text must be a JSON object, or JSONObject throws and the row is not bound; rows
        // whose JSON has no "image" key get only the time and the click listener.
        val strJSON = JSONObject(str)
        if (strJSON.has("image")) {
            fileName = strJSON.getString("name")
            sourceUrl = "https://files.chatsdk.example/files//$fileName";

            println("ImageSentViewHolder === Chat entity message id == "+entity.messageId+"   isUploaded == "+entity.isUploaded);

            // Local path of the picked image, stored under its file name; "null file" if not on this device
            path = sharedPreference.getString(fileName, "null file").toString();
            // The retry view stays only for failed uploads (status 2); otherwise a recycled row
            // would keep a retry button from an earlier message.
            if (entity.isUploaded != 2) {
                retryUpload.visibility = View.GONE
            }
            // Only status 0 starts an upload. uploadImage moves it to 3 at once, so binding the
            // same row again while the upload runs does not start it a second time.
            if (entity.isUploaded==0 && entity.messageId!=null){
                uploadImage(path, entity.messageId!!)
            }

            if(entity.isUploaded==2){
                if(progressBar.visibility ==View.VISIBLE){
                    progressBar.visibility = View.GONE
                }

                if(uploadingProgressBar.visibility==View.VISIBLE){
                    uploadingProgressBar.visibility  =  View.GONE
                }
                // Failed upload: both bars are hidden and retry is shown, bound to this path and
                // message id.
                showUploadError(path, entity.messageId!!)
            }

            if(entity.isUploaded==1){
                if(progressBar.visibility ==View.VISIBLE){
                    progressBar.visibility = View.GONE
                }

                if(uploadingProgressBar.visibility==View.VISIBLE){
                    uploadingProgressBar.visibility  =  View.GONE
                }

                if(retryUpload.visibility==View.VISIBLE){
                    retryUpload.visibility = View.GONE
                }

            }


            // Loads from the local path; the placeholder shows while loading, and the error
            // drawable shows if the path cannot be read, such as "null file".
            Glide.with(AppContext.getAccess().context)
                    .load(path)
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.test_image)
                    .centerCrop()
                    .into(imageView)
        }
    }

    private fun showImageContent(isLoadFromFileSystem:Boolean, uriTosend: String) {
        (itemView.context as AppCompatActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.revechatsdk_open_fragment_anim,
                        R.anim.revechatsdk_close_fragment_anim
                )
                .add(R.id.container, ViewImageContentFragment.newInstance(isLoadFromFileSystem,uriTosend))
                .addToBackStack(null)
                .commit()
    }


    // Decodes the file at the given path, scales it to exactly 600 by 500 pixels without keeping
    // the aspect ratio, and compresses it to JPEG at quality 80. Any exception, such as a missing
    // file, is printed and null returned.
    private fun createThumbnailSize(fileName: String): ByteArray? {
        var bitmap: Bitmap? = null
        var bm: ByteArray? = null
        try {
            val b: Bitmap = BitmapFactory.decodeStream(FileInputStream(fileName))
            bitmap = Bitmap.createScaledBitmap(b, 600, 500, false)
            val outStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
            bm = outStream.toByteArray()
        }catch (e:Exception){
            println("ImageSentViewHolder : Bitmap creation error ==>"+e)
        }
        return  bm
    }

    private fun byteArrayToBitmap(data: ByteArray):Bitmap{
        val bmap: Bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        return bmap
    }

    private fun uploadImage(sourcePath:String, messageId : String){

        println("ImageSentViewHolder : Inside uploading...."+messageId)
        progressBar.visibility = View.VISIBLE

        // Status 3 marks the upload as in progress before the request is made.
        ChatRepository.instance.updateUploadStatus(3, messageId);

        val files = arrayOf(File(sourcePath))
        val uploader = FileUploader()
        // One file is sent as the "datafile" part; sourcePath is also passed to the uploader.
        uploader.uploadFiles(AppContext.getAccess().context, "",  "datafile", files, sourcePath,object :
                FileUploader.FileUploaderCallback {

            override fun onError() {
                println("ImageSentViewHolder : On Error of retrofit")
                // Only the stored status changes here; the retry view appears when bindView next
                // sees status 2.
                ChatRepository.instance.updateUploadStatus(2, messageId);
            }

            override fun onFinish(responses: Array<String>) {
                println("ImageSentViewHolder : On Finish of retrofit")
                // The bar is filled and then hidden; each response body is then checked to set the
                // final status.
                uploadingProgressBar.setProgress(100)
                hideUploadingProgress()
                val count = responses.size

                for (i in 0 until count) {
                    responses[i]
                    Log.e("ImageSentViewHolder : ", "RESPONSE: " + i + " = " + responses[i])
                    responseResived(responses[i], messageId)
                }
            }

            override fun onProgressUpdate(currentpercent: Int, totalpercent: Int, filenumber: Int) {
                // Only the current file's percentage is shown; totalpercent and filenumber are
                // ignored, since just one file is sent.
                showUploadingProgress(currentpercent)

            }
        })
    }



    // The first call swaps the indeterminate bar for the determinate one; later calls only set the
    // percentage.
    internal fun showUploadingProgress(progress: Int) {

        if(progressBar.visibility==View.VISIBLE){
            progressBar.visibility  =  View.GONE
        }
        if(uploadingProgressBar.visibility!=View.VISIBLE){
            uploadingProgressBar.visibility  =  View.VISIBLE
        }

        println("ImageSentViewHolder : $progress")
        uploadingProgressBar.setProgress(progress);

    }


    internal fun hideUploadingProgress() {
        uploadingProgressBar.visibility = View.GONE
    }

    private fun showUploadError(sourcePath:String, messageId : String){
        retryUpload.visibility = View.VISIBLE
        // Retry hides itself and re-runs the upload for the same path and id, which sets status 3
        // again.
        retryUpload.setOnClickListener {
            retryUpload.visibility = View.GONE
            uploadImage(sourcePath,messageId)
        }
    }


    // Only a body that parses as a JSON object marks the message uploaded. Any other body marks
    // the upload failed, so a retry is offered.
    internal fun responseResived(result: String,messageId : String) {
        try {
            val json = JSONObject(result)
            println("ImageSentViewHolder : REPONSE :  "+json)
            ChatRepository.instance.updateUploadStatus(1, messageId);

        } catch (e: JSONException) {
            Logger.w("UploadFileTask", e)
            ChatRepository.instance.updateUploadStatus(2, messageId);
            return
        }

    }


}
