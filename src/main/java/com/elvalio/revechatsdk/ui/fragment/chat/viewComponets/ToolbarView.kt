package com.elvalio.revechatsdk.ui.fragment.chat.viewComponets

import android.view.View
import com.elvalio.revechatsdk.R

/**
 * The chat activity's toolbar bar, kept so that its colour can follow the theme.
 */
object ToolbarView {

    private var toolbar: View? = null

    @JvmStatic
    fun initializeToolbarView(root: View) {
        toolbar = root.findViewById(R.id.container_layout)
    }

    @JvmStatic
    fun setToolbarThemeColor(color: Int) {
        toolbar?.setBackgroundColor(color)
    }
}
