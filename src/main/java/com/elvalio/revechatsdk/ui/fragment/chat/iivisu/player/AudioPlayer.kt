package com.elvalio.revechatsdk.ui.fragment.chat.iivisu.player

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.elvalio.revechatsdk.ui.fragment.chat.iivisu.utils.ampsFileOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Plays one voice clip and reports the position every tick. loadAmps gives the clip's waveform:
 * the amplitudes saved by the Recorder, or for a downloaded clip the loudness of its bytes.
 */
class AudioPlayer(private val context: Context) {

    private var recordPath: String = ""
    private var mediaPlayer: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private var started = false

    private var onStart: (() -> Unit)? = null
    private var onStop: (() -> Unit)? = null
    private var onPause: (() -> Unit)? = null
    private var onResume: (() -> Unit)? = null
    private var onProgress: ((Long, Boolean) -> Unit)? = null

    var tickDuration = 100L

    private val ticker = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            onProgress?.invoke(player.currentPosition.toLong(), player.isPlaying)
            if (player.isPlaying) handler.postDelayed(this, tickDuration)
        }
    }

    fun setRecordPath(path: String) {
        recordPath = path
    }

    fun setOnStart(listener: () -> Unit) { onStart = listener }
    fun setOnStop(listener: () -> Unit) { onStop = listener }
    fun setOnPause(listener: () -> Unit) { onPause = listener }
    fun setOnResume(listener: () -> Unit) { onResume = listener }
    fun setOnProgress(listener: (Long, Boolean) -> Unit) { onProgress = listener }

    fun init(): AudioPlayer {
        release()
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(recordPath)
                prepare()
                setOnCompletionListener {
                    handler.removeCallbacks(ticker)
                    started = false
                    onProgress?.invoke(0L, false)
                    onStop?.invoke()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "cannot play $recordPath: " + e.message)
            mediaPlayer = null
        }
        return this
    }

    fun togglePlay() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) pause() else resume()
    }

    fun pause() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
            handler.removeCallbacks(ticker)
            onPause?.invoke()
        }
    }

    fun resume() {
        val player = mediaPlayer ?: return
        player.start()
        if (started) {
            onResume?.invoke()
        } else {
            started = true
            onStart?.invoke()
        }
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

    fun seekTo(time: Long) {
        mediaPlayer?.seekTo(time.toInt())
        onProgress?.invoke(time, mediaPlayer?.isPlaying == true)
    }

    suspend fun loadAmps(): List<Int> = withContext(Dispatchers.IO) {
        val saved = ampsFileOf(recordPath)
        if (saved.exists()) {
            tickDuration = 100L
            return@withContext saved.readLines().mapNotNull { it.trim().toIntOrNull() }
        }
        val file = File(recordPath)
        if (!file.exists()) return@withContext emptyList<Int>()
        val bytes = file.readBytes()
        val bars = 60
        val chunk = maxOf(1, bytes.size / bars)
        val duration = mediaPlayer?.duration?.toLong() ?: 0L
        val amps = (0 until minOf(bars, bytes.size)).map { i ->
            var sum = 0
            for (j in i * chunk until minOf(bytes.size, (i + 1) * chunk)) sum += Math.abs(bytes[j].toInt())
            sum / chunk * 100
        }
        if (duration > 0 && amps.isNotEmpty()) tickDuration = duration / amps.size
        amps
    }

    fun release() {
        handler.removeCallbacks(ticker)
        mediaPlayer?.release()
        mediaPlayer = null
        started = false
    }

    companion object {
        private const val TAG = "AudioPlayer"

        private var instance: AudioPlayer? = null

        /** The one shared player: preparing it for another clip stops the one playing. */
        @JvmStatic
        fun getInstance(context: Context): AudioPlayer =
            instance ?: AudioPlayer(context.applicationContext).also { instance = it }
    }
}
