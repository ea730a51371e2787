package com.elvalio.revechatsdk.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.message.util.AppContext

/**
 * The chat's theme colour (revechatsdk_theme), applied to toolbars, bubbles and buttons. The code
 * is 0 until setThemeColor has run with a context.
 */
object ThemeManager {

    private var colorCode = 0

    @JvmStatic
    fun setThemeColor() {
        val context = AppContext.getAccess().context ?: return
        colorCode = ContextCompat.getColor(context, R.color.revechatsdk_theme)
    }

    @JvmStatic
    fun getColorCode(): Int = colorCode

    /** The status bar takes a darker shade of the theme colour. */
    @JvmStatic
    fun setThemeColorStatusBar(activity: Activity) {
        if (colorCode == 0) return
        val hsv = FloatArray(3)
        Color.colorToHSV(colorCode, hsv)
        hsv[2] *= 0.8f
        activity.window.statusBarColor = Color.HSVToColor(hsv)
    }

    /** A view with a background drawable keeps its shape and takes the colour as a tint. */
    @JvmStatic
    fun setViewBackgroundColor(view: View) {
        if (colorCode == 0) return
        val background = view.background
        if (background != null) {
            val tinted = DrawableCompat.wrap(background.mutate())
            DrawableCompat.setTint(tinted, colorCode)
            view.background = tinted
        } else {
            view.setBackgroundColor(colorCode)
        }
    }
}
