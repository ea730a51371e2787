/*
 * Drives voice-note capture and preview in the chat screen. initializeRecorder wires the record
 * button to recordView, whose listener starts a Recorder on a press, discards a too-short press
 * and switches to the locked recording panel on lock. listenOnRecorderStates assigns the lateinit
 * recorder and registers its callbacks, so it must run before any recorder call. When recording
 * stops without the short-press flag, control moves to listenOnPlayerStates and initUIForPlayer,
 * which build an AudioPlayer on the path read from shared preferences and load its waveform.
 * Release and cancel methods tear both sides down and restore the text-entry row.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.helper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentChatBinding
import com.elvalio.revechatsdk.ui.ThemeManager
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.player.AudioPlayer
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.recorder.Recorder
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils.formatAsTime
import com.elvalio.revechatsdk.ui.fragment.chat.record_view.OnRecordListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt

class AudioRecorderHelper (
    private val binding: RevechatsdkFragmentChatBinding,
    val activity: Activity,
    private val chatFragment: ChatFragment
) {
    /**
     * Set true only by onLessThanSecond and reset by start, cancel, lock and finishRecording; the
     * recorder's onStop callback reads it to skip player setup for a discarded short press.
     */
    var isLessthanSecond = false
    /**
     * Assigned in listenOnRecorderStates, which onStart calls before startRecording; calling
     * finishRecording, releaseRecorder or toggleRecordingPlayback before the first press throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recorder: Recorder
    private var recordFile: String? = null
    /**
     * Replaced each time recording stops normally; listenOnPlayerStates releases the previous
     * instance first.
     */
    var player: AudioPlayer? = null
    /**
     * The key "output_file" in these preferences is where the recorded file path is read from;
     * nothing in this class writes it.
     */
    val sharedPreference: SharedPreferences = activity.getSharedPreferences("output_record_file", Context.MODE_PRIVATE)

    fun initializeRecorder() {
        // Square-root normalisation compresses loud peaks so bars stay in range, e.g. an amplitude
        // of 10000 draws as 100 and 100 draws as 10.
        binding.recordLockView.visualizer.ampNormalizer = { sqrt(it.toFloat()).toInt() }

        binding.recordLockView.chatFragment = binding.chatFragment
        binding.recordLockView.recordPlayView.chatFragment = binding.chatFragment

        // Links the button's touch handling to recordView, which raises the OnRecordListener
        // callbacks registered below.
        binding.recordButton.setRecordView(binding.recordView)

        binding.recordView.counterTimeColor = Color.parseColor("#3C6DEA")
        binding.recordView.setLockEnabled(true)
        binding.recordView.recordLockImageView = binding.recordLock
        binding.recordView.setSmallMicColor(ThemeManager.getColorCode())

        binding.recordView.setOnRecordListener(object : OnRecordListener {
            override fun onStart() {
                // listenOnRecorderStates runs on every press, re-registering the callbacks and
                // reassigning recorder before startRecording is called on it.
                isLessthanSecond = false
                listenOnRecorderStates()
                recorder.startRecording()
                var drawable: Drawable? = ContextCompat.getDrawable(activity, R.drawable.bg_mic)
                drawable = drawable?.let { DrawableCompat.wrap(it) }
                // The mic background is tinted with the theme colour; the non-null assertion
                // throws if the drawable cannot be loaded.
                DrawableCompat.setTint(drawable!!, ThemeManager.getColorCode())
                binding?.recordButton?.background = drawable
                // These controls stay hidden while recording; onCancel, onLessThanSecond and
                // enableMessageView bring them back.
                binding.enterMessage.visibility = View.INVISIBLE
                binding.emojiBtn.visibility = View.INVISIBLE
                binding.ivAttachment.visibility = View.INVISIBLE
            }

            override fun onCancel() {

                // Passing true deletes the file at recordFile, but only when a path is set.
                stopRecording(true)

                recorder.release()
                recorder.stopRecording()

                enableMessageView()

                isLessthanSecond = false
                binding?.recordButton?.background = ContextCompat.getDrawable(activity, android.R.color.transparent)
                binding.enterMessage.visibility = View.VISIBLE

                Log.d("RecordView", "onCancel")
            }

            override fun onFinish(recordTime: Long, limitReached: Boolean) {
                // The clip is handed to the fragment's onRecordAudio; limitReached is only logged.
                binding.chatFragment!!.onRecordAudio()
                Log.d("RecordView", "onFinish Limit Reached? $limitReached")
            }

            override fun onLessThanSecond() {
                // The flag is set before stopRecording so the onStop callback sees it and does not
                // open the playback panel for a discarded clip.
                isLessthanSecond = true
                recorder.stopRecording()

                binding.recordLockView.visualizer.clear()
                recorder.release()

                binding.recordButton.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent))
                Toast.makeText(activity, "Hold to Record", Toast.LENGTH_SHORT).show()
                enableMessageView()
            }

            // Locking hides the whole message row and shows the recording panel, so recording
            // continues without holding the button.
            override fun onLock() {
                isLessthanSecond = false
                binding.enterMessage.visibility = View.INVISIBLE
                binding.emojiBtn.visibility = View.INVISIBLE
                binding.ivAttachment.visibility = View.INVISIBLE
                binding.messageView.visibility = View.GONE
                binding?.recordLockView?.recordingParent?.visibility = View.VISIBLE
                binding?.recordLockView?.recordingView?.visibility = View.VISIBLE

            }
        })

        // Holds go to recordView through setRecordView above, while a plain tap reaches the click
        // listener below, which only shows a hint.
        binding.recordButton.setListenForRecord(true)
        binding.recordButton.setOnRecordClickListener {
            Toast.makeText(activity, "Hold to Record", Toast.LENGTH_SHORT).show()
            Log.d("RecordButton", "RECORD BUTTON CLICKED")
        }
    }

    /**
     * The flag is cleared before stopRecording so the onStop callback builds the preview player;
     * afterwards the recorder is released, the input row restored and recordView's own recording
     * UI cancelled.
     */
    fun finishRecording() {
        binding.recordButton.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent))

        isLessthanSecond = false

        recorder.stopRecording()
        sharedPreference.getString("output_file", "null file")

        recorder.release()
        enableMessageView()
        binding.recordView.cancelRecord()
    }

    /**
     * Obtains the Recorder via getInstance(activity).init() and maps its states to the lock
     * button: start and resume show the pause icon and recording panel, while pause and stop show
     * the mic icon and stop also resets the timer.
     */
    private fun listenOnRecorderStates() {

        val mRecorder = Recorder.getInstance(activity).init()
        mRecorder.setOnStart {
            with(binding.recordLockView.lockRecord) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pause))
                background = ContextCompat.getDrawable(context, R.drawable.pause_back)

            }
            with(binding.recordLockView.lockRecord) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pause))
                background = ContextCompat.getDrawable(context, R.drawable.pause_back)
            }
            binding.recordLockView.recordingView.visibility = View.VISIBLE
        }

        mRecorder.setOnStop {
            Log.e("state", "onStop")
            binding.recordLockView.lockTime.text = 0L.formatAsTime()
            with(binding.recordLockView.lockRecord) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.microp))
                background = ContextCompat.getDrawable(context, R.drawable.record_back)
            }
            binding.recordLockView.recordingView.visibility = View.GONE

            // Only a normal stop moves on to preview: a new AudioPlayer is built and the waveform
            // loaded for the recorded file.
            if (!isLessthanSecond)
            {
                listenOnPlayerStates()
                initUIForPlayer()
            }


        }

        mRecorder.setOnResume() {
            Log.e("state", "onResume")
            with(binding.recordLockView.lockRecord) {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pause))
                background = ContextCompat.getDrawable(context, R.drawable.pause_back)

            }
            binding.recordLockView.recordingView.visibility = View.VISIBLE

            // Resume and pause are carried out through startRecording and stopRecording on the
            // same recorder field.
            recorder.startRecording()

        }


        mRecorder.setOnPause {
            Log.e("state", "onPause")
            binding.recordLockView.lockRecord.setImageDrawable(
                    if(activity != null) ContextCompat.getDrawable(activity, R.drawable.microp) else null
            )
            recorder.stopRecording()
        }

        // Amplitude ticks are posted to the UI thread and applied only while isRecording, so ticks
        // that arrive after a pause or stop are dropped.
        mRecorder.setOnAmpListener {
            if(activity != null) {
                activity.runOnUiThread {
                    if (recorder.isRecording) {
                        binding.recordLockView.lockTime.text =
                                recorder.currentTime.formatAsTime()
                        binding.recordLockView.visualizer.addAmp(it, mRecorder.tickDuration)
                    }
                }
            }
        }
        // From here on, the state callbacks and the public methods use this instance.
        recorder = mRecorder

    }

    private fun stopRecording(deleteFile: Boolean) {
        if (recordFile != null && deleteFile) {
            File(recordFile!!).delete()
        }
    }

    /**
     * Worked example: 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, so the result is
     * "02:05".
     */
    private fun getHumanTimeText(milliseconds: Long): String {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)))
    }

     /**
      * Builds the preview player for the recorded file and maps its state callbacks to play and
      * pause icons; the initialised player is both stored in player and returned.
      */
     fun listenOnPlayerStates(): AudioPlayer {
        val view = binding.recordLockView.recordPlayView
        // When the key is missing, the literal default string is used as the record path.
        val file = sharedPreference.getString("output_file", "null file").toString()

        // Releasing the old player first keeps only one player holding resources when recording
        // stops more than once.
        player?.release()
        val mPlayer = AudioPlayer(activity)
        player = mPlayer
        mPlayer.setRecordPath(file)

        return player!!.init().apply {
            setOnStart {
                view.playerRecorded.setImageDrawable(
                        if(activity != null) ContextCompat.getDrawable(
                                activity,
                                R.drawable.pause_outline
                        ) else null
                )

            }
            setOnStop {
                view.playerRecorded.setImageDrawable(
                        if(activity != null)  ContextCompat.getDrawable(

                                activity,
                                R.drawable.play_outline
                        ) else null
                )
            }
            setOnPause {
                view.playerRecorded.setImageDrawable(
                        if(activity != null)  ContextCompat.getDrawable(
                                activity,
                                R.drawable.play_outline
                        ) else null
                )
            }

            setOnResume() {
                view.playerRecorded.setImageDrawable(
                        if(activity != null) ContextCompat.getDrawable(
                                activity,
                                R.drawable.baseline_pause_circle_outline_24
                        ) else null
                )
            }

            // Progress ticks update the elapsed label and move the waveform cursor through
            // updateTime.
            setOnProgress { current, seekTo ->
                updateTime(current, seekTo)
            }
        }
    }

    /**
     * Keeps the text label and the waveform cursor in step for a playback position given in
     * milliseconds.
     */
    private fun updateTime(time: Long, isPlaying: Boolean) {
        val view = binding.recordLockView.recordPlayView
        view.recordedPlayerTextView.text = time.formatAsTime()
        view.playerVisualizer.updateTime(time, isPlaying)
    }

     /**
      * Wires seeking on the waveform to the player and launches amplitude loading on the chat
      * fragment's lifecycle scope, returning null when that fragment is null. It needs player set
      * by listenOnPlayerStates first, or the assertions throw.
      */
     fun initUIForPlayer() : Job?{
        val view = binding.recordLockView.recordPlayView
        view.run {
            with(playerVisualizer) {
                ampNormalizer = { sqrt(it.toFloat()).toInt() }

                // Playback pauses while the user drags and the label follows the drag; on release
                // the player seeks, then resumes only if it was playing.
                setOnStartSeeking {

                    player!!.pause()
                }
                setOnSeeking {
                    recordedPlayerTextView.text = it.formatAsTime()
                }
                setOnFinishedSeeking { time, play ->
                    player!!.seekTo(time)
                    if (play) player!!.resume()
                }

                // resolves to the visualizer's own updateTime
                setOnAnimateToPositionFinished { time, playing ->
                    updateTime(time, playing)
                    player!!.seekTo(time)
                }
            }

            playerRecorded.setOnClickListener {
                player!!.togglePlay()
            }

            return view.chatFragment?.lifecycleScope?.launch() {
                Log.e("lifecycleScope","inside"+player!!.tickDuration)
                // loadAmps runs inside the coroutine, then setWaveForm draws the bars with the
                // player's tick duration; the job ends with the fragment's lifecycle.
                val list = player!!.loadAmps()

               playerVisualizer.setWaveForm(list, player!!.tickDuration)
            }

        }
    }

    fun releasePlayer() {
        player?.release()
    }

     fun releaseRecorder() {
        recorder.stopRecording()
        recorder.release()
    }

    /**
     * isRecording decides the branch: a paused or stopped recorder resumes, an active one pauses,
     * and the recorder's callbacks then update the icon.
     */
    fun toggleRecordingPlayback() {
        if (!recorder.isRecording) {
            recorder.resumeRecording()
        } else {
            recorder.pauseRecording()
        }
    }

    /**
     * Restores the text-entry row; the send button is left hidden.
     */
    fun enableMessageView() {
            binding.messageView.visibility = View.VISIBLE
            binding.enterMessage.visibility = View.VISIBLE
            binding.emojiBtn.visibility = View.VISIBLE
            binding.ivAttachment.visibility = View.VISIBLE
            binding.sendBtn.visibility = View.GONE
    }

    /**
     * Clicking recordView's cancel text runs its own cancel handling; then the input row is
     * restored, recorder and player are released, and the live waveform is cleared.
     */
    fun performFullCancel() {
        binding.recordView.cancelTextView.performClick()
        enableMessageView()
        releaseRecorder()
        releasePlayer()
        binding.recordLockView.visualizer.clear()
    }
}
