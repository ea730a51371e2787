/*
 * Unlike CameraX, which answers takePicture with an error through the callback when no camera is
 * bound, this always succeeds. It hands over a JPEG of the shown bitmap at that bitmap's own size,
 * or of a 640x480 black one.
 */
package stubs.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * CameraX's photo capture under Robolectric, which has no camera device for CameraX to bind: a
 * picture taken is the one the host holds in front of the lens ({@link #show}), handed over as a
 * JPEG frame; with nothing shown the lens sees black.
 */
@Implements(ImageCapture.class)
public class CameraXCapture {

    private static Bitmap scene;

    /** Holds a picture in front of the camera. */
    public static void show(Bitmap picture) {
        scene = picture;
    }

    @Resetter
    public static void reset() {
        scene = null;
    }

    @Implementation
    protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
        Bitmap picture = scene;
        if (picture == null) {
            picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLACK);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Frame frame = new Frame(picture.getWidth(), picture.getHeight(), jpeg.toByteArray());
        executor.execute(() -> callback.onCaptureSuccess(new FrameProxy(frame)));
    }

    /** One JPEG frame, as the camera hands it over. */
    private static final class Frame extends Image {
        private final int width;
        private final int height;
        private final byte[] jpeg;
        private final long timestamp = System.nanoTime();

        Frame(int width, int height, byte[] jpeg) {
            this.width = width;
            this.height = height;
            this.jpeg = jpeg;
        }

        private final Image.Plane plane = new Image.Plane() {
            @Override
            public int getRowStride() {
                return 0;
            }

            @Override
            public int getPixelStride() {
                return 0;
            }

            @Override
            public ByteBuffer getBuffer() {
                return ByteBuffer.wrap(jpeg);
            }
        };

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Image.Plane[] getPlanes() {
            return new Image.Plane[] {plane};
        }

        /**
         * This does nothing, so the JPEG stays readable after closing, whereas a real Image throws
         * IllegalStateException from its methods once closed.
         */
        @Override
        public void close() {
        }
    }

    /** CameraX's view of a frame. */
    private static final class FrameProxy implements ImageProxy {
        private final Frame frame;
        private Rect crop;

        FrameProxy(Frame frame) {
            this.frame = frame;
            this.crop = new Rect(0, 0, frame.getWidth(), frame.getHeight());
        }

        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect;
        }

        @Override
        public int getFormat() {
            return frame.getFormat();
        }

        @Override
        public int getHeight() {
            return frame.getHeight();
        }

        @Override
        public int getWidth() {
            return frame.getWidth();
        }

        @Override
        public ImageProxy.PlaneProxy[] getPlanes() {
            Image.Plane plane = frame.getPlanes()[0];
            return new ImageProxy.PlaneProxy[] {new ImageProxy.PlaneProxy() {
                @Override
                public int getRowStride() {
                    return plane.getRowStride();
                }

                @Override
                public int getPixelStride() {
                    return plane.getPixelStride();
                }

                @Override
                public ByteBuffer getBuffer() {
                    return plane.getBuffer();
                }
            }};
        }

        @Override
        public void close() {
            frame.close();
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override
                public TagBundle getTagBundle() {
                    return TagBundle.emptyBundle();
                }

                @Override
                public long getTimestamp() {
                    return frame.getTimestamp();
                }

                // This is always 0, whereas CameraX reports the rotation that turns the frame
                // upright, taken from the sensor orientation and the target rotation.
                @Override
                public int getRotationDegrees() {
                    return 0;
                }

                @Override
                public void populateExifData(ExifData.Builder exifBuilder) {
                }
            };
        }

        @Override
        public Image getImage() {
            return frame;
        }
    }
}
