/*
 * Posts files as multipart uploads one at a time, starting the next only after the previous
 * response body has been read into the slot of its file. Retrofit runs its callbacks on the main
 * looper, so the chain and the error and finish callbacks run there. CountingFileBody's byte
 * counts are posted there from the network thread. Any failure stops the chain, and later files
 * are not sent.
 */
package com.elvalio.revechatsdk.retrofitfileuploader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.elvalio.revechatsdk.utils.Logger;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Uploads chat attachments one after another as multipart posts to the chat file host (or to the
 * given URL), each file under its own name. Progress and results arrive on the main thread;
 * onFinish gets the response bodies in the order of the files.
 */
public class FileUploader {
    private static final String TAG = "FileUploader";
    /**
     * Serves as Retrofit's base URL and, joined with UPLOAD_PATH, as the target when the caller
     * passes an empty URL.
     */
    private static final String FILE_HOST = "https://files.vendor.example/";
    private static final String UPLOAD_PATH = "upload";

    public interface FileUploaderCallback {
        void onError();

        void onFinish(String[] responses);

        /**
         * currentpercent is the share of the current file written, totalpercent the share of the
         * whole batch, and filenumber counts from 1.
         */
        void onProgressUpdate(int currentpercent, int totalpercent, int filenumber);
    }

    interface UploadInterface {
        @Multipart
        @POST
        Call<ResponseBody> uploadFile(@Url String url, @Part MultipartBody.Part file);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Posting Retrofit callbacks to the main handler lets upload recurse and call the callback
     * without switching threads.
     */
    private final UploadInterface uploadInterface = new Retrofit.Builder().baseUrl(FILE_HOST)
            .callbackExecutor(main::post).build().create(UploadInterface.class);

    public void uploadFiles(Context context, String url, String fieldName, File[] files, String sourcePath,
                            FileUploaderCallback callback) {
        Logger.i(TAG, "uploading " + files.length + " file(s) from " + sourcePath);
        // With an empty array of files, index 0 already equals the length, so onFinish gets an
        // empty array before this method returns.
        upload(url.isEmpty() ? FILE_HOST + UPLOAD_PATH : url, fieldName, files, 0, new String[files.length], callback);
    }

    private void upload(String url, String fieldName, File[] files, int index, String[] responses,
                        FileUploaderCallback callback) {
        if (index == files.length) {
            callback.onFinish(responses);
            return;
        }
        File file = files[index];
        // The overall percent uses integer division: with 3 files and the second at 50%, it is
        // (1*100 + 50) / 3 = 50.
        RequestBody body = new CountingFileBody(file, percent -> main.post(() -> callback.onProgressUpdate(
                percent, (index * 100 + percent) / files.length, index + 1)));
        uploadInterface.uploadFile(url, MultipartBody.Part.createFormData(fieldName, file.getName(), body))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // Try-with-resources accepts a null resource, so a missing body is closed
                        // only when present and is checked on the next line.
                        try (ResponseBody result = response.body()) {
                            if (!response.isSuccessful() || result == null) {
                                callback.onError();
                                return;
                            }
                            responses[index] = result.string();
                        } catch (IOException e) {
                            Logger.w(TAG, e);
                            callback.onError();
                            return;
                        }
                        // Runs only after the body has been read and closed; any error return
                        // above ends the chain.
                        upload(url, fieldName, files, index + 1, responses, callback);
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        Logger.w(TAG, t);
                        callback.onError();
                    }
                });
    }

    private interface ProgressListener {
        void onProgress(int percent);
    }

    /** The file's bytes, telling how much of it was written. */
    private static final class CountingFileBody extends RequestBody {
        private final File file;
        private final ProgressListener listener;

        CountingFileBody(File file, ProgressListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // At least 1, so an empty file cannot divide by zero; such a file reads -1 at once and
            // reports no progress.
            long total = Math.max(1, file.length());
            long done = 0;
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(sink.getBuffer(), 8192)) != -1) {
                    // Flushing each chunk makes the count follow bytes passed on to the
                    // connection. A 20000-byte file reports 40, 81, then 100.
                    sink.flush();
                    done += read;
                    listener.onProgress((int) (done * 100 / total));
                }
            }
        }
    }
}
