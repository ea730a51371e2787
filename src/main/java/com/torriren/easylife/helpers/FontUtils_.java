/*
 * Factory subclass of FontUtils. Each getInstance_ call returns a new instance that keeps the
 * context and, optionally, a root fragment object.
 */
package com.torriren.easylife.helpers;

import android.content.Context;

public final class FontUtils_
        extends FontUtils
{

    private Context context_;
    private Object rootFragment_;

    private FontUtils_(Context context) {
        context_ = context;
        init_();
    }

    private FontUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static FontUtils_ getInstance_(Context context) {
        return new FontUtils_(context);
    }

    public static FontUtils_ getInstance_(Context context, Object rootFragment) {
        return new FontUtils_(context, rootFragment);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Left empty because FontUtils has no fields to fill, so rebind only swaps the stored context.
     */
    private void init_() {
    }

}
