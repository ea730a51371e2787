/*
 * Formats a numeric string for display in the language stored in the session preferences. First, a
 * whole-number string is grouped Bangladeshi style by
 * ProjectUtils.formatBangladeshiCommaSeparated. Then, unless the stored locale is "en", every
 * ASCII digit is swapped for the matching Bengali digit. This is the reverse of
 * ProjectUtils.replaceNonstandardDigits, which turns Bengali digits back into ASCII.
 */
package com.torriren.easylife.helpers;

import com.torriren.easylife.log.Tracer;
import com.torriren.easylife.preferences.SessionPrefs_;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class LocaleUtils {

    /**
     * Must be assigned before use; LocaleUtils_ sets it on construction. A plain LocaleUtils that
     * leaves it null throws NullPointerException on any non-empty input, because the locale check
     * dereferences it.
     */
    SessionPrefs_ sessionPrefs;

    public String replaceNonstandardDigits(String s) {
        // Null and empty strings come back unchanged, without reading the preferences.
        if (s != null) {
            if (!s.isEmpty()) {
                DecimalFormat formatter = new DecimalFormat("##,###.###");
                DecimalFormat bengaliFormatter = (DecimalFormat) NumberFormat.getInstance(new Locale("bn_BD"));
                DecimalFormatSymbols decimalFormatSymbols = bengaliFormatter.getDecimalFormatSymbols();
                decimalFormatSymbols.setGroupingSeparator(',');
                bengaliFormatter.setDecimalFormatSymbols(decimalFormatSymbols);
                DecimalFormat englishFormatter = (DecimalFormat) DecimalFormat.getCurrencyInstance(new Locale("en", "BD"));

                try {
                    // Only whole numbers parse as long, so "1234567" becomes "12,34,567". Text
                    // like "12.5", or a number that already has commas, is logged and kept as it
                    // was.
                    s = ProjectUtils.formatBangladeshiCommaSeparated(Long.parseLong(s));
                } catch (Exception e) {
                    Tracer.e("Not a number");
                }

                // Any stored locale other than "en" gets Bengali digits.
                if (sessionPrefs.defaultLocale().get().equals("en")) {
                    return s;
                } else {
                    // Map ASCII digits to Bengali digits (U+09E6..U+09EF)
                    StringBuilder bengaliNumber = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        int ch = s.charAt(i);
                        if (ch >= '0' && ch <= '9') {
                            int z = ch - '0';
                            // The ten Bengali digits are consecutive from U+09E6, so '7' maps to
                            // 0x9E6 + 7 = U+09ED. Commas, signs and other characters pass through
                            // unchanged.
                            bengaliNumber.append((char)(z + 0x9e6));
                        } else {
                            bengaliNumber.append((char)ch);
                        }
                    }
                    Tracer.d(s + "\n" + bengaliNumber.toString());

                    return bengaliNumber.toString();
                }
            }
        }

        return s;
    }

}
