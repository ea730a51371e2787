package com.torriren.easylife.helpers;

import android.content.Context;
import android.graphics.Bitmap;

import com.torriren.easylife.log.Tracer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files made from the app's images, for uploads.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** The bitmap as a JPEG file in the app's cache; null when it cannot be written. */
    public static File convertBitmapToFile(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Tracer.e(e, "Could not write " + file);
            return null;
        }
        return file;
    }
}
