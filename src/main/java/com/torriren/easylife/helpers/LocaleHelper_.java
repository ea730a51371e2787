/*
 * Builds LocaleHelper objects tied to an Android Context. Each getInstance_ call returns a new
 * object. Its constructor fills the inherited prefs field with a SessionPrefs_ made from that
 * context and copies the context into the inherited context field. rebind swaps the context and
 * rebuilds both fields, so prefs always matches the current context.
 */
package com.torriren.easylife.helpers;

import android.content.Context;

import com.torriren.easylife.preferences.SessionPrefs_;

public final class LocaleHelper_
        extends LocaleHelper {

    private Context context_;
    private Object rootFragment_;

    private LocaleHelper_(Context context) {
        context_ = context;
        init_();
    }

    private LocaleHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LocaleHelper_ getInstance_(Context context) {
        return new LocaleHelper_(context);
    }

    public static LocaleHelper_ getInstance_(Context context, Object rootFragment) {
        return new LocaleHelper_(context, rootFragment);
    }

    private void init_() {
        prefs = new SessionPrefs_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
