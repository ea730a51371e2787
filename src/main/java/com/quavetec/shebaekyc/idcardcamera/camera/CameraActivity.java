/*
 * Opens the legacy android.hardware.Camera in onCreate, and again in onStart after a stop. The
 * SurfaceHolder callbacks feed its preview into the SurfaceView, and onStop and onDestroy release
 * it. The shutter writes the JPEG bytes into the cache directory under a name built from the
 * requested side, so retaking the same side overwrites the earlier file. The side, read from the
 * intent, also picks the hint text.
 */
package com.quavetec.shebaekyc.idcardcamera.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavetec.shebaekyc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The ID card camera screen: the back camera's preview behind the card's frame. The shutter takes
 * the picture, stores it as a JPEG file and returns its path with IDCardCamera.RESULT_CODE.
 */
public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = "CameraActivity";

    private Camera camera;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_camera);
        // A missing extra counts as 1, and any value other than 2 shows the front hint.
        type = getIntent().getIntExtra(IDCardCamera.TAKE_TYPE, 1);
        ((TextView) findViewById(R.id.camera_hint)).setText(type == 2 ? R.string.id_card_back_hint : R.string.id_card_front_hint);
        // Camera.open() returns the first back-facing camera, or null on a device without one.
        camera = Camera.open();
        ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
        findViewById(R.id.camera_take).setOnClickListener(this::takePhoto);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This reopens only after onStop released the camera, and re-enables the shutter that
        // takePhoto disabled.
        if (camera == null) {
            camera = Camera.open();
            findViewById(R.id.camera_take).setEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (camera != null) {
            camera.release();
            // Nulling the field lets onStart reopen the camera, and makes takePhoto and
            // surfaceDestroyed skip the released one.
            camera = null;
        }
    }

    private void takePhoto(View shutter) {
        if (camera == null) {
            return;
        }
        // Disabled so that a second tap cannot start another capture before the callback runs.
        shutter.setEnabled(false);
        camera.takePicture(null, null, (data, c) -> {
            // e.g. type 2 gives cacheDir/idcard_2.jpg.
            File file = new File(getCacheDir(), "idcard_" + type + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                Log.e(TAG, "picture not stored", e);
                // takePicture stops the preview, so after a write failure it is restarted and the
                // shutter re-enabled for another try.
                c.startPreview();
                shutter.setEnabled(true);
                return;
            }
            // The path goes back under IMAGE_PATH with result code 17, not RESULT_OK, which is the
            // code the caller checks.
            setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, file.getPath()));
            finish();
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A failure here is only logged, which leaves the screen without a preview.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "no preview", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
