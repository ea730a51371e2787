/*
 * Dialog that collects a NID number and a date of birth in two text fields. Once setNidDob has
 * been called, tapping the OK layout stores them under the "NID" and "DOB" preference keys.
 * onCreate binds the fields and wires the cancel layout to dismiss the dialog.
 */
package com.quavetec.shebaekyc.widget

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.others.ShebaPrefs

class NidDialog(activity: Activity, dialogListener: DialogListener?) :
    CustomDialog(activity, dialogListener) {
    private var TAG = "NidDialog"

    override fun getLayout(): Int = R.layout.nid_progress_layout

    private lateinit var relativeLayoutLayout: RelativeLayout
    private lateinit var nidET: EditText
    private lateinit var dobET: EditText

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nidET = findViewById(R.id.nidEt)
        dobET = findViewById(R.id.dobEt)
        relativeLayoutLayout = findViewById(R.id.okReclyerLayout)
        val relativeLayoutCancel = findViewById<RelativeLayout>(R.id.cancel_layout)
        // Cancel only dismisses the dialog, and nothing is written to preferences.
        relativeLayoutCancel.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Log.d(TAG, " cancel_layout ")
                    dismiss()
                }
            })
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dismiss()
    }

    fun getRelativeLayoutOk(): RelativeLayout {
        return relativeLayoutLayout
    }

    fun getNidEditText(): EditText {
        return nidET
    }

    fun getDobEditText(): EditText {
        return dobET
    }

    fun setNidDob() {
        // setNidDob must run after onCreate, because it uses the lateinit OK layout. Calling it
        // again replaces the previous listener, and the click saves the fields without dismissing
        // the dialog.
        relativeLayoutLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The raw text is stored without checks, so an empty field writes an empty string.
                ShebaPrefs.putString(
                    "NID",
                    nidET.getText().toString()
                )
                // Looks the date field up again by id. It is the same view held in dobET, so the
                // stored text is identical.
                val dobEt = findViewById<EditText>(R.id.dobEt)
                ShebaPrefs.putString(
                    "DOB",
                    dobEt.getText().toString()
                )
            }

        })
    }
}
