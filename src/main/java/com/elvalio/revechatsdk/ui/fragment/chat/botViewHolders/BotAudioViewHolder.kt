/*
 * Shows a bot's audio attachment in a chat list row. bindView reads the attachment url from the
 * message JSON and looks up a local file path stored under that url in SharedPreferences. If no
 * path is stored, it starts a download and shows a spinner. DownloadFileTask reports back to
 * onProgress and onPostExecute; on success the path is stored and the adapter is told to rebind,
 * so the next bindView shows the play button. Tapping play connects the player from
 * AudioPlayer.getInstance to the visualizer and records this row as the adapter's playingPos.
 * bindView must run before the callbacks and the player setup, because it sets path, destUrlFile
 * and downloadingUrl.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.data.remote.httptask.DownloadFileTask
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.adapter.ChatListAdapter
import com.elvalio.revechatsdk.ui.customview.RoundedImageView
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.PlayerVisualizer
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.player.AudioPlayer
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils.getRecordFile
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils.formatAsTime
import com.elvalio.revechatsdk.utils.TimeUtils

import java.io.File

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The holder is its own DownloadFileCallback, so download events update this row's views directly.
 */
class BotAudioViewHolder(itemview : View): RecyclerView.ViewHolder(itemview), DownloadFileTask.DownloadFileCallback {
    private val playerVisualizer: PlayerVisualizer = itemView.findViewById(R.id.player_visualizer)
    private val playerRecorded: ImageView = itemView.findViewById(R.id.player_recorded)
    private val recordedPlayerTextView: TextView = itemView.findViewById(R.id.recorded_player_text_view)

    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    private val download: ImageView = itemView.findViewById(R.id.download)
    private val downloadLayout: RelativeLayout = itemView.findViewById(R.id.download_view)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    private val nameTextView = itemView.findViewById<TextView>(R.id.nameView)
    /**
     * Maps each source url to the absolute path of its downloaded file. Any holder that later
     * binds the same url finds the stored path.
     */
    private val sharedPreference: SharedPreferences = ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
    /**
     * Created once per holder and used by onPostExecute, which writes through it with a
     * synchronous commit.
     */
    var editor: SharedPreferences.Editor  = sharedPreference.edit()
    private val profileImageView = itemView.findViewById<RoundedImageView>(R.id.profileImage)
    val context = ReveChatActivity.INSTANCE
    /**
     * Stops a second download from starting when this holder is rebound while one is already
     * running. Only the success branch of onPostExecute sets it back to false.
     */
    private var isDownloading : Boolean = false
    /**
     * Keeps the url the running download belongs to, because sourceUrl is overwritten if this
     * holder is rebound to another message first.
     */
    private var downloadingUrl: String? = null
    private var chatListAdapter: ChatListAdapter? = null

    lateinit var payload:JSONObject
    lateinit var path : String
    lateinit var destUrlFile: File
    lateinit var sourceUrl: String
    lateinit var fileSize:String
    private var mFileName: String? = null
    private lateinit var player : AudioPlayer
    fun  bindView(entity : ChatEntity, chatListAdapter: ChatListAdapter){
        JSONObject(entity.message!!)
        Log.e("BotAudioViewholder",""+entity.message)

        this.chatListAdapter = chatListAdapter
        playerRecorded.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.record_play))
        nameTextView.text = entity.senderName
        Log.e("BotAudioViewholder2",""+entity.message)
        // A null time throws here, before the try block, so the exception is not caught.
        val timeStamp: Long = entity.time!!
        timeTextView.text = TimeUtils.milliSecondToTime(timeStamp)

        val imageUrl="https://files.chatvendor.example/bot/avatar/"+entity.profilePicture
        if(entity.profilePicture!=null){
            Glide.with(AppContext.getAccess().context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        } else {
            // Clearing the Glide request stops a recycled row from later showing the previous
            // sender's avatar over the default one.
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }
        Log.e("BotAudioViewholder3",""+entity.message)
        // Any JSON failure inside this block (for example, no payload or no url) is caught, and
        // bindView ends without setting the click listener.
        try {
            val json = JSONObject(entity.message!!)
            if (json.has("attachment")) {
                val attachmentObject = json.getJSONObject("attachment")
                payload = attachmentObject.getJSONObject("payload")
                Log.e("bindView1",""+payload)
                sourceUrl = payload.getString("url")
                // "null file" marks an audio file that has not been downloaded yet
                path = sharedPreference.getString(sourceUrl, "null file").toString()
                Log.e("bindView", entity.message + " path:" + sourceUrl)
                if (path.equals("null file")) {
                    Log.e("sharedPreference",
                        "File not exist")
                    if (!isDownloading) {
                        // getRecordFile supplies the destination file, and the download task
                        // writes to its absolute path.
                        destUrlFile = getRecordFile(ReveChatActivity.INSTANCE.applicationContext)
                        downloadingUrl = sourceUrl
                        DownloadFileTask.executeTask(AppContext.getAccess().context, sourceUrl, destUrlFile.absolutePath, 0, this)
                        isDownloading = true
                    }
                    System.out.println("PDF :  path null showing download button")
                    // The bar is shown as indeterminate while the file is fetched, and the play
                    // button stays hidden until a local path exists.
                    progressBar.visibility = View.VISIBLE
                    progressBar.isIndeterminate = true
                    playerRecorded.visibility = View.GONE
                    downloadLayout.visibility = View.VISIBLE
                } else {
                    System.out.println("PDF : path exist hiding download button")
                    progressBar.visibility = View.GONE
                    playerRecorded.visibility = View.VISIBLE
                    downloadLayout.visibility = View.GONE
                }

                println("PDF : Json Sending === Local path found == $path")

            }

            playerRecorded.setOnClickListener {
                // The player and visualizer are wired up only when this row is not the one
                // recorded as playing, or this holder has no player yet. A second tap on the same
                // row only toggles play and pause.
                if(chatListAdapter.playingPos == null  || chatListAdapter.playingPos!=position || !this::player.isInitialized)
                {
                    listenOnPlayerStates(context)
                    timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
                    // The amplitudes are loaded in a coroutine on the activity's lifecycleScope,
                    // so the waveform appears only after loadAmps returns. The row itself does not
                    // wait for it.
                    ReveChatActivity.INSTANCE?.lifecycleScope?.launch {
                        Log.e("lifecycleScope!!","inside"+player.tickDuration)
                        val amps = player.loadAmps()
                        playerVisualizer.setWaveForm(amps, player.tickDuration)
                    }
                    // Square-root scaling shrinks loud peaks more than quiet ones. For example,
                    // 400 becomes 20 and 10000 becomes 100.
                    playerVisualizer.setAmpNormalizer { it ->   Math.sqrt(it.toFloat().toDouble()).toFloat().toInt() }
                    // Playback pauses while the user drags the waveform. The label follows the
                    // drag, and when the drag ends the player seeks and resumes only if it was
                    // playing before.
                    playerVisualizer.setOnStartSeeking {
                        player.pause()
                    }
                    playerVisualizer.setOnSeeking { time ->
                        recordedPlayerTextView.text = time.formatAsTime()
                    }
                    playerVisualizer.setOnFinishedSeeking { time, wasPlaying ->
                        player.seekTo(time)
                        if (wasPlaying)
                            player.resume()
                    }
                    // After the visualizer finishes animating to a position, both the visualizer
                    // and the player move to the same time, so they stay in step.
                    playerVisualizer.setOnAnimateToPositionFinished { time, isPlaying ->
                        playerVisualizer.updateTime(time, isPlaying)
                        player.seekTo(time)
                    }
                }
                // playingPos is set after toggling, so the next tap on this same row skips the
                // setup and only toggles play and pause.
                player.togglePlay()
                    chatListAdapter.playingPos = position
            }
        }catch (e:Exception){

        }
    }

    /**
     * On success, the stored path is saved under downloadingUrl. The commit is synchronous, so the
     * path can be read when the rebind below runs bindView again.
     */
    override fun onPostExecute(isNetworkError: Boolean, filePath: String) {
        if (!isNetworkError) {
            println("PDF : File downloaded at " + destUrlFile.path)
            isDownloading = false
            editor.putString(downloadingUrl, destUrlFile.absolutePath)
            editor.commit()

            Log.e("DownloadFileTask",""+File(filePath).path+" size: "+File(filePath).length())
            // Rebinding every row lets any row bound to this url find the stored path and swap the
            // spinner for the play button.
            chatListAdapter?.notifyDataSetChanged()
            download.visibility = View.GONE
            progressBar.visibility=View.GONE

        } else {
            Toast.makeText(AppContext.getAccess().context, "Network Error in downloading file", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The percentage reported by DownloadFileTask is written straight to the progress bar.
     */
    override fun onProgress(percetange: Int) {
        println("Download : Download is in progress == $percetange")
        progressBar.progress = percetange
    }

    /**
     * The player comes from AudioPlayer.getInstance. Its state callbacks swap the button icon:
     * start and resume show the pause icon, while stop and pause show the play icon.
     */
    private fun listenOnPlayerStates(activity: Context) {
        this.player = AudioPlayer.getInstance(activity)
        // The recording path is set before init, so the player is initialised with this row's
        // file.
        player.setRecordPath(path)
        Log.e("listenOnPlayerStates","path"+path)
        val initializedPlayer = player.init()

        initializedPlayer.apply {
            setOnStart {
                playerRecorded.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.record_pause
                    )
                )
            }
            setOnStop {
                playerRecorded.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.record_play
                    )
                )
            }
            setOnPause {
                playerRecorded.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.record_play
                    )
                )
            }
            setOnResume {
                playerRecorded.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.record_pause
                    )
                )
            }

            // Each progress tick goes through updateTime, so the elapsed-time label and the
            // waveform position move together.
            setOnProgress { time, isPlaying ->
                updateTime(time, isPlaying)
            }
        }
    }
    /**
     * Used for player progress. Seeking updates the label directly, and animation updates the
     * visualizer directly.
     */
    private fun updateTime(time: Long, isPlaying: Boolean) {
        recordedPlayerTextView.text = time.formatAsTime()

        playerVisualizer.updateTime(time, isPlaying)
    }
}
