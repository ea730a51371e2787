package com.torriren.easylife.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torriren.easylife.R;
import com.torriren.easylife.commons.Commons;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Small screen helpers: toasts, message and yes/no dialogs, the language of a context, the loyalty
 * card's entrance, day counts and photo rotation.
 */
public final class UIUtils {

    private UIUtils() {
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A message with an OK button. */
    public static void alert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** A titled message with an OK button. */
    public static void alert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** A question: Yes runs onYes. */
    public static void confirm(Context context, String message, View.OnClickListener onYes) {
        confirm(context, message, onYes, null);
    }

    /** A question: Yes runs onYes, No runs onNo (either may be null). */
    public static void confirm(Context context, String message, View.OnClickListener onYes,
                               View.OnClickListener onNo) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(message).create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.txt_yes), (d, which) -> {
            if (onYes != null) {
                onYes.onClick(dialog.getButton(which));
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.txt_no), (d, which) -> {
            if (onNo != null) {
                onNo.onClick(dialog.getButton(which));
            }
        });
        dialog.show();
    }

    /** Turns the loyalty card in, as if flipped over. */
    public static void animateLoyaltyPointCard(View card) {
        card.setRotationY(90f);
        card.animate().rotationY(0f).setDuration(600).start();
    }

    /** Shows the context's texts in the language ("en" or "bn"). */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Days from one yyyy-MM-dd date to another (negative when the second is earlier); 0 if either is not a date. */
    public static int diffDate(String from, String to) {
        Calendar start = DateUtil.calendarFromBackwardDate(from);
        Calendar end = DateUtil.calendarFromBackwardDate(to);
        if (start == null || end == null) {
            return 0;
        }
        return (int) Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** The photo turned upright as its EXIF orientation says. */
    public static Bitmap getRotateImage(String photoPath, Bitmap bitmap) throws IOException {
        return Commons.getRotateImage(photoPath, bitmap);
    }
}
