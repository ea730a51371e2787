/*
 * Binds a received voice-message row in the chat list: it shows the sender name, the time and the
 * avatar, then looks up a saved local path for the audio file in SharedPreferences. If no path is
 * saved, the row shows a download area, and a tap there starts a DownloadFileTask that reports
 * back to this holder. On success the holder stores the path and refreshes the adapter, so the
 * rebind shows the play button. A play tap sets up the AudioPlayer and the PlayerVisualizer
 * waveform and wires their seek and progress events together. The adapter's playingPos records the
 * last played row, so tapping another row rebinds the previous one.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.viewHolders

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

import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The holder is its own DownloadFileCallback, so the task it starts reports progress and
 * completion straight to this row's views.
 */
class RecordReceiveListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    DownloadFileTask.DownloadFileCallback {
    private var mFileName: String? = null
    val playerRecorded: ImageView = itemView.findViewById<View>(R.id.player_recorded) as ImageView
    /**
     * Assigned only in listenOnPlayerStates; the play handler checks isInitialized before reusing
     * it.
     */
    private lateinit var player: AudioPlayer
    val playerVisualizer: PlayerVisualizer =
        itemView.findViewById<View>(R.id.player_visualizer) as PlayerVisualizer
    val recordedPlayerTextView: TextView =
        itemView.findViewById<View>(R.id.recorded_player_text_view) as TextView
    private val timeTextView: TextView = itemView.findViewById<View>(R.id.timeView) as TextView

    /**
     * Set when a download starts and read again in onPostExecute to build the path that gets
     * saved.
     */
    lateinit var destUrlFile: File
    lateinit var sourceUrl: String
    private val download: ImageView = itemView.findViewById<View>(R.id.download) as ImageView
    private val downloadLayout: RelativeLayout =
        itemView.findViewById<View>(R.id.download_view) as RelativeLayout
    private val progressBar: ProgressBar =
        itemView.findViewById<View>(R.id.progress_bar) as ProgressBar
    /**
     * Maps a message's file name to the absolute local path of its downloaded audio; a missing key
     * reads back as the "null file" default.
     */
    private var sharedPreference: SharedPreferences =
        ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
    /**
     * One editor is created per holder and reused for every save.
     */
    var editor: SharedPreferences.Editor = sharedPreference.edit()
    lateinit var fileSize : String
    lateinit var fileName : String
    /**
     * Holds either a saved local path or the "null file" marker, and is handed to the player as
     * its record path.
     */
    lateinit var path : String
    private val nameTextView: TextView = itemView.findViewById<View>(R.id.nameView) as TextView

    private val profileImageView: RoundedImageView
    private var chatListAdapter: ChatListAdapter? = null
    /**
     * The flag belongs to the holder, not the message, so it stays with the holder when
     * RecyclerView rebinds it to another row.
     */
    private var isDownloading = false
    /**
     * A separate copy of the name, because fileName is overwritten on every bind; onPostExecute
     * uses this copy as the preference key.
     */
    private lateinit var downloadFileName: String
    init {
        profileImageView = itemView.findViewById<View>(R.id.profileImage) as RoundedImageView
    }

    /**
     * Runs on every bind; the adapter is kept so onPostExecute can refresh the list, and context
     * is used for drawables and the player.
     */
    fun bindView(entity: ChatEntity, context: Context, chatListAdapter: ChatListAdapter) {
        this.chatListAdapter = chatListAdapter
        // A recycled holder may still show a pause icon from an earlier row, so each bind starts
        // from the play icon.
        playerRecorded.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.recv_audio_record_play))
        nameTextView.text = entity.senderName
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        val profilePicUrl = "https://cdn.messaging.example/agent/pro-pic/" + entity.profilePicture
        if (entity.profilePicture != null) {
            Glide.with(AppContext.getAccess().context)
                .load(profilePicUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .centerCrop()
                .into(profileImageView)
        } else {
            // Clearing the Glide request keeps a late image load for the row this holder showed
            // before from landing in the view.
            Glide.with(AppContext.getAccess().context).clear(profileImageView)
            profileImageView.setImageResource(R.drawable.ic_default_avatar)
        }
        try {
            // The message text is JSON carrying the file name under "image" and its size under
            // "size"; any exception here or below goes to the empty catch at the end, skipping the
            // rest of the bind.
            val jsonObject = JSONObject(entity.message!!)
            if(jsonObject.has("image")) {
                fileName = jsonObject.getString("image")
                fileSize = jsonObject.getString("size")
                sourceUrl = "https://cdn.messaging.example/files//" + fileName
                path = sharedPreference.getString(fileName, "null file").toString()
                Log.e("bindView", entity.message + " path:" + fileName)
                // With no saved path, the download area and progress bar show and the play button
                // hides; with a saved path it is the other way round.
                if (path == "null file") {
                    println("PDF :  path null showing download button")
                    download.visibility = View.VISIBLE
                    progressBar.visibility = View.VISIBLE
                    playerRecorded.visibility = View.GONE
                    downloadLayout.visibility = View.VISIBLE

                } else {
                    println("PDF : path exist hiding download button")
                    download.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    playerRecorded.visibility = View.VISIBLE
                    downloadLayout.visibility = View.GONE
                }
                println("PDF : Json Sending === Local path found == $path")
            }
            // Name, size and path are read again at tap time, so a download that finished after
            // this bind is noticed and not started twice.
            downloadLayout.setOnClickListener {
                fileName = jsonObject.getString("image")
                fileSize = jsonObject.getString("size")
                // The size text is parsed as a double and rounded, so "2048.6" becomes 2049, and
                // text that is not a number becomes 0.
                val fileSizeInt = (fileSize.toDoubleOrNull()?.roundToInt()) ?: 0
                path = sharedPreference.getString(fileName, "null file").toString()
                if (path == "null file") {
                    Log.e("sharedPreference", "File not exist")
                    // This flag keeps repeated taps from starting a second download task for the
                    // same row. It is cleared when the download task finishes.
                    if (!isDownloading) {
                        sourceUrl =
                            "https://cdn.messaging.example/files//" + fileName
                        destUrlFile = getRecordFile(ReveChatActivity.INSTANCE.applicationContext)
                        downloadFileName = fileName
                        DownloadFileTask.executeTask(
                            AppContext.getAccess().context, sourceUrl,
                            destUrlFile.absolutePath, fileSizeInt, this
                        )
                        // Set only after executeTask returns; onPostExecute clears it on both
                        // success and network error.
                        isDownloading = true
                    }
                }
            }

            playerRecorded.setOnClickListener {
                recordedPlayerTextView.visibility = View.VISIBLE
                // The player and visualizer are set up again only when the tapped row is not the
                // one already playing, or this holder has no player yet. Tapping the playing row
                // just toggles play.
                if (chatListAdapter.playingPos == null || chatListAdapter.playingPos != position || !this::player.isInitialized) {
                    // temp is the row that played last; if it differs, notifyItemChanged rebinds
                    // it and resets its icon. For example, with row 3 playing and row 5 tapped,
                    // row 3 is refreshed and playingPos becomes 5.
                    val temp = chatListAdapter.playingPos
                    if (temp != position) chatListAdapter.notifyItemChanged(temp!!)
                    // This must run before the coroutine and the seek callbacks, because it is
                    // what assigns player.
                    listenOnPlayerStates(context)
                    timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
                    ReveChatActivity.INSTANCE?.let {
                        it.lifecycleScope?.let { lifeScope ->
                            lifeScope.launch {
                                Log.e("lifecycleScope!!", "inside"+player.tickDuration)
                                val amps = player.loadAmps()
                                playerVisualizer.setWaveForm(amps, player.tickDuration)
                            }
                        }
                    }


                    // Amplitudes are scaled by square root and truncated: 400 gives 20, 10 gives
                    // 3.
                    playerVisualizer.setAmpNormalizer { amp -> sqrt(amp.toFloat().toDouble()).toFloat().toInt() }

                    // Playback pauses when a drag starts and the text follows the drag; at the end
                    // the player jumps to the chosen time and resumes only when resume is true.
                    playerVisualizer.setOnStartSeeking { player.pause() }
                    playerVisualizer.setOnSeeking { time ->
                        recordedPlayerTextView.text = time.formatAsTime()
                    }
                    playerVisualizer.setOnFinishedSeeking { time: Long, resume: Boolean ->
                        player.seekTo(
                            time
                        )
                        if (resume) {
                            player.resume()
                        }
                    }
                    // After the visualizer finishes animating to a position, its time display and
                    // the player are both moved to that time.
                    playerVisualizer.setOnAnimateToPositionFinished { time: Long, resume: Boolean ->
                        playerVisualizer.updateTime(
                            time,
                            resume
                        )
                        player.seekTo(time)
                    }
                }
                // Every play tap toggles, whether the player was just set up or this row was
                // already playing; the row is then recorded as the playing one.
                player.togglePlay()
                chatListAdapter.playingPos = position
            }
        }catch (exp:Exception){
        }
    }

    /**
     * On success the path is saved with commit, which writes synchronously, before
     * notifyDataSetChanged, so the rebind finds the path and shows the play button. On network
     * error the flag is cleared so a later tap can retry.
     */
    override fun onPostExecute(isNetworkError: Boolean, filePath: String?) {
        if (!isNetworkError) {
            println("PDF : File downloaded at " + destUrlFile.path)
            isDownloading = false
            editor.putString(
                downloadFileName,
                File(destUrlFile.absolutePath).absolutePath
            )
            editor.commit()
            Log.e(
                "DownloadFileTask",
                File(filePath).path + " size: " + File(filePath).length()
            )
            if (chatListAdapter != null) {
                chatListAdapter!!.notifyDataSetChanged()
            }
            download.visibility = View.GONE
            progressBar.visibility = View.GONE
        } else {
            isDownloading = false
            Toast.makeText(
                AppContext.getAccess().context,
                "Network Error in downloading file",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onProgress(percetange: Int) {
        // The progress bar gets the task's reported value unchanged.
        progressBar.progress = percetange
    }
    // audio play
    private fun listenOnPlayerStates(activity: Context) {
        // The record path is set before init() is called, and the state listeners are attached to
        // the object init() returns.
        player = AudioPlayer.getInstance(activity)
        player.setRecordPath(path)
        Log.e("listenOnPlayerStates", "path" + path)
        player.init().apply {
            // Start and resume show the pause icon; stop and pause show the play icon.
            setOnStart {
                playerRecorded.setImageDrawable(
                    activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.recv_audio_record_pause,
                        )
                    }
                )
            }

            setOnStop {
                playerRecorded.setImageDrawable(
                    activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.recv_audio_record_play
                        )
                    }
                )
            }

            setOnPause {
                playerRecorded.setImageDrawable(
                    activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.recv_audio_record_play
                        )
                    }
                )
            }

            setOnResume {
                playerRecorded.setImageDrawable(
                    activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.recv_audio_record_pause
                        )
                    }
                )
            }

            // Each progress tick goes through updateTime, keeping the time text and the waveform
            // position in step.
            setOnProgress { time, done ->
                updateTime(time, done)
            }

        }
    }

    private fun updateTime(time: Long, playing: Boolean) {
        // The same time feeds both the text, through formatAsTime, and the visualizer, which also
        // receives the playing flag.
        recordedPlayerTextView.text = time.formatAsTime()
        playerVisualizer.updateTime(time, playing)
    }
}
