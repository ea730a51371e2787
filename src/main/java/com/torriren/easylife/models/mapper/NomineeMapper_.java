/*
 * Creates NomineeMapper instances bound to an Android Context, building the SessionPrefs_ that map
 * depends on. Each getInstance_ call returns a new object, not a shared one.
 */
package com.torriren.easylife.models.mapper;

import android.content.Context;

import com.torriren.easylife.preferences.SessionPrefs_;

public final class NomineeMapper_
    extends NomineeMapper
{
    private Context context_;
    private Object rootFragment_;

    /**
     * Both constructors are private, so instances come only from the getInstance_ factories, and
     * each ends by calling init_.
     */
    private NomineeMapper_(Context context) {
        this.context_ = context;
        init_();
    }

    private NomineeMapper_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

    public static NomineeMapper_ getInstance_(Context context) {
        return new NomineeMapper_(context);
    }

    public static NomineeMapper_ getInstance_(Context context, Object rootFragment) {
        return new NomineeMapper_(context, rootFragment);
    }

    /**
     * Fills the inherited sessionPrefs from the current context; NomineeMapper.map fails if this
     * has not run.
     */
    private void init_() {
        sessionPrefs = new SessionPrefs_(context_);
    }

    /**
     * Swaps in a new context and rebuilds sessionPrefs from it, so later map calls read
     * preferences through the new context.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

}
