/*
 * Helpers for the eKYC screens: validating name-like text, hiding the soft keyboard, loading a
 * photo from a content Uri as a bitmap that is downsampled and turned upright by its EXIF
 * orientation, and converting between age, epoch-second and day/month/year date strings.
 * getCorrectlyOrientedImage calls getOrientation, which reads EXIF from the Uri's path, while the
 * image bytes come through the ContentResolver. Every method is static and keeps no state between
 * calls.
 */
package com.quavetec.shebaekyc.others;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Util {

    private static final int ROTATION_DEGREES = 90;
    /**
     * Pixel limit for either side of a decoded photo; larger images are decoded with a sample size
     * derived from it.
     */
    private static final Integer MAX_IMAGE_DIMENSION = 512;

    /**
     * Accepts only ASCII letters, dots and spaces; the * lets a zero-length value pass, and a null
     * value throws because matches is called on it.
     */
    public static boolean isValidWord(String value) {
        return value.matches("[a-zA-Z. ]*");
    }

    /**
     * Uses the EditText's window token, so the field must be attached to a window for the keyboard
     * to close.
     */
    public static void hideSoftKeyboard(EditText editText, Activity context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Decodes in two passes over two streams: a bounds-only pass to read the size, then a real
     * decode at a sample size chosen from the size after rotation, and finally a matrix rotation
     * by the EXIF angle.
     */
    public static Bitmap getCorrectlyOrientedImage(Context context, Uri photoUri) throws IOException {
        InputStream is = context.getContentResolver().openInputStream(photoUri);

        //Get Image Dimensions
        BitmapFactory.Options dbo = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        dbo.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, dbo);
        // The bounds pass consumes the stream, so a fresh one is opened from the ContentResolver
        // before the real decode.
        is.close();

        int rotatedWidth, rotatedHeight;
        int orientation = getOrientation(photoUri);

        // A 90 or 270 degree turn swaps the sides, so the size limit is checked against the
        // upright width and height.
        if (orientation == 90 || orientation == 270) {
            rotatedWidth = dbo.outHeight;
            rotatedHeight = dbo.outWidth;
        } else {
            rotatedWidth = dbo.outWidth;
            rotatedHeight = dbo.outHeight;
        }

        Bitmap srcBitmap;
        is = context.getContentResolver().openInputStream(photoUri);
        // Example: upright 2000x1500 gives ratios 3.9 and 2.9, the larger is truncated to
        // inSampleSize 3; a 400x300 image skips sampling.
        if (rotatedWidth > MAX_IMAGE_DIMENSION || rotatedHeight > MAX_IMAGE_DIMENSION) {
            float widthRatio = ((float) rotatedWidth) / ((float) MAX_IMAGE_DIMENSION);
            float heightRatio = ((float) rotatedHeight) / ((float) MAX_IMAGE_DIMENSION);
            float maxRatio = Math.max(widthRatio, heightRatio);

            // Create the bitmap from file
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = (int) maxRatio;
            srcBitmap = BitmapFactory.decodeStream(is, null, options);
        } else {
            srcBitmap = BitmapFactory.decodeStream(is);
        }
        is.close();

        /*
         * if the orientation is not 0, we have to do a rotation.
         */
        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);

            // Passing true turns on filtering so the rotated pixels are smoothed.
            srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
                    srcBitmap.getHeight(), matrix, true);
        }
        return srcBitmap;
    }

    /**
     * Reads the EXIF tag from the file at the Uri's path and maps the three rotate codes to
     * degrees; normal, missing and mirrored codes all give 0.
     */
    public static int getOrientation(Uri photoUri) throws IOException {
        ExifInterface exif = new ExifInterface(photoUri.getPath());
        int orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The month is 1-based, so Calendar.MONTH is shifted by one. Example: born in month 8, day 15
     * while today is month 8, day 10, the year difference drops by one because the birthday is
     * still ahead.
     */
    public static String getAge(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH) + 1;
        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        int age = currentYear - year;
        if (month > currentMonth) {
            --age;
        } else if (month == currentMonth) {
            if (day > currentDay) {
                --age;
            }
        }
        return age + "";
    }

    /**
     * The argument is multiplied by 1000, so it is read as seconds since the epoch and formatted
     * as dd/MM/yyyy in the default time zone.
     */
    public static String getDateFromMillis(long millis) {
        TimeZone tz = TimeZone.getDefault();
        Date date = new Date(millis * 1000);

        // Returns date in the format: dd/MM/yyyy. Eg: "06/07/2015"
        String dateString = "";
        dateString = new SimpleDateFormat("dd/MM/yyyy").format(date);

        return dateString;
    }

    /**
     * Inverse of getDateFromMillis: parses dd/MM/yyyy and returns seconds since the epoch as text,
     * or "0" when parsing fails.
     */
    public static String getMillisFromDate(String date) {
        Long timeInMillis = (long) 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        try {
            timeInMillis = dateFormat.parse(date).getTime();
            timeInMillis = timeInMillis / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeInMillis.toString();
    }

    /**
     * Tries the single-digit-month pattern first, then the two-digit one, and rewrites the date as
     * dd/MM/yyyy, so a month of 7 comes out as 07. If both patterns fail the result is an empty
     * string.
     */
    public static String convertDateFormate(String date) {
        Log.d("date ", " date1 " + date);
        String convertedDateString = "";
        DateFormat originalFormat = new SimpleDateFormat("dd M yyyy");
        DateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date dateObject;
        try {
            dateObject = originalFormat.parse(date);
            convertedDateString = targetFormat.format(dateObject);
        } catch (ParseException e) {
            e.printStackTrace();
            originalFormat = new SimpleDateFormat("dd MM yyyy");
            try {
                dateObject = originalFormat.parse(date);
                convertedDateString = targetFormat.format(dateObject);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        return convertedDateString;
    }
}
