/*
 * A ViewGroup whose single SurfaceView child is sized to fill it. start stores the camera source
 * and overlay, and starts the camera at once if the surface already exists; otherwise the
 * surfaceCreated callback starts it with the stored pair when the surface appears. After starting,
 * the preview size goes to the overlay, with width and height ordered by screen orientation.
 */
package com.quavetec.shebaekyc.vision;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows a camera source's preview, filling this view, and tells the overlay the frame size. The
 * camera starts once the surface exists, and again each time it is created anew.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;
    /**
     * Written by the surface callbacks; start returns early while it is false.
     */
    private boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                if (cameraSource != null) {
                    try {
                        // Starts with whatever source and overlay start last stored, so a surface
                        // that is recreated resumes the camera.
                        start(cameraSource, overlay);
                    } catch (IOException e) {
                        Log.e("CameraSourcePreview", "Could not start camera source.", e);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The source is not stopped here; only stop does that.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        if (!surfaceAvailable) {
            // The source stays stored so that surfaceCreated can start it later.
            return;
        }
        cameraSource.start(surfaceView.getHolder());
        Size size = cameraSource.getPreviewSize();
        int shorter = Math.min(size.getWidth(), size.getHeight());
        int longer = Math.max(size.getWidth(), size.getHeight());
        // Frames come in the sensor's landscape orientation; upright they are turned.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // e.g. a 1280x720 preview is reported as 720 by 1280 in portrait and as 1280 by 720 in
            // landscape.
            overlay.setCameraInfo(shorter, longer, cameraSource.getCameraFacing());
        } else {
            overlay.setCameraInfo(longer, shorter, cameraSource.getCameraFacing());
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
            // A surface created after this does not start the camera again; start does.
            cameraSource = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The surface takes the whole view, whatever the preview's aspect ratio.
        surfaceView.layout(0, 0, right - left, bottom - top);
    }
}
