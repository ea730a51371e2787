/*
 * Records the microphone into a fresh file and measures its loudness while recording runs. One
 * shared instance holds the platform recorder, the tick loop and the amplitude list.
 * startRecording builds and starts the recorder, then schedules the ticker on the main thread.
 * Each tick adds one value and passes it to the amplitude listener. stopRecording ends the loop,
 * releases the recorder and writes the values beside the clip before calling onStop.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.iivisu.recorder

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils.ampsFileOf
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils.getRecordFile

/**
 * Records the microphone into a new file of the records folder (its path is kept under
 * "output_file" in the "output_record_file" preferences) and reports the loudness every tick.
 * The amplitudes are saved beside the clip so that its player can draw the waveform.
 */
class Recorder private constructor(private val context: Context) {

    private var mediaRecorder: MediaRecorder? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds one value per tick, so a 3 s clip at 100 ms ticks gives about 30 values; the list is
     * cleared on each start.
     */
    private val amps = ArrayList<Int>()
    private var startedAt = 0L
    private var path: String? = null

    private var onStart: (() -> Unit)? = null
    private var onStop: (() -> Unit)? = null
    private var onPause: (() -> Unit)? = null
    private var onResume: (() -> Unit)? = null
    private var onAmpListener: ((Int) -> Unit)? = null

    var tickDuration = TICK
    var isRecording = false
        private set
    val currentTime: Long
        get() = if (isRecording) SystemClock.elapsedRealtime() - startedAt else 0L

    private val ticker = object : Runnable {
        override fun run() {
            val recorder = mediaRecorder ?: return
            // maxAmplitude gives the peak since its previous call, so each value covers one tick;
            // a failed read counts as 0 so that there is still one entry per tick.
            val amp = try { recorder.maxAmplitude } catch (e: RuntimeException) { 0 }
            amps.add(amp)
            onAmpListener?.invoke(amp)
            handler.postDelayed(this, TICK)
        }
    }

    fun init(): Recorder {
        tickDuration = TICK
        return this
    }

    fun setOnStart(listener: () -> Unit) { onStart = listener }
    fun setOnStop(listener: () -> Unit) { onStop = listener }
    fun setOnPause(listener: () -> Unit) { onPause = listener }
    fun setOnResume(listener: () -> Unit) { onResume = listener }
    fun setOnAmpListener(listener: (Int) -> Unit) { onAmpListener = listener }

    fun startRecording() {
        if (isRecording) return
        val file = getRecordFile(context)
        path = file.absolutePath
        amps.clear()
        // The path is stored before the recorder is built, so it names the new file even if
        // starting fails.
        context.getSharedPreferences("output_record_file", Context.MODE_PRIVATE).edit()
            .putString("output_file", file.absolutePath).apply()
        try {
            file.createNewFile()
            @Suppress("DEPRECATION")
            MediaRecorder().also { mediaRecorder = it }.apply {
                // MediaRecorder needs this order: source, format, encoder, output file, prepare,
                // start.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            Log.e(TAG, "cannot record: " + e.message)
            // isRecording stays false here, so neither onStart nor the ticker runs.
            mediaRecorder?.release()
            mediaRecorder = null
            return
        }
        isRecording = true
        startedAt = SystemClock.elapsedRealtime()
        onStart?.invoke()
        handler.postDelayed(ticker, TICK)
    }

    fun stopRecording() {
        // The ticker is removed first so that no tick reads the recorder after it is released.
        handler.removeCallbacks(ticker)
        val recorder = mediaRecorder ?: return
        try {
            // stop throws when no data has been recorded yet; the recorder is still released and
            // the amplitudes are still written.
            recorder.stop()
        } catch (e: RuntimeException) {
            Log.e(TAG, "stop: " + e.message)
        }
        recorder.release()
        mediaRecorder = null
        isRecording = false
        path?.let { ampsFileOf(it).writeText(amps.joinToString("\n")) }
        onStop?.invoke()
    }

    fun pauseRecording() {
        onPause?.invoke()
    }

    fun resumeRecording() {
        onResume?.invoke()
    }

    fun release() {
        // Unlike stopRecording, this writes no amplitude file and calls no listener.
        handler.removeCallbacks(ticker)
        mediaRecorder?.release()
        mediaRecorder = null
        isRecording = false
    }

    companion object {
        private const val TAG = "Recorder"
        private const val TICK = 100L
        private var instance: Recorder? = null

        /**
         * The first call fixes the instance with its application context; the context passed on
         * later calls is not used.
         */
        @JvmStatic
        fun getInstance(context: Context): Recorder =
            instance ?: Recorder(context.applicationContext).also { instance = it }
    }
}
