// Stand-in for Fast Android Networking's AndroidNetworking entry point (library not served): starts
// GET, POST and multipart upload requests that run over OkHttp on a small priority-ordered pool and
// answer on the main thread.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ConnectionQuality;
import com.androidnetworking.interfaces.ConnectionQualityChangeListener;

import okhttp3.OkHttpClient;

public final class AndroidNetworking {

    private static OkHttpClient defaultClient;
    private static ConnectionQualityChangeListener qualityListener;
    private static ConnectionQuality quality;

    private AndroidNetworking() {
    }

    /** Sets up the client of the requests that bring none of their own. */
    public static void initialize(Context context) {
        defaultClient = new OkHttpClient();
    }

    public static OkHttpClient getClient() {
        return defaultClient;
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url, false);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url, false);
    }

    public static ANRequest.Builder upload(String url) {
        return new ANRequest.Builder("POST", url, true);
    }

    public static void setConnectionQualityChangeListener(ConnectionQualityChangeListener listener) {
        qualityListener = listener;
    }

    public static void removeConnectionQualityChangeListener() {
        qualityListener = null;
    }

    /** Called on the main thread after each response: tells the listener when the class changes. */
    public static void onBandwidthMeasured(int kbps) {
        ConnectionQuality current = ConnectionQuality.of(kbps);
        if (current != quality) {
            quality = current;
            if (qualityListener != null) {
                qualityListener.onChange(current, kbps);
            }
        }
    }
}
