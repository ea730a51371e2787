/*
 * Applies Font Awesome icon typefaces to a view container through FontManager, using either the
 * regular or the solid font. The font asset is loaded through the application context.
 */
package com.torriren.easylife.helpers;

import android.content.Context;
import android.view.View;

public class FontUtils {

    public FontUtils() {
    }

    public void initiateFontAwesome(Context mCtx, View container) {
        FontManager.markAsIconContainer(container, FontManager.getTypeface(mCtx.getApplicationContext(), "fonts/fa-regular-400.ttf"));
    }

    public void initiateFontAwesomeBold(Context mCtx, View container) {
        FontManager.markAsIconContainer(container, FontManager.getTypeface(mCtx.getApplicationContext(), "fonts/fa-solid-900.ttf"));
    }

}
