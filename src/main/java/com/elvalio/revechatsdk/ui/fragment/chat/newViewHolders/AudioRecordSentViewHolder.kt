/*
 * Binds a sent voice-recording chat row to a local audio player and a waveform visualizer.
 * bindView reads a file name from the message JSON, looks up its local path in private
 * preferences, and builds a new AudioPlayer for that path. It then wires the visualizer's seek
 * callbacks and the play button to that player. Player state callbacks swap the button icon
 * between pause and play, while progress callbacks go through updateTime to move both the
 * elapsed-time text and the visualizer. The waveform loads in a coroutine on the activity's
 * lifecycle scope once the player exists.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.newViewHolders

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.PlayerVisualizer
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.player.AudioPlayer
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils.formatAsTime
import com.elvalio.revechatsdk.utils.TimeUtils

import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.math.sqrt

class AudioRecordSentViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val playerRecorded = itemView.findViewById<ImageView>(R.id.player_recorded)
    private val playerVisualizer = itemView.findViewById<PlayerVisualizer>(R.id.player_visualizer)
    private val recordedPlayerTextView = itemView.findViewById<TextView>(R.id.recorded_player_text_view)
    private val timeTextView = itemView.findViewById<TextView>(R.id.timeView)

    // Maps recorded file names to their local paths
    private val sharedPreference = ReveChatActivity.INSTANCE.getSharedPreferences(
        "output_record_file", Context.MODE_PRIVATE
    )
    /**
     * Assigned only in listenOnPlayerStates; bindView calls that before registering any callback
     * or launching the waveform load, and moving that call later would make those reads throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: AudioPlayer
    lateinit var fileName:String
    lateinit var path:String
    fun bindView(entity: ChatEntity) {
        val jsonObject = JSONObject(entity.message)
        // Without a "name" key, fileName is empty, so the lookup below yields the default path.
        fileName = if (jsonObject.has("name")) jsonObject.getString("name") else ""

        // An unknown or empty fileName returns the default string "null file", which is then
        // handed to the player as its path.
        path = sharedPreference.getString(fileName,"null file").toString()
        Log.e("bindVew1", entity.message + " path:" +path)
        val activityContext =   AppContext.getAccess().context

        listenOnPlayerStates(activityContext)

        // The !! throws NullPointerException when the entity has no time.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)
        playerVisualizer.apply {
            // Square root compresses the amplitude range so loud and quiet bars differ less, e.g.
            // 10000 becomes 100 while 100 becomes 10.
            ampNormalizer = { sqrt(it.toFloat()).toInt() }
            // Playback pauses while the user drags so progress callbacks do not fight the seek
            // position.
            onStartSeeking = {
                player.pause()
            }
            onSeeking = { recordedPlayerTextView.text = it.formatAsTime() }
            // After the drag, the player jumps to the chosen time and resumes only if it was
            // playing before the drag began.
            onFinishedSeeking = { timeMillis, isPlaying ->
                player.seekTo(timeMillis)
                if (isPlaying) {
                    player.resume()
                }
            }
            // Text and visualizer are updated before the player is moved, so the display already
            // shows the target time.
            onAnimateToPositionFinished = { timeMillis, isPlaying ->
                updateTime(timeMillis, isPlaying)
                player.seekTo(timeMillis)
            }
        }


        playerRecorded.setOnClickListener {
            player.togglePlay()
        }

        // Runs in the activity's lifecycleScope, so the load is cancelled with that lifecycle; if
        // INSTANCE is null, no waveform is set.
        ReveChatActivity.INSTANCE?.lifecycleScope?.launch {
            Log.e("lifecycleScope", "inside")
            val waveForm = player.loadAmps()
            // Passing tickDuration lets the visualizer map each amplitude bar to a span of
            // playback time.
            playerVisualizer.setWaveForm(waveForm, player.tickDuration)
        }
    }


    private fun listenOnPlayerStates(activityContext: Context) {
        // A fresh player is made on every bind, and the path must be set before init() so the
        // player opens the right file.
        player = AudioPlayer(activityContext)
        player.setRecordPath(path)
        Log.e("listenOnPlayerStates", "path"+path);
        player.init().apply {
            onStart = {

                playerRecorded.setImageDrawable(activityContext.let { ContextCompat.getDrawable(it, R.drawable.pause_blue) })
            }
            onStop = {

                playerRecorded.setImageDrawable(activityContext.let { ContextCompat.getDrawable(it, R.drawable.revechatsdk_ic_play) })
            }
            onPause = {

                playerRecorded.setImageDrawable(activityContext.let { ContextCompat.getDrawable(it, R.drawable.revechatsdk_ic_play) })
            }
            onResume = {
                playerRecorded.setImageDrawable(activityContext.let { ContextCompat.getDrawable(it, R.drawable.pause_blue) })
            }
            // Progress reports flow through updateTime, the same path the visualizer's
            // animation-finished callback uses.
            onProgress = { timeMillis, isPlaying -> updateTime(timeMillis, isPlaying) }
        }
    }

    /**
     * Keeps the elapsed-time label and the visualizer position in step from one place.
     */
    private fun updateTime(timeMillis: Long, isPlaying: Boolean) {
        recordedPlayerTextView.text = timeMillis.formatAsTime()
        playerVisualizer.updateTime(timeMillis, isPlaying)
    }

}
