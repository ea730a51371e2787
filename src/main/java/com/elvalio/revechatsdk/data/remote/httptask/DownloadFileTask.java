/*
 * Streams a URL into a file on one shared worker thread and posts progress and the result to the
 * main thread. Downloads therefore run one at a time, in the order they were submitted.
 * onPostExecute receives the destination path after success and after a caught failure; on failure
 * the partial file has already been deleted.
 */
package com.elvalio.revechatsdk.data.remote.httptask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvalio.revechatsdk.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a chat attachment to a local file off the main thread, reporting progress and the
 * result on the main thread.
 */
public final class DownloadFileTask {
    private static final String TAG = "DownloadFileTask";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * A single worker serves all downloads, so a slow one holds up every download queued after it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface DownloadFileCallback {
        void onProgress(int percentage);

        void onPostExecute(boolean isNetworkError, String filePath);
    }

    private DownloadFileTask() {
    }

    /**
     * @param expectedSize size in kB from the message, for the progress when the server sends no
     *                     length
     */
    public static void executeTask(Context context, String url, String destinationPath, int expectedSize,
                                   DownloadFileCallback callback) {
        // Bound to the main looper, so the callbacks land on the UI thread whichever thread called
        // executeTask.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            File destination = new File(destinationPath);
            boolean failed = false;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx status is turned into an exception, so it goes through the same
                    // cleanup and failure report as a network error.
                    throw new java.io.IOException("HTTP " + response.code() + " for " + url);
                }
                // contentLength is -1 when the length is unknown, and then the kB estimate is
                // used: expectedSize 250 gives 256000 bytes. If the estimate is also 0, total is 0
                // and no progress is posted.
                long total = body.contentLength() > 0 ? body.contentLength() : expectedSize * 1024L;
                File folder = destination.getParentFile();
                if (folder != null) {
                    folder.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Capped at 100 because an estimated total can be smaller than the
                            // real body. For example, 300000 bytes read against 256000 would give
                            // 117.
                            int percentage = (int) Math.min(100, done * 100 / total);
                            // Posts once for each chunk read, so the main thread can receive the
                            // same percentage many times.
                            main.post(() -> callback.onProgress(percentage));
                        }
                    }
                }
            } catch (Exception e) {
                Logger.w(TAG, e);
                // Removes any partial file, so a failed download leaves nothing at the destination
                // path.
                destination.delete();
                failed = true;
            }
            // Copied into a local because the lambda cannot capture failed, which is reassigned.
            boolean isNetworkError = failed;
            main.post(() -> callback.onPostExecute(isNetworkError, destination.getAbsolutePath()));
        });
    }
}
