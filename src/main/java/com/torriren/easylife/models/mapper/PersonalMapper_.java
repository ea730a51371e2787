/*
 * Creates PersonalMapper instances bound to an Android Context and builds their SessionPrefs_ from
 * it. Both factory methods create a new object on each call, and rebind lets an existing mapper
 * switch to another Context.
 */
package com.torriren.easylife.models.mapper;

import android.content.Context;

import com.torriren.easylife.preferences.SessionPrefs_;

public final class PersonalMapper_
    extends PersonalMapper
{
    /**
     * Only read by init_, which passes it to the SessionPrefs_ constructor.
     */
    private Context context_;
    private Object rootFragment_;

    private PersonalMapper_(Context context) {
        this.context_ = context;
        init_();
    }

    private PersonalMapper_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

    public static PersonalMapper_ getInstance_(Context context) {
        return new PersonalMapper_(context);
    }

    /**
     * Stores the extra rootFragment argument and otherwise runs the same setup as the
     * single-argument factory.
     */
    public static PersonalMapper_ getInstance_(Context context, Object rootFragment) {
        return new PersonalMapper_(context, rootFragment);
    }

    /**
     * Assigns the inherited sessionPrefs that PersonalMapper.map reads; without this call, map
     * would dereference a null field.
     */
    private void init_() {
        sessionPrefs = new SessionPrefs_(context_);
    }

    /**
     * Replaces the context and builds a new SessionPrefs_ from it, dropping the one created
     * earlier.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

}
