/*
 * Builds ResponseHandler objects bound to an Android Context. Each getInstance_ call creates a new
 * object, whose init_ fills the inherited prefs, userPrefs and context fields from the stored
 * context. rebind swaps the context and reruns init_, so all three fields follow it.
 */
package com.torriren.easylife.network;

import android.content.Context;

import com.torriren.easylife.preferences.SessionPrefs_;
import com.torriren.easylife.preferences.UserPrefs_;

public final class ResponseHandler_ extends ResponseHandler {

    private Context appContext;
    private Object rootFragment;

    private ResponseHandler_(Context context) {
        appContext = context;
        init_();
    }

    private ResponseHandler_(Context context, Object rootFragment) {
        appContext = context;
        this.rootFragment = rootFragment;
        init_();
    }

    public static ResponseHandler_ getInstance_(Context context) {
        return new ResponseHandler_(context);
    }

    public static ResponseHandler_ getInstance_(Context context, Object rootFragment) {
        return new ResponseHandler_(context, rootFragment);
    }

    /**
     * Needs appContext set first, which both constructors and rebind do, because both preference
     * helpers open their files through it.
     */
    private void init_() {
        prefs = new SessionPrefs_(appContext);
        userPrefs = new UserPrefs_(appContext);
        context = appContext;
    }

    public void rebind(Context context) {
        appContext = context;
        init_();
    }

}
