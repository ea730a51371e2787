package com.quavetec.shebaekyc.others;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers for request bodies.
 */
public class ImageUtil {

    /**
     * The bitmap as PNG, Base64 encoded (DEFAULT, as the other uploads).
     */
    public static String getBase64ImageFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
