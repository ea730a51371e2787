/*
 * Wraps one MediaPlayer per clip. setRecordPath names the file, init releases any earlier player
 * and prepares a new one, and resume, pause, togglePlay and seekTo drive it. While playing, a
 * main-thread ticker reports the position every tickDuration ms through onProgress. The started
 * flag tells the first start (onStart) from later resumes (onResume) and is reset on completion
 * and on release. loadAmps may change tickDuration, which also paces the ticker. Calls must run
 * setRecordPath and then init; without a prepared player every control call returns without
 * effect.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.iivisu.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Plays one voice clip and reports the position every tick. loadAmps gives the clip's waveform:
 * the amplitudes the Recorder saved beside it, or for a downloaded clip the loudness of its bytes.
 * The callbacks can be set as properties or through their setters.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    /**
     * The number of bars aimed for when the waveform is derived from raw file bytes.
     */
    private static final int BARS = 60;
    /**
     * Created lazily from the application context and shared by every caller of getInstance.
     */
    private static AudioPlayer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String recordPath = "";
    private MediaPlayer mediaPlayer;
    private boolean started;
    private long tickDuration = 100;

    private Function0<Unit> onStart;
    private Function0<Unit> onStop;
    private Function0<Unit> onPause;
    private Function0<Unit> onResume;
    private Function2<Long, Boolean, Unit> onProgress;

    /**
     * The ticker reposts itself only while the player is playing, so a pause or the end of the
     * clip ends the loop after one last report.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null) return;
            progress(mediaPlayer.getCurrentPosition(), mediaPlayer.isPlaying());
            if (mediaPlayer.isPlaying()) handler.postDelayed(this, tickDuration);
        }
    };

    public AudioPlayer(Context context) {
    }

    /** The one shared player: preparing it for another clip stops the one playing. */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context.getApplicationContext());
        }
        return instance;
    }

    public void setRecordPath(String path) {
        recordPath = path;
    }

    public long getTickDuration() {
        return tickDuration;
    }

    public void setTickDuration(long tickDuration) {
        this.tickDuration = tickDuration;
    }

    public Function0<Unit> getOnStart() { return onStart; }
    public void setOnStart(Function0<Unit> listener) { onStart = listener; }
    public Function0<Unit> getOnStop() { return onStop; }
    public void setOnStop(Function0<Unit> listener) { onStop = listener; }
    public Function0<Unit> getOnPause() { return onPause; }
    public void setOnPause(Function0<Unit> listener) { onPause = listener; }
    public Function0<Unit> getOnResume() { return onResume; }
    public void setOnResume(Function0<Unit> listener) { onResume = listener; }
    public Function2<Long, Boolean, Unit> getOnProgress() { return onProgress; }
    public void setOnProgress(Function2<Long, Boolean, Unit> listener) { onProgress = listener; }

    private static void call(Function0<Unit> callback) {
        if (callback != null) callback.invoke();
    }

    private void progress(long time, boolean playing) {
        if (onProgress != null) onProgress.invoke(time, playing);
    }

    public AudioPlayer init() {
        // Releasing first means only one MediaPlayer is held at a time and the ticker of the
        // previous clip stops.
        release();
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(recordPath);
            // Preparation runs synchronously. On failure the error is logged, the half-built
            // player is released, and mediaPlayer stays null.
            player.prepare();
            // At the end of the clip the position is reported as 0 and not playing, and started is
            // reset, so the next resume fires onStart again.
            player.setOnCompletionListener(mp -> {
                handler.removeCallbacks(ticker);
                started = false;
                progress(0L, false);
                call(onStop);
            });
            mediaPlayer = player;
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + recordPath + ": " + e.getMessage());
            if (player != null) player.release();
            mediaPlayer = null;
        }
        return this;
    }

    public void togglePlay() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) pause(); else resume();
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(ticker);
            call(onPause);
        }
    }

    public void resume() {
        if (mediaPlayer == null) return;
        mediaPlayer.start();
        // For example, the first resume after init fires onStart, a resume after a pause fires
        // onResume, and after completion it fires onStart again.
        if (started) {
            call(onResume);
        } else {
            started = true;
            call(onStart);
        }
        // Removing before posting keeps a second resume from running two tickers at once.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    public void seekTo(long time) {
        if (mediaPlayer == null) return;
        // The position is reported at once, because while paused the ticker is not running to move
        // the waveform.
        mediaPlayer.seekTo((int) time);
        progress(time, mediaPlayer.isPlaying());
    }

    /** The clip's amplitudes, one per tick of tickDuration (which this sets for the clip). */
    public List<Integer> loadAmps() {
        List<Integer> amps = new ArrayList<>();
        // The saved file sits beside the clip as path + ".amps" with one integer per line, and
        // blank lines are skipped. Its samples are always 100 ms apart.
        File saved = new File(recordPath + ".amps");
        try {
            if (saved.exists()) {
                tickDuration = 100;
                try (BufferedReader reader = new BufferedReader(new FileReader(saved))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.trim().isEmpty()) amps.add(Integer.parseInt(line.trim()));
                    }
                }
                return amps;
            }
            File file = new File(recordPath);
            if (!file.exists() || file.length() == 0) return amps;
            // For example, a 6000-byte file gives chunks of 100 and 60 bars, and 6050 bytes gives
            // a 61st bar from the last 50 bytes. A file under 60 bytes gives one bar per byte.
            int chunk = (int) Math.max(1, file.length() / BARS);
            byte[] buffer = new byte[chunk];
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) > 0) {
                    long sum = 0;
                    for (int i = 0; i < read; i++) sum += Math.abs(buffer[i]);
                    // This is the mean absolute byte value times 100. Java bytes are signed, so a
                    // bar ranges from 0 to 12800.
                    amps.add((int) (sum * 100 / read));
                }
            }
            if (mediaPlayer != null && mediaPlayer.getDuration() > 0 && !amps.isEmpty()) {
                // For example, a 30000 ms clip with 60 bars gives 500 ms per bar. Without a
                // prepared player, the previous tickDuration stays.
                tickDuration = mediaPlayer.getDuration() / amps.size();
            }
        } catch (IOException | NumberFormatException e) {
            // On a read or parse error, the amplitudes read so far are still returned.
            Log.e(TAG, "cannot read amplitudes of " + recordPath + ": " + e.getMessage());
        }
        return amps;
    }

    /**
     * Safe to call more than once. The callbacks are kept, so a new init reuses them.
     */
    public void release() {
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        started = false;
    }
}
