/*
 * Lets the user enter an OTP in a PinView, then either request a new code or verify the entered
 * one with the server. Both calls take the request id from DataController.TOKEN_BODY and the phone
 * from DataController.INPUT_DATA, so HomeFragment's token request must have succeeded first. Each
 * call fills a body model obtained from getInstance, enqueues it on the Retrofit API service and
 * keeps a progress dialog up until its callback runs. Server errors are shown as the English text
 * of the first error message, or a fallback toast.
 */
package com.quavetec.shebaekyc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.chaos.view.PinView
import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.data.create_account.CreateAccountResponse
import com.quavetec.shebaekyc.data.otp.BaseResponseModel
import com.quavetec.shebaekyc.networking.retrofit.RetrofitClientInstance
import com.quavetec.shebaekyc.otp.SendOtpBodyModel
import com.quavetec.shebaekyc.otp.VerifyOtpBodyModel
import com.quavetec.shebaekyc.widget.AccountSuccessDialog
import com.quavetec.shebaekyc.widget.DialogListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OTPFragment : BaseFragment(), View.OnClickListener {

    private var accountCreationDialog: AccountSuccessDialog? = null

    private lateinit var navController: NavController
    private var isSigned = false

    private  var result: CreateAccountResponse? = null
    private var filePath: String = ""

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
        return inflater.inflate(R.layout.fragment_otp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set from a literal string here, unlike the other screens, which read a
        // string resource.
        requireView().findViewById<TextView>(R.id.tv_title).text = "Enter OTP"
        requireView().findViewById<ImageView>(R.id.resetImgV).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.backBtn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.createAccountBtn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.resend_btn).setOnClickListener(this)

        // Assigned after all the listeners are attached.
        navController = Navigation.findNavController(view)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // activity!! throws if the fragment is detached. Otherwise the back press is handed to
            // the hosting activity.
            R.id.backBtn -> activity!!.onBackPressed()
            R.id.createAccountBtn -> handleCreateAccount()
            R.id.resend_btn -> sendOtp()
        }
    }

    private fun handleCreateAccount() {
        val time = requireView().findViewById<PinView>(R.id.pinView)
        // text!! assumes the PinView text is non-null. An empty entry only shows a toast and sends
        // no request, while any non-empty length goes to verifyOtp.
        if (time.text!!.isNotEmpty()) {
            verifyOtp()
        } else {
            showToast("Please enter otp")
        }

    }

    private fun verifyOtp() {
        showProgressDialog()
        val apiService = RetrofitClientInstance.getApiService()

        // All three fields are set on the instance returned by getInstance before the call is
        // enqueued.
        var mVerifyOtpBodyModel = VerifyOtpBodyModel.getInstance()
        // TOKEN_BODY is the response HomeFragment stored; getREQUESTID is called on it directly.
        mVerifyOtpBodyModel!!.setREQUEST_ID(DataController.TOKEN_BODY.getREQUESTID())
        mVerifyOtpBodyModel.setmMSISDN(DataController.INPUT_DATA!!.getPHONE())
        // The PinView text is read again and sent as typed, with no trimming or length check.
        mVerifyOtpBodyModel.setmOtp(requireView().findViewById<PinView>(R.id.pinView).text.toString())
        apiService.verifyOTP(mVerifyOtpBodyModel).enqueue(object : Callback<BaseResponseModel> {
            override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                dismissProgressDialog()
                showToast("Verification failed")
            }

            override fun onResponse(call: Call<BaseResponseModel>, response: Response<BaseResponseModel>) {
                // The dialog is dismissed before the body is read.
                dismissProgressDialog()
                val result: Boolean = response.body()?.mIsSuccessful ?: false
                // Picks its message the same way sendOtp does, with "Verification failed" as the
                // fallback.
                if (!result) showToast(response.body()?.mErrorMessages?.firstOrNull()?.getMessageEN() ?: "Verification failed")
            }
        })

    }

    private fun sendOtp() {
        // The dialog is dismissed in both callbacks, whether the server replied or the call
        // failed.
        showProgressDialog()
        val apiService = RetrofitClientInstance.getApiService()

        var mSendOtpBodyModel = SendOtpBodyModel.getInstance()
        // Uses the same request id and phone sources as verifyOtp, so a resend needs the same
        // stored data.
        mSendOtpBodyModel!!.setREQUEST_ID(DataController.TOKEN_BODY.getREQUESTID())
        mSendOtpBodyModel.setmMSISDN(DataController.INPUT_DATA!!.getPHONE())
        apiService.sendOTP(mSendOtpBodyModel).enqueue(object : Callback<BaseResponseModel?> {
            override fun onResponse(call: Call<BaseResponseModel?>, response: Response<BaseResponseModel?>) {
                dismissProgressDialog()
                // Retrofit leaves body() null for non-2xx responses, which is treated as a failure.
                if (response.body()?.mIsSuccessful == true) {
                    showToast("OTP has been sent successfully")
                } else {
                    // Shows the English text of the first error only, or a generic message if
                    // there is none.
                    showToast(response.body()?.mErrorMessages?.firstOrNull()?.getMessageEN() ?: "Failed to send OTP")
                }
            }

            // A transport failure on resend shows the same text as a failed verification.
            override fun onFailure(call: Call<BaseResponseModel?>, t: Throwable) {
                dismissProgressDialog()
                showToast("Verification failed")
            }
        })
    }

    /**
     * Returns null, so this screen supplies no DialogListener.
     */
    override fun getDialogListener(): DialogListener? {
        return null
    }
}
