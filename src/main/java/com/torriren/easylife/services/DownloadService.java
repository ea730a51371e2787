/*
 * onStartCommand reads the name and URL from the intent and runs download on a new thread, so the
 * network and file work stay off the main thread. download fetches the body through ApiClientV2
 * with the stored user token and streams it to the file in 8 KB chunks. It calls send each time
 * another whole megabyte has been written, and once more at the end with the file. Each send
 * builds a Download and broadcasts it locally. The thread stops the service for its own start id
 * whether download returns normally or throws IOException.
 */
package com.torriren.easylife.services;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.models.Download;
import com.torriren.easylife.network.ApiClientV2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Downloads a file (the intent's "Url") into the app's Download folder as "Name".pdf, telling its
 * progress (each MB) through a local broadcast "message_progress" that carries a {@link Download} ("download")
 * and, once complete (progress 100), the file ("file").
 */
public class DownloadService extends Service {

    public static final String MESSAGE_PROGRESS = "message_progress";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String name = intent.getStringExtra("Name");
        String url = intent.getStringExtra("Url");
        new Thread(() -> {
            try {
                download(name, url);
            } catch (IOException e) {
                Tracer.e(e, "Download failed: " + url);
            }
            // stopSelf(startId) stops the service only if this is the latest start, so a download
            // started later keeps running.
            stopSelf(startId);
        }).start();
        // With START_NOT_STICKY, the system does not restart the service to redo the download if
        // the process is killed.
        return START_NOT_STICKY;
    }

    private void download(String name, String url) throws IOException {
        Response<ResponseBody> response = new ApiClientV2()
                .callRetrofit(ApiClientV2.BASE_URL_SHORT, PrefData.getInstance(this).getUserToken())
                .downloadPdfFile(url).execute();
        // A failed HTTP status or a missing body becomes an IOException. onStartCommand logs it,
        // and no broadcast is sent.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code());
        }
        ResponseBody body = response.body();
        File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // If external storage is unavailable, the file goes to internal storage. A file that
        // already has this name is overwritten.
        File file = new File(folder != null ? folder : getFilesDir(), name + ".pdf");
        // contentLength returns -1 when the length is unknown. In that case totalMB is 0 and done
        // < total is never true, so only the final broadcast is sent.
        long total = body.contentLength();
        int totalMB = (int) (total / (1024 * 1024));
        long done = 0;
        int lastMB = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                int currentMB = (int) (done / (1024 * 1024));
                // The done < total check keeps the divisor positive and leaves the last report to
                // the final send. Example: for 3.5 MB, after 1 MB currentMB changes from 0 to 1,
                // progress is 1048576*100/3670016 = 28, and the broadcast is (28, 1, 3).
                if (currentMB != lastMB && done < total) {
                    lastMB = currentMB;
                    send((int) (done * 100 / total), currentMB, totalMB, null);
                }
            }
        }
        // This final call reports 100 and attaches the file, even when the length was unknown.
        send(100, (int) (done / (1024 * 1024)), totalMB, file);
    }

    private void send(int progress, int currentMB, int totalMB, File file) {
        Download download = new Download();
        download.setProgress(progress);
        download.setCurrentFileSize(currentMB);
        download.setTotalFileSize(totalMB);
        Intent intent = new Intent(MESSAGE_PROGRESS);
        intent.putExtra("download", download);
        if (file != null) {
            intent.putExtra("file", file);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
