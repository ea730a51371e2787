package com.torriren.easylife.helpers;

import android.util.Patterns;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.torriren.easylife.R;

/**
 * Checks of the form fields. Each check shows its error on the field (or clears it) and says
 * whether the field passed.
 */
public final class Validate {

    private Validate() {
    }

    private static String text(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        return editText != null ? editText.getText().toString().trim() : "";
    }

    private static boolean check(TextInputLayout layout, boolean valid, String error) {
        layout.setError(valid ? null : error);
        return valid;
    }

    /** The field is filled. */
    public static boolean checkRequiredField(TextInputLayout layout) {
        return check(layout, !text(layout).isEmpty(), layout.getContext().getString(R.string.error_requiredField));
    }

    /** The field holds at least minLength characters. */
    public static boolean checkRequiredField(TextInputLayout layout, int minLength) {
        if (!checkRequiredField(layout)) {
            return false;
        }
        return check(layout, text(layout).length() >= minLength,
                layout.getContext().getString(R.string.error_shortField, minLength));
    }

    /** The field is filled and, when isDate, holds a dd-MM-yyyy date. */
    public static boolean checkRequiredField(TextInputLayout layout, boolean isDate) {
        if (!checkRequiredField(layout)) {
            return false;
        }
        if (!isDate) {
            return true;
        }
        String date = text(layout);
        return check(layout, !DateUtil.backwardDateFromForwardDate(date).equals(date),
                layout.getContext().getString(R.string.error_invalidDate));
    }

    /** A plain field is filled. */
    public static boolean checkRequiredField(EditText editText) {
        boolean filled = !editText.getText().toString().trim().isEmpty();
        editText.setError(filled ? null : editText.getContext().getString(R.string.error_requiredField));
        return filled;
    }

    public static boolean isValidEmail(TextInputLayout layout) {
        return check(layout, Patterns.EMAIL_ADDRESS.matcher(text(layout)).matches(),
                layout.getContext().getString(R.string.error_invalidEmail));
    }

    /** An 11-digit mobile number starting with 01. */
    public static boolean isValidPhoneNumber(TextInputLayout layout) {
        return check(layout, text(layout).matches("01\\d{9}"),
                layout.getContext().getString(R.string.error_invalidPhone));
    }

    /** The 6-digit code of an OTP. */
    public static boolean isValidOTP(TextInputLayout layout) {
        return check(layout, text(layout).matches("\\d{6}"),
                layout.getContext().getString(R.string.error_invalidOTP));
    }

    public static void setError(TextInputLayout layout, int message) {
        layout.setError(layout.getContext().getString(message));
    }
}
