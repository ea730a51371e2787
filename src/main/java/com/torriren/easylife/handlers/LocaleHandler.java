package com.torriren.easylife.handlers;

import android.app.Activity;

import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.preferences.SessionPrefs_;

/**
 * Applies the language kept in SessionPrefs to a screen. LocaleHandler_ sets {@link #sessionPrefs}.
 */
public class LocaleHandler {

    SessionPrefs_ sessionPrefs;

    public void changeLang(Activity activity) {
        UIUtils.setLocale(activity, sessionPrefs.defaultLocale().get());
    }
}
