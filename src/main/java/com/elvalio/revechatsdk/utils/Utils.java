/*
 * Static helpers for the chat screens: a connectivity check, a visibility switch driven by a
 * yes/no setting text, email and link matching with Android's Patterns, calling-code extraction
 * through libphonenumber, and an intent that opens the vendor site. The three public static
 * strings start empty and are shared by every caller, so whichever code writes them last sets the
 * value the others read.
 */
package com.elvalio.revechatsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.message.factory.MessageFactory;
import com.elvalio.revechatsdk.message.util.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

/** Helpers of the chat screens, and the visitor's details as the chat sends them. */
public final class Utils {
    public static String nameFinal = "";
    public static String emailFinal = "";
    public static String phoneFinal = "";

    private Utils() {
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network are both treated as offline, so the
        // method returns false instead of throwing.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Shows the views when the setting's flag is the "yes" text (in any case), else hides them.
     */
    public static void setViewVisibility(Context context, String flag, View view, View other) {
        // The flag is compared with the localized string resource, so it must match the "yes" text
        // of the current locale; a null flag gives GONE because equalsIgnoreCase(null) is false.
        int visibility = context.getString(R.string.revechatsdk_common_btn_yes).equalsIgnoreCase(flag)
                ? View.VISIBLE : View.GONE;
        view.setVisibility(visibility);
        if (other != null) {
            other.setVisibility(visibility);
        }
    }

    public static boolean isValidEmail(CharSequence email) {
        // A null email returns false instead of reaching the matcher.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Calling code of a number written with "+", e.g. "44" for "+447700900123"; "" if none. */
    public static String getUserCountryCode(String phoneNumber) {
        try {
            // Any exception here, whether from creating the instance or from parsing, becomes the
            // empty string; with a null default region, parsing succeeds only for numbers written
            // with "+".
            PhoneNumberUtil util = PhoneNumberUtil.createInstance(AppContext.getAccess().getContext());
            return String.valueOf(util.parse(phoneNumber, null).getCountryCode());
        } catch (Exception e) {
            return "";
        }
    }

    /** Opens the chat vendor's site, where the "powered by" banners lead. */
    public static void openReveChatWeb(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + MessageFactory.URL));
        // NEW_TASK lets this start from a context that is not an activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean containsLink(String text) {
        // This uses find, not matches, so a link anywhere in the text counts; null text is false.
        return text != null && Patterns.WEB_URL.matcher(text).find();
    }

    public static List<String> getAllLinksFromTheText(String text) {
        List<String> links = new ArrayList<>();
        // The text must not be null here, unlike in containsLink.
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        // Matches are collected in the order they appear; text without links gives an empty list.
        while (matcher.find()) {
            links.add(matcher.group());
        }
        return links;
    }
}
