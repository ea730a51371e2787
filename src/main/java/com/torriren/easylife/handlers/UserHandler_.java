/*
 * Subclass of UserHandler whose init_ creates both prefs objects over the held context. Each
 * getInstance_ call returns a new instance, and rebind rebuilds the prefs for a new context.
 */
package com.torriren.easylife.handlers;

import android.content.Context;

import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;

public final class UserHandler_
        extends UserHandler
{

    private Context context_;
    private Object rootFragment_;

    private UserHandler_(Context context) {
        context_ = context;
        init_();
    }

    private UserHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static UserHandler_ getInstance_(Context context) {
        return new UserHandler_(context);
    }

    public static UserHandler_ getInstance_(Context context, Object rootFragment) {
        return new UserHandler_(context, rootFragment);
    }

    /**
     * context_ must be assigned before this runs, as both constructors and rebind do, because both
     * prefs objects are built over it.
     */
    private void init_() {
        super.sessionPrefs = new SessionPrefs_(context_);
        super.userPrefs = new UserPrefs_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
