package com.torriren.easylife.helpers;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits typed input so the field's whole text stays an integer within the bounds given to the
 * constructor.
 */
public class InputFilterHelper implements InputFilter {

    private int min, max;

    public InputFilterHelper(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterHelper(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        try {
            // Existing text with the new characters put in place of the replaced range; non-numeric
            // or int-overflowing text throws and is rejected below.
            String result = spanned.subSequence(0, dstart).toString()
                    + charSequence.subSequence(start, end)
                    + spanned.subSequence(dend, spanned.length());
            int input = Integer.parseInt(result);
            if (isInRange(min, max, input)) {
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        // Returning "" drops the inserted characters, while null above keeps them unchanged.
        return "";
    }

    // Bounds may be given in either order
    private boolean isInRange(int low, int high, int value) {
        return high > low ? value >= low && value <= high : value >= high && value <= low;
    }
}
