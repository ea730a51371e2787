/*
 * Builds the two alert dialogs that close the chat screen. Each shows a message with a single OK
 * button that dismisses the dialog and finishes the activity, and the caller has to show the
 * returned dialog.
 */
package com.elvalio.revechatsdk.utils;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.elvalio.revechatsdk.R;

/** The dialogs that end the chat screen: the visitor is banned, or the account refused. */
public final class DialogUtil {

    private DialogUtil() {
    }

    public static Dialog bannedDialog(Activity activity) {
        return closingDialog(activity, activity.getString(R.string.revechatsdk_banned));
    }

    public static Dialog authorizationDialog(Activity activity) {
        return closingDialog(activity, activity.getString(R.string.revechatsdk_went_wrong));
    }

    private static Dialog closingDialog(Activity activity, String message) {
        // The dialog is not cancelable, so the back key and outside taps cannot close it and OK is
        // the only way out.
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .create();
    }
}
