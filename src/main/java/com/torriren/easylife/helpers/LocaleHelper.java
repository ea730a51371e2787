package com.torriren.easylife.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.torriren.easylife.preferences.SessionPrefs_;

import java.util.Locale;

/**
 * The app's language as kept in SessionPrefs ("en" or "bn"), applied to the app's resources.
 * LocaleHelper_ sets {@link #prefs} and {@link #context}.
 */
public class LocaleHelper {

    SessionPrefs_ prefs;
    Context context;

    /** Applies the stored language when the app starts. */
    public void onCreate() {
        apply(prefs.defaultLocale().get());
    }

    public boolean isBanglaCurrentLocale() {
        return "bn".equals(prefs.defaultLocale().get());
    }

    /** Stores the language and applies it. */
    public void setLocale(String language) {
        prefs.defaultLocale().put(language);
        apply(language);
    }

    private void apply(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
