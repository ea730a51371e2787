package com.torriren.easylife.helpers;

import android.content.Context;

import com.torriren.easylife.preferences.UserPrefs_;

public final class ProjectHelper_
        extends ProjectHelper {

    private Context context_;
    private Object rootFragment_;

    private ProjectHelper_(Context context) {
        context_ = context;
        init_();
    }

    private ProjectHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ProjectHelper_ getInstance_(Context context) {
        return new ProjectHelper_(context);
    }

    public static ProjectHelper_ getInstance_(Context context, Object rootFragment) {
        return new ProjectHelper_(context, rootFragment);
    }

    private void init_() {
        userPrefs = new UserPrefs_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
