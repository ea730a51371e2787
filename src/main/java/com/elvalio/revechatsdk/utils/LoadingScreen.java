/*
 * Keeps at most one progress dialog in a static field: showing a new one first dismisses the old
 * one, and hideLoading dismisses and forgets it.
 */
package com.elvalio.revechatsdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.elvalio.revechatsdk.databinding.LayoutLoadingScreenBinding;

/** A progress dialog with a text, one at a time. */
public final class LoadingScreen {
    private static Dialog dialog;

    private LoadingScreen() {
    }

    public static void displayLoadingWithText(Context context, String text, boolean cancelable) {
        hideLoading();
        LayoutLoadingScreenBinding binding = LayoutLoadingScreenBinding.inflate(LayoutInflater.from(context));
        binding.text.setText(text);
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void hideLoading() {
        // Does nothing when no dialog is showing, so it can be called more than once.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
