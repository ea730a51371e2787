package com.torriren.easylife.helpers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.torriren.easylife.log.Tracer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picking a photo from the gallery or taking one with the camera, and reading the result.
 */
public final class ImagePicker {

    private ImagePicker() {
    }

    public static Intent getSelectImageIntent(Activity activity) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    public static Intent getCaptureImageIntent(Activity activity) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /**
     * The picked image (the gallery's content), or the camera's photo (its "data" extra); null
     * when the pick was cancelled or gave nothing readable.
     */
    public static Bitmap getImageFromResult(Activity activity, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return (Bitmap) data.getParcelableExtra("data");
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Tracer.e(e, "Could not read " + uri);
            return null;
        }
    }
}
