/*
 * Builds LocaleUtils objects tied to a Context. Each getInstance_ call returns a new object whose
 * inherited sessionPrefs is created from that context; replaceNonstandardDigits needs it. rebind
 * replaces the context and creates a fresh SessionPrefs_ from it.
 */
package com.torriren.easylife.helpers;

import android.content.Context;

import com.torriren.easylife.preferences.SessionPrefs_;

public final class LocaleUtils_
        extends LocaleUtils {

    private Context context_;
    private Object rootFragment_;

    private LocaleUtils_(Context context) {
        context_ = context;
        init_();
    }

    private LocaleUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LocaleUtils_ getInstance_(Context context) {
        return new LocaleUtils_(context);
    }

    public static LocaleUtils_ getInstance_(Context context, Object rootFragment) {
        return new LocaleUtils_(context, rootFragment);
    }

    private void init_() {
        sessionPrefs = new SessionPrefs_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
