package stubs.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

/**
 * The phone's cameras under Robolectric (a device): a back camera (id 0) and a front camera
 * (id 1). A picture taken with one is what the host holds in front of it ({@link #show}), as a
 * JPEG; with nothing shown the lens sees black.
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {

    private static final Bitmap[] SCENE = new Bitmap[2];

    @RealObject
    private Camera camera;

    /** Holds a picture in front of the camera of this facing (Camera.CameraInfo.CAMERA_FACING_*). */
    public static void show(int facing, Bitmap picture) {
        SCENE[facing] = picture;
    }

    @Resetter
    public static void reset() {
        SCENE[0] = null;
        SCENE[1] = null;
    }

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = cameraId == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = cameraId == 1 ? 270 : 90;
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scene(cameraId() == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)
                .compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (jpeg != null) {
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** What the camera of this facing sees: the picture held in front of it, or black. */
    static Bitmap scene(int facing) {
        Bitmap picture = SCENE[facing];
        if (picture == null) {
            picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLACK);
        }
        return picture;
    }

    private int cameraId() {
        try {
            Field id = ShadowCamera.class.getDeclaredField("id");
            id.setAccessible(true);
            return id.getInt(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
