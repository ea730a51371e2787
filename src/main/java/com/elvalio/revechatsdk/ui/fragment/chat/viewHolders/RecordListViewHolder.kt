/*
 * Displays one audio-recording chat row in a RecyclerView and handles both uploading the recording
 * and playing it back. bindView parses the message JSON for the file path and tints the bubble. It
 * then reacts to the stored upload status: 0 starts an upload, 2 shows the retry control and 1
 * shows the player preview. Uploads go through FileUploader, whose callbacks drive the progress
 * views and write status 3, 2 or 1 through ChatRepository. Tapping the play icon binds the player
 * from AudioPlayer.getInstance to this row's path, wires the visualizer's seek callbacks to it,
 * loads the waveform and toggles playback. The adapter's playingPos records which row was last
 * tapped.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.viewHolders

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.data.local.sdkDatabase.entities.ChatEntity
import com.elvalio.revechatsdk.data.local.sdkDatabase.repository.ChatRepository
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.retrofitfileuploader.FileUploader
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.ui.activity.ReveChatActivity
import com.elvalio.revechatsdk.ui.adapter.ChatListAdapter
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.PlayerVisualizer
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.player.AudioPlayer
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils.formatAsTime
import com.elvalio.revechatsdk.utils.Logger
import com.elvalio.revechatsdk.utils.TimeUtils

import java.io.File

import kotlin.math.sqrt

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class RecordListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by bindView from the message's "image" key; both playback and upload read it, and each
     * bind overwrites it for the recycled holder.
     */
    lateinit var path: String
    /**
     * Assigned only when the message JSON has a "name" key, so on other messages it stays
     * uninitialized and reading it would throw.
     */
    lateinit var fileName: String
    internal val TAG = "RecordListViewHolder"
    internal val playerRecorded: ImageView
    internal val playerVisualizer: PlayerVisualizer
    internal val recordedPlayerTextView: TextView
    private val progressBar: ProgressBar
    internal val uploadingProgressBar: ProgressBar
    private val retryUpload: LinearLayout
    private val recordPreviewLayout: LinearLayout
    private val uploadLayout: RelativeLayout
    private val recordSendProgressLayout: LinearLayout
    private val uploadingText: TextView
    private val timeTextView: TextView

    /**
     * Read from ReveChatActivity.INSTANCE when the holder is constructed, so that activity
     * instance has to exist before any row is created.
     */
    private var sharedPreference: SharedPreferences = ReveChatActivity.INSTANCE
            .getSharedPreferences("output_record_file", Context.MODE_PRIVATE)
    /**
     * Assigned only in listenOnPlayerStates, so the click handler checks isInitialized before it
     * relies on it.
     */
    internal lateinit var player: AudioPlayer

    /**
     * Views are looked up once per holder; the explicit casts throw ClassCastException if the
     * layout uses different widget types for these ids.
     */
    init {
        playerRecorded = itemView.findViewById(R.id.player_recorded)
        playerVisualizer = itemView.findViewById(R.id.player_visualizer)
        recordedPlayerTextView = itemView.findViewById(R.id.recorded_player_text_view)
        progressBar = itemView.findViewById<View>(R.id.uploading_not_started_progress) as ProgressBar
        uploadingProgressBar = itemView.findViewById<View>(R.id.progress_bar) as ProgressBar
        retryUpload = itemView.findViewById<View>(R.id.retry_upload) as LinearLayout
        recordPreviewLayout = itemView.findViewById<View>(R.id.record_send_preview_lay) as LinearLayout
        uploadLayout = itemView.findViewById<View>(R.id.uploading_layout) as RelativeLayout
        recordSendProgressLayout = itemView.findViewById<View>(R.id.record_send_progress_layout) as LinearLayout
        uploadingText = itemView.findViewById<View>(R.id.uploading_progress_text) as TextView
        timeTextView = itemView.findViewById<View>(R.id.timeView) as TextView

    }

    /**
     * Called on every (re)bind, so it resets views a recycled holder may have left in another
     * state and replaces the click listener with one capturing this position.
     */
    fun bindView(entity: ChatEntity, context: Context, chatListAdapter: ChatListAdapter, position: Int) {

        // Both layouts get the same tinted drawable object; the non-null assertion throws if the
        // bubble resource cannot be loaded.
        val selectedDrawable = AppCompatResources.getDrawable(AppContext.getAccess().context, R.drawable.round_bubble)!!
        val wrapDrawable = DrawableCompat.wrap(selectedDrawable)
        DrawableCompat.setTint(wrapDrawable, ThemeManager.getColorCode())
        recordPreviewLayout.background = wrapDrawable
        uploadLayout.background = wrapDrawable

        val message = entity.message

        // Throws JSONException if the message is not a JSON object; getString("image") also throws
        // when that key is absent, so the has("image") check below is reached only when the key
        // exists.
        val jsonObject = JSONObject(message)
        if (jsonObject.has("name")) {
            fileName = jsonObject.getString("name")
        }
        path = jsonObject.getString("image")

        Log.i(TAG, "jsonObject = $jsonObject")

        // entity.time must be non-null or the assertion throws.
        timeTextView.text = TimeUtils.milliSecondToTime(entity.time!!)

        playerRecorded
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.recv_audio_record_play))


        if (jsonObject.has("image")) {

            println("ImageSentViewHolder === Chat entity message id == " + entity.messageId + "   isUploaded == " + entity.isUploaded)

            println("ImageSentViewHolder === Chat entity message id == " + entity.messageId + "   isUploaded == " + entity.isUploaded)

            // Hidden on every bind, so a retry control left by a recycled failed row does not show
            // on a different message.
            retryUpload.visibility = View.GONE
            // Upload status: 0 = pending, 1 = uploaded, 2 = failed, 3 = uploading
            if (entity.isUploaded != null && entity.isUploaded == 0 && entity.messageId != null) {
                // Pending rows start uploading as soon as they bind; uploadImage writes status 3
                // right away, so a later bind of the same row does not start a second upload.
                uploadImage(path, entity.messageId!!)
            }
            // Failed rows drop both spinners and show the retry control; the messageId assertion
            // throws if the id is null here.
            if (entity.isUploaded != null && entity.isUploaded == 2) {

                if (progressBar.visibility == View.VISIBLE) {
                    progressBar.visibility = View.GONE
                }
                if (uploadingProgressBar.visibility == View.VISIBLE) {
                    uploadingProgressBar.visibility = View.GONE
                }
                showUploadError(path, entity.messageId!!)

            }
            // Status 3 (uploading) has no branch of its own, so the progress views keep whatever
            // the holder last showed.
            if (entity.isUploaded != null && entity.isUploaded == 1) {

                recordPreviewLayout.visibility = View.VISIBLE
                recordSendProgressLayout.visibility = View.GONE
                uploadingProgressBar.visibility = View.GONE

            }
        }

        playerRecorded.setOnClickListener { view ->
            Log.e("playerRecorded", chatListAdapter.playingPos.toString() + " position :" + position)
            recordedPlayerTextView.visibility = View.VISIBLE

            // Only a tap on a different row, or on a holder with no player yet, binds the player to
            // this row's path and redraws the row that was playing. A second tap on the same row
            // just toggles play and pause.
            if (chatListAdapter.playingPos == null || chatListAdapter.playingPos != position || !this::player.isInitialized) {
                // Example: playingPos is 4 and row 7 is tapped, so item 4 is redrawn and its icon
                // returns to play; when the same position is tapped on a holder without a player,
                // nothing is redrawn.
                chatListAdapter.playingPos?.takeIf { it != position }?.let { chatListAdapter.notifyItemChanged(it) }
                listenOnPlayerStates(context)
                // Square-root scaling compresses loud peaks, e.g. an amplitude of 400 is drawn as
                // 20 and 100 as 10.
                playerVisualizer.ampNormalizer = { amp -> sqrt(amp.toFloat()).toInt() }
                playerVisualizer.onStartSeeking = { player.pause() }
                playerVisualizer.onSeeking = { recordedPlayerTextView.text = it.formatAsTime() }
                // Playback resumes after a drag only if it was playing when the seek began;
                // otherwise the player stays paused at the new position.
                playerVisualizer.onFinishedSeeking = { pos, playing ->
                    player.seekTo(pos)
                    if (playing) player.resume()
                }
                playerVisualizer.onAnimateToPositionFinished = { time, isPlaying ->
                    playerVisualizer.updateTime(time, isPlaying)
                    player.seekTo(time)
                }

                // Amplitudes load asynchronously in the activity's lifecycle scope, so the
                // waveform appears after togglePlay has already run; if INSTANCE is null nothing
                // is loaded.
                ReveChatActivity.INSTANCE?.lifecycleScope?.launch {
                    Log.e("lifecycleScope", "inside" + player.tickDuration.toString())
                    val amps = player.loadAmps()
                    playerVisualizer.setWaveForm(amps, player.tickDuration)
                }

            }
            // Runs on every tap, including the first one after binding, and playingPos is updated
            // only afterwards so the check above compares against the previously tapped row.
            player.togglePlay()
            chatListAdapter.playingPos = position

        }

    }

    /**
     * Points the player at the current path, then hooks this holder's icon to its events: start
     * and resume show the pause icon, while stop and pause show the play icon.
     */
    private fun listenOnPlayerStates(activity: Context) {
        player = AudioPlayer.getInstance(activity)
        player.setRecordPath(path)
        Log.e("listenOnPlayerStates", "path" + path)
        val playerInit = player.init()
        playerInit.onStart = {
            playerRecorded
                    .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.recv_audio_record_pause))
        }

        playerInit.onStop = {

            playerRecorded
                    .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.recv_audio_record_play))
        }
        playerInit.onPause = { playerRecorded
                .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.recv_audio_record_play))
        }
        playerInit.onResume = {
            playerRecorded
                    .setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.recv_audio_record_pause))
        }
        // Progress ticks update both the elapsed-time text and the visualizer cursor through
        // updateTime.
        playerInit.onProgress = { millis, isPlaying -> updateTime(millis, isPlaying)
        }
    }

    /**
     * Example: 65000 ms passed to formatAsTime fills the time label, and the same value moves the
     * visualizer cursor.
     */
    internal fun updateTime(millis: Long, isPlaying: Boolean) {
        recordedPlayerTextView.text = millis.formatAsTime()
        playerVisualizer.updateTime(millis, isPlaying)
    }

    /**
     * Shows the not-started spinner and records status 3 before the transfer begins; the callbacks
     * below update this holder's views and the stored status.
     */
    private fun uploadImage(sourcePath: String, messageId: String) {


        println("ImageSentViewHolder : Uploading : $sourcePath")

        progressBar.visibility = View.VISIBLE
        uploadingText.text = "Uploading..0%"
        ChatRepository.instance.updateUploadStatus(3, messageId)

        val files = arrayOf(File(sourcePath))

        val uploader = FileUploader()
        uploader.uploadFiles(AppContext.getAccess().context, "", "datafile", files, sourcePath, object : FileUploader.FileUploaderCallback {
            override fun onError() {

                println("ImageSentViewHolder : On Error of retrofit")

                Log.i(TAG, "[uploadImage] onError()")
                // Only the stored status changes here; the retry control appears when the row is
                // bound again with status 2.
                ChatRepository.instance.updateUploadStatus(2, messageId)
            }

            override fun onFinish(responses: Array<String>) {
                println("ImageSentViewHolder : On Finish of retrofit")
                Log.i(TAG, "[uploadImage] onFinish()")
                // The bar is forced to 100 and the preview shown before any response is checked,
                // so a reply that later fails to parse still leaves the preview visible.
                uploadingProgressBar.progress = 100
                hideUploadingProgress()

                // Each response string is checked separately, so with several responses the last
                // one decides the final stored status.
                for (i in responses.indices) {
                    val s = responses[i]
                    Log.e("ImageSentViewHolder : ", "RESPONSE: $i = $s")
                    responseResived(s, messageId)
                }
            }

            override fun onProgressUpdate(currentpercent: Int, totalpercent: Int, filenumber: Int) {
                Log.i(TAG, "[uploadImage] onProgressUpdate()")
                showUploadingProgress(currentpercent)
                Log.e("ImageSentViewHolder :", "$currentpercent $totalpercent $filenumber")
            }
        })
    }

    /**
     * Switches from the indeterminate spinner to the determinate bar on the first update; e.g. 45
     * sets the text to "Uploading..45%" and the bar to 45.
     */
    internal fun showUploadingProgress(progress: Int) {
        if (progressBar.visibility == View.VISIBLE) {
            progressBar.visibility = View.GONE
        }
        if (uploadingProgressBar.visibility != View.VISIBLE) {
            uploadingProgressBar.visibility = View.VISIBLE
        }

        uploadingText.text = "Uploading..$progress%"


        uploadingProgressBar.progress = (progress)

    }

    /**
     * Swaps the progress layout for the playable preview.
     */
    internal fun hideUploadingProgress() {
        recordPreviewLayout.visibility = View.VISIBLE
        recordSendProgressLayout.visibility = View.GONE
        uploadingProgressBar.visibility = View.GONE
    }

    /**
     * A tap hides the control and reruns uploadImage with the same path and id, which writes
     * status 3 again before retrying.
     */
    private fun showUploadError(sourcePath: String, messageId: String) {
        retryUpload.visibility = View.VISIBLE
        retryUpload.setOnClickListener { view ->
            retryUpload.visibility = View.GONE
            uploadImage(sourcePath, messageId)
        }
    }

    /**
     * Decides the final stored status of an upload from one server reply string.
     */
    internal fun responseResived(result: String, messageId: String) {

        try {
            val response = JSONObject(result)

            println("ImageSentViewHolder : REPONSE :  $response")
            // Status 1 is written only when the server reply parses as a JSON object. A reply that
            // does not parse is logged, and the row goes to status 2 (failed).
            ChatRepository.instance.updateUploadStatus(1, messageId)
        } catch (e: JSONException) {
            Logger.w("UploadFileTask", e)
            ChatRepository.instance.updateUploadStatus(2, messageId)
        }

    }

}
