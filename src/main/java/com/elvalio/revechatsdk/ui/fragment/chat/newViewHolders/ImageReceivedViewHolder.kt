/*
 * Displays a received chat image message in a RecyclerView row, with sender name, time, avatar and
 * the picture itself. bindView reads the message JSON, shows the thumbnail first, then loads
 * either a local copy already recorded in shared preferences or downloads the full image into the
 * app's files directory and records its path under the file name. The fields path, fileName and
 * others are filled on each bind and read later by the click listener, which opens the local path
 * or the remote file in a full-screen fragment.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.koushikdutta.ion.Ion
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.camera.ViewImageContentFragment
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import android.content.Context
import android.content.SharedPreferences

class ImageReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val nameTextView: TextView = itemView.findViewById(R.id.nameView)

    private val profileImageView: RoundedImageView = itemView.findViewById(R.id.profileImage)
    private val imageView: ImageView = itemView.findViewById(R.id.imageView)
    internal val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)

    /**
     * Maps image file names to the absolute paths of downloaded copies; ReveChatActivity.INSTANCE
     * must already exist when a holder is created.
     */
    private val sharedPreference : SharedPreferences =
       ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
    /**
     * The click listener reads these fields when clicked, so it always uses the values from this
     * holder's latest bind.
     */
    lateinit var path : String
    lateinit var fileName : String
    lateinit var thumbName : String
    lateinit var sourceUrl : String
    lateinit var destUrlFile : File

    fun bindView(entity: ChatEntity)
    {
        // The `!!` throws if the entity has no time.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        nameTextView.text = entity.senderName

        imageView.setOnClickListener{
            if(path == "null file"){
                showImageContent("https://cdn.example/files//"+fileName)
            } else {
                showImageContent(path)
            }
        }

        val image = "https://cdn.example/agent/pro-pic/"+entity.profilePicture
        // With no picture, any pending Glide request is cleared so a recycled row does not show
        // the previous sender's avatar.
        if(entity.profilePicture != null) {
            Glide.with(AppContext.getAccess().context)
                .load(image)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        } else {
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }

        val json = entity.message
        // The message must be non-null JSON; a message without an "image" key leaves the image
        // view as it was.
        val jsonObject = JSONObject(json!!)
        Log.i("dev-test", "[ImageReceivedViewHolder] jsonObject = "+jsonObject)
        if(jsonObject.has("image")){
            fileName = jsonObject.getString("image")
            // getString throws a JSONException if "thumb" is absent.
            thumbName = jsonObject.getString("thumb")
            sourceUrl = "https://cdn.example/files//"+fileName
            destUrlFile = File(ReveChatActivity.INSTANCE.filesDir, fileName)

                // The thumbnail fills the view at once and is replaced once the full image is
                // available.
                Ion.with(AppContext.getAccess().context)
                    .load("https://cdn.example/files//" + thumbName)
                    .intoImageView(imageView)

            // "null file" marks an image that has not been downloaded yet
            path = sharedPreference.getString(fileName, "null file").toString()
            println("Json Sending === path found == $path")
            if (path == "null file"){
                println("IONIMAGE : 1 == $path")
                // A file name containing ".." or similar could resolve outside filesDir, so the
                // bind stops before any download in that case.
                if (!isInsideDirectory(ReveChatActivity.INSTANCE.filesDir, destUrlFile)) {
                    return
                }
                // Local copies keep this message's name and file for the callback, since the
                // fields change if the holder is rebound before the download ends.
                val savedName = fileName
                val savedFile = destUrlFile

                Ion.with(AppContext.getAccess().context)
                    .load(sourceUrl)
                    .progressBar(progressBar)
                    .progress { downloaded, total ->
                        val percent = (downloaded * 100) / total

                        // View changes are posted to the main thread so they do not depend on
                        // which thread runs the progress callback.
                        GlobalScope.launch {
                            withContext(Dispatchers.Main) {
                                if (progressBar.visibility != View.VISIBLE && percent < 100) {
                                    progressBar.visibility = View.VISIBLE
                                }

                                // Reaching 100 hides the bar again.
                                if (percent.toInt() == 100 && progressBar.visibility == View.VISIBLE) {
                                    progressBar.visibility = View.GONE
                                }
                                progressBar.progress = percent.toInt()
                            }
                        }
                    }.write(destUrlFile)
                    .setCallback { e, result ->
                        if (e != null) {
                            // Nothing is recorded for a failed download, so a later bind tries again.
                            savedFile.delete()
                            // The bar is hidden on failure as well, so it never stays visible
                            // after an error.
                            GlobalScope.launch {
                                withContext(Dispatchers.Main) {
                                    progressBar.visibility = View.GONE
                                }
                            }
                            return@setCallback
                        }
                        println("IONIMAGE : 3 Image Downloaded and saved.")

                        // Recording the path makes the next bind of this file take the local
                        // branch without downloading.
                        val editor = sharedPreference.edit()
                        editor.putString(savedName, savedFile.absolutePath)
                        editor.apply()
                        GlobalScope.launch {
                            withContext(Dispatchers.Main) {
                                if (progressBar.visibility == View.VISIBLE) {
                                    progressBar.visibility = View.GONE
                                }
                            }
                        }
                        Ion.with(AppContext.getAccess().context)
                            .load(destUrlFile.absolutePath)
                            .intoImageView(imageView)
                    }
            } else {
                println("IONIMAGE : 2 == $path")

                // A recorded path is loaded directly, with no network download.
                Ion.with(AppContext.getAccess().context)
                    .load(path)
                    .intoImageView(imageView)
            }
        }
    }

    /**
     * canonicalPath resolves ".." and symbolic links before comparing. The added separator stops a
     * sibling such as "/a/files2/x" from passing for base "/a/files".
     */
    private fun isInsideDirectory(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     * Casts the row's context to AppCompatActivity, adds the viewer over R.id.container and puts
     * it on the back stack so Back closes it.
     */
    private fun showImageContent(uriToSend: String) {
        val context: AppCompatActivity = this.itemView.context as AppCompatActivity
        context.supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                ViewImageContentFragment.newInstance(false, uriToSend)
            )
            .addToBackStack(null)
            .commit()

    }
}
