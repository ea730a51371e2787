// Stand-in for Play services vision's CameraSource (com.google.android.gms.vision, play-services-vision:
// needs Google Play services at run time): runs a camera of the device (android.hardware.Camera),
// hands its frames to the detector at the requested rate and takes JPEG pictures with it.
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

public class CameraSource {

    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public interface ShutterCallback {
        void onShutter();
    }

    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(detector);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.previewSize = new Size(width, height);
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.fps = fps;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocus) {
            source.autoFocus = autoFocus;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    private final Detector<?> detector;
    private final Object lock = new Object();
    private int facing = CAMERA_FACING_BACK;
    /**
     * The preview size stays as requested (1024 by 768 unless set) and is never given to the
     * camera. getPreviewSize therefore returns the request, unlike Play services, which picks the
     * supported camera size closest to it.
     */
    private Size previewSize = new Size(1024, 768);
    private float fps = 30f;
    private boolean autoFocus;
    private Camera camera;
    private Thread frames;
    private volatile boolean running;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Opens the camera of the chosen facing, previews into the holder and starts the frames. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (lock) {
            if (camera != null) {
                return this;
            }
            int id = cameraId();
            if (id < 0) {
                throw new IOException("no camera faces that way");
            }
            camera = Camera.open(id);
            if (autoFocus) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            running = true;
            frames = new Thread(this::sendFrames, "camera-source-frames");
            frames.start();
        }
        return this;
    }

    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private void sendFrames() {
        long pause = (long) (1000 / fps);
        while (running) {
            // Each frame gives the detector only the preview size and no image, unlike Play
            // services, whose CameraSource passes the camera's preview pixels.
            detector.receiveFrame(previewSize.getWidth(), previewSize.getHeight());
            try {
                // The frame rate comes from sleeping 1000 / fps ms between frames (30 fps gives 33
                // ms), not from the camera's own preview callbacks as in Play services.
                Thread.sleep(Math.max(1, pause));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void stop() {
        Thread t;
        synchronized (lock) {
            running = false;
            t = frames;
            frames = null;
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void release() {
        stop();
        detector.release();
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    /** Takes a JPEG picture with the running camera; nothing happens when it is not running. */
    public void takePicture(ShutterCallback shutter, PictureCallback jpeg) {
        synchronized (lock) {
            if (camera == null) {
                return;
            }
            camera.takePicture(shutter == null ? null : shutter::onShutter, null,
                    (data, c) -> jpeg.onPictureTaken(data));
        }
    }
}
