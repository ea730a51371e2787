/*
 * Launcher screen: a button starts LandingActivity with sample InputData and waits for a result. A
 * RESULT_OK reply is read as a CreateAccountResponse and its customer name is logged. The
 * "INPUT_DATA" key matches the one LandingActivity reads.
 */
package com.quavetec.shebaekyc.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.InputData
import com.quavetec.shebaekyc.data.create_account.CreateAccountResponse

class ShebaMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<Button>(R.id.btn1).setOnClickListener {
            val i = Intent(this@ShebaMainActivity, LandingActivity::class.java)
            i.putExtra("INPUT_DATA",InputData(
                "01700000000",
                "ZmtnamtmbGo=",
                "user@mail.example"
            ))
            // onActivityResult checks only the result code, not this request code 12.
            startActivityForResult(i, 12)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            // Reached only on RESULT_OK; a null Intent or a missing "RETURN_DATA" extra throws
            // NullPointerException through the !!.
            val response : CreateAccountResponse = data?.getParcelableExtra("RETURN_DATA")!!
            Log.d("data", response.createAccountResult.customerInfoResult.name)
        }
    }

}
