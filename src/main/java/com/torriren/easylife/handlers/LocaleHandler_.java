/*
 * Subclass of LocaleHandler that fills its sessionPrefs field. Each getInstance_ call builds a new
 * instance, and init_ wraps the given context in a fresh SessionPrefs_.
 */
package com.torriren.easylife.handlers;

import android.content.Context;

import com.torriren.easylife.preferences.SessionPrefs_;

public final class LocaleHandler_
        extends LocaleHandler
{

    private Context context_;
    private Object rootFragment_;

    private LocaleHandler_(Context context) {
        context_ = context;
        init_();
    }

    private LocaleHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LocaleHandler_ getInstance_(Context context) {
        return new LocaleHandler_(context);
    }

    public static LocaleHandler_ getInstance_(Context context, Object rootFragment) {
        return new LocaleHandler_(context, rootFragment);
    }

    private void init_() {
        super.sessionPrefs = new SessionPrefs_(context_);
    }

    /**
     * Replaces the context and rebuilds sessionPrefs over it, so this instance stops using
     * preferences tied to the old context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
