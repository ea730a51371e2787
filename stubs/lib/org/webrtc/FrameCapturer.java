// Stand-in for org.webrtc (the WebRTC media engine, native code that cannot run on a JVM):
// what the camera and screen capturers share: once started, a frame of the asked size at the
// asked rate on the capture thread (the picture itself is not taken).
package org.webrtc;

import android.content.Context;
import android.os.SystemClock;

abstract class FrameCapturer implements VideoCapturer {
    private SurfaceTextureHelper helper;
    private CapturerObserver observer;
    private volatile boolean capturing;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        helper = surfaceTextureHelper;
        observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        capturing = true;
        observer.onCapturerStarted(true);
        long period = 1000L / Math.max(1, framerate);
        helper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (capturing) {
                    observer.onFrameCaptured(new VideoFrame(width, height, SystemClock.elapsedRealtimeNanos()));
                    helper.getHandler().postDelayed(this, period);
                }
            }
        });
    }

    @Override
    public void stopCapture() {
        if (capturing) {
            capturing = false;
            observer.onCapturerStopped();
        }
    }

    @Override
    public void dispose() {
        stopCapture();
    }
}
