/*
 * Binds a received voice-recording chat message to a row that shows its time, a waveform and a
 * play/pause button. bindView reads a file name from the message JSON and looks up a local path
 * cached in the "output_record_file" preferences. If a path is cached it builds the player at
 * once; if not, it downloads the file, and the download result reaches onPostExecute, which caches
 * the path and then calls updateUIAndPlayer. That method creates the AudioPlayer through
 * listenOnPlayerStates before wiring the visualizer callbacks, so player is set before any seek,
 * click or waveform callback can use it.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.data.remote.httptask.DownloadFileTask
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.PlayerVisualizer
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.player.AudioPlayer
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils.getRecordFile
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils.formatAsTime
import com.elvalio.revechatsdk.utils.TimeUtils

import java.io.File

import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.math.sqrt

/**
 * Implements the download callback so a finished download can hand its path back to this holder.
 */
class AudioRecordReceivedViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView),
    DownloadFileTask.DownloadFileCallback {

    private val playerRecorded: ImageView = itemView.findViewById(R.id.player_recorded)
    private val playerVisualizer: PlayerVisualizer = itemView.findViewById(R.id.player_visualizer)
    private val recordedPlayerTextView: TextView = itemView.findViewById(R.id.recorded_player_text_view)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeView)
    /**
     * Every holder opens the same preferences file, which maps a recording's file name to the
     * local path it was downloaded to.
     */
    private val sharedPreference: SharedPreferences = ReveChatActivity.INSTANCE.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
    var editor : SharedPreferences.Editor = sharedPreference.edit()


    /**
     * fileName always holds the name of the message currently bound; the download callback
     * compares against it.
     */
    lateinit var fileName: String
    lateinit var sourceUrl: String
    lateinit var destUrlFile: File
    lateinit var path : String
    /**
     * Replaced on every updateUIAndPlayer call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: AudioPlayer

    fun bindView(entity: ChatEntity) {
        // Runs before the try block, so a null time throws out of bindView instead of being caught
        // below.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        try {
            val jsonObject = JSONObject(entity.message)
            if (jsonObject.has("image")) {
                fileName = jsonObject.getString("image")
                Log.e("bindView", "${entity.message} path:$fileName")
                // Local paths of downloaded recordings are cached by file name
                path = sharedPreference.getString(fileName, "null file").toString()
                // The default string marks a missing entry; any stored path skips the download,
                // with no check that the file still exists.
                if (path == "null file") {
                    Log.e("sharedPreference", "File not exist")
                    sourceUrl = "https://files.example/files/" + "/" + fileName
                    destUrlFile = getRecordFile(ReveChatActivity.INSTANCE.applicationContext)

                    // Captures the name at request time, so a result that arrives after the holder
                    // is rebound is still cached under the key it was requested for.
                    val requestedName = fileName
                    DownloadFileTask.executeTask(AppContext.getAccess().context, sourceUrl, destUrlFile.absolutePath, 0, object : DownloadFileTask.DownloadFileCallback {
                        override fun onPostExecute(isNetworkError: Boolean, filePath: String?) {
                            if (!isNetworkError) {
                                editor.putString(requestedName, filePath).commit()
                            }
                            // Only updates this row if it still shows the same file; e.g. bound to
                            // a.m4a, rebound to b.m4a before the download ends, the path is cached
                            // for a.m4a and the row is left untouched.
                            if (requestedName == fileName) {
                                this@AudioRecordReceivedViewHolder.onPostExecute(isNetworkError, filePath)
                            }
                        }

                        override fun onProgress(percentage: Int) {
                            this@AudioRecordReceivedViewHolder.onProgress(percentage)
                        }
                    })
                }
                else{
                    updateUIAndPlayer()
                }
            }
            else{
                Log.e("jsonObject", "else")
            }
        }
        catch (e:Exception){
        }
    }

    private fun updateUIAndPlayer() {
        val context = AppContext.getAccess().context
        listenOnPlayerStates(context)

        // Square root of each amplitude, e.g. 10000 becomes 100 and 100 becomes 10, compressing
        // loud peaks against quiet parts.
        playerVisualizer.setAmpNormalizer { sqrt(it.toFloat()).toInt() }
        playerVisualizer.setOnStartSeeking {
            player.pause()
        }
        playerVisualizer.setOnSeeking {
            recordedPlayerTextView.text = it.formatAsTime()
        }
        // Seeks to where the drag ended and resumes only if playback was running when seeking
        // started.
        playerVisualizer.setOnFinishedSeeking { duration, isPlaying ->
            player.seekTo(duration)
            if (isPlaying) {
                player.resume()
            }
        }
        // Keeps the visualizer's time and the player's position in step after an animated jump.
        playerVisualizer.setOnAnimateToPositionFinished { duration, isPlaying ->
            playerVisualizer.updateTime(duration, isPlaying)
            player.seekTo(duration)
        }

        playerRecorded.setOnClickListener {
            player.togglePlay()
        }
        // The amplitudes are loaded inside a coroutine on the activity's lifecycle scope, so the
        // waveform appears once they are ready and the work is cancelled when that lifecycle ends.
        ReveChatActivity.INSTANCE?.lifecycleScope?.launch {
            Log.e("lifecycleScope", "inside")
            playerVisualizer.setWaveForm(player.loadAmps(), player.tickDuration)
        }

    }

    private fun listenOnPlayerStates(context: Context) {
        player = AudioPlayer(context)
        player.setRecordPath(path)
        Log.e("listenOnPlayerStates", "path$path")
        player.init().apply {
            // Start and resume show the pause icon; stop and pause show the play icon.
            setOnStart {
                playerRecorded.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.pause_blue
                    )
                )
            }
            setOnStop {
                playerRecorded.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.revechatsdk_ic_play
                    )
                )
            }
            setOnPause {
                playerRecorded.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.revechatsdk_ic_play
                    )
                )
            }
            setOnResume {
                playerRecorded.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.pause_blue
                    )
                )
            }
            // Each progress tick updates both the time text and the waveform position through
            // updateTime.
            setOnProgress { progress, isPlaying ->
                updateTime(progress, isPlaying)
            }
        }
    }

    private fun updateTime(time: Long, isPlaying: Boolean) {
        recordedPlayerTextView.text = time.formatAsTime()
        playerVisualizer.updateTime(time, isPlaying)
    }


    /**
     * On success caches the path and builds the player; a null filePath is still written but
     * builds nothing. On a network error only a toast is shown and the row stays without a player.
     */
    override fun onPostExecute(isNetworkError: Boolean, filePath: String?) {
        if (!isNetworkError){

            // When reached through the forwarded callback this repeats the write already made
            // under requestedName, which equals fileName at that point.
            editor.putString(fileName, filePath).commit()
            filePath?.let {
                path = filePath
                updateUIAndPlayer()
            }
        }
        else{
            Toast.makeText(AppContext.getAccess().context, "Network Error in downloading file", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Download progress is forwarded here but not shown.
     */
    override fun onProgress(percentage: Int) {

    }



}
