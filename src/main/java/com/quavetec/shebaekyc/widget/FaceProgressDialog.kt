/*
 * Dialog shell for a face-check progress or result message. The base CustomDialog takes its layout
 * from getLayout, onCreate binds the title, message, OK, congratulations and OK-container views,
 * and callers fill them in through the getters.
 */
package com.quavetec.shebaekyc.widget

import android.app.Activity
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.quavetec.shebaekyc.R

class FaceProgressDialog(activity: Activity, dialogListener: DialogListener?) :
    CustomDialog(activity, dialogListener) {

    override fun getLayout(): Int = R.layout.face_progress_layout

    private lateinit var relativeLayoutLayout: RelativeLayout
    private var tvTitle: TextView? = null
    private lateinit var tvMessage: TextView
    private lateinit var tvOk: TextView
    private lateinit var tvCongratulations: TextView

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvOk = findViewById<TextView>(R.id.tv_ok)
        tvTitle = findViewById<TextView>(R.id.tv_title)
        tvMessage = findViewById<TextView>(R.id.tv_message)
        tvCongratulations = findViewById<TextView>(R.id.tv_congratulations)
        relativeLayoutLayout = findViewById(R.id.relativeLayoutLayoutOk)
        // Clears the window background so only the layout's own drawn shape is visible.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Looks the title view up by id on each call instead of returning a stored field.
     */
    fun getTitleTv(): TextView {
        return findViewById(R.id.tv_title)
    }

    /**
     * This getter and those below read lateinit fields, so calling them before the dialog's
     * onCreate has run throws UninitializedPropertyAccessException.
     */
    fun getMessageTv(): TextView {
        return tvMessage
    }

    fun getOkTv(): TextView {
        return tvOk
    }

    fun getCongratulationTv(): TextView {
        return tvCongratulations
    }

    fun getRelativeLayoutOk(): RelativeLayout {
        return relativeLayoutLayout
    }

}
