/*
 * Starts registration. Tapping next resets the face-try counter in DataController and builds a
 * token request from the stored MSISDN and secret key. It then sends that request asynchronously
 * through the Retrofit API service. A successful response is stored in DataController.TOKEN_BODY,
 * where OTPFragment later reads the request id, and the screen moves to the NID front step. Any
 * other outcome shows a toast. A progress dialog covers the request and is dismissed on every
 * callback path.
 */
package com.quavetec.shebaekyc.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.data.auth.TokenBody
import com.quavetec.shebaekyc.data.auth.TokenResponse
import com.quavetec.shebaekyc.networking.retrofit.RetrofitClientInstance
import com.quavetec.shebaekyc.widget.DialogListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onViewCreated and read inside the Retrofit callback, so it must be set before
     * any click can start getToken.
     */
    private lateinit var navController: NavController
    var otpViewmodel: OtpViewModel? = null

    override fun getLogoutButton(): View {
        return requireView().findViewById<View>(R.id.logout_btn)
    }

    override fun getBackButton(): View {
        return requireView().findViewById<View>(R.id.back_top_btn)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the next button gets its listener, so the callback never finds the lateinit
        // field uninitialized.
        navController = Navigation.findNavController(view)
        requireView().findViewById<TextView>(R.id.tv_title)
            .setText(getString(R.string.account_registration))
        requireView().findViewById<Button>(R.id.next_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.next_btn -> getToken()
        }
    }

    private fun getToken() {
        // Cleared to 0 on every tap of next, before the request is sent and whatever its outcome.
        DataController.FACE_TRY_COUNT = 0
        val tokenBody = TokenBody()
        tokenBody.setDEVICETYPE(1)
        tokenBody.setMSISDN((DataController.MSISDN))
        // INPUT_DATA!! throws if no input data was stored in DataController before this screen.
        tokenBody.setSECRETKEY(DataController.INPUT_DATA!!.getSECRETE_KEY())
        // Shown before enqueue. The success, error-response and failure paths each dismiss it.
        showProgressDialog()
        RetrofitClientInstance.getApiService().getToken(tokenBody)
            .enqueue(object : Callback<TokenResponse> {
                override fun onResponse(
                    call: Call<TokenResponse>,
                    response: Response<TokenResponse>
                ) {
                    if (response.isSuccessful) {
                        // Stored before navigating so that later screens can read the token data
                        // from DataController.
                        DataController.TOKEN_BODY = response.body()
                        dismissProgressDialog()
                        response.body()!!
                        Log.d("hh", "token received")
                        // Runs in the Retrofit callback, using the controller captured in
                        // onViewCreated, only while the current destination still offers the action.
                        if (navController.currentDestination
                                ?.getAction(R.id.action_homeFragment2_to_nidFrontFragment2) != null
                        ) {
                            navController.navigate(R.id.action_homeFragment2_to_nidFrontFragment2)
                        }
                    } else {
                        // For a non-2xx response nothing is stored and the screen stays where it
                        // is.
                        dismissProgressDialog()
                        showToast("Something went wrong.")
                    }
                }

                // Called for network or conversion errors. TOKEN_BODY keeps whatever value it had
                // before.
                override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                    showToast("Something went wrong. try again")
                    dismissProgressDialog()
                }
            })

    }

    override fun getDialogListener(): DialogListener? {
        return null
    }
}
