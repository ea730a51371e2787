/*
 * Static holder that lets one screen pass a captured bitmap to another without copying it.
 */
package com.quavetec.shebaekyc.vision;

import android.graphics.Bitmap;

public class BlinkDataController {

    private static Bitmap capturedBitmap;

    public static Bitmap getCapturedBitmap() {
        return capturedBitmap;
    }

    public static void setCapturedBitmap(Bitmap bitmap) {
        capturedBitmap = bitmap;
    }
}
