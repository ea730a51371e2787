/*
 * Landing screen that takes the InputData passed by its launcher and stores it, together with its
 * phone value, in DataController's shared static fields.
 */
package com.quavetec.shebaekyc.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.data.InputData

class LandingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)

        // The !! throws NullPointerException during creation if the launching Intent lacks an
        // "INPUT_DATA" parcelable, so every caller must supply one under that key.
        DataController.INPUT_DATA = intent.getParcelableExtra<InputData>("INPUT_DATA")!!
        DataController.MSISDN = DataController.INPUT_DATA!!.phone

    }

    override fun onResume() {
        super.onResume()

    }


}
