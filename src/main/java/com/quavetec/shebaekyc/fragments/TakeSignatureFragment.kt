/*
 * The fragment collects a signature or PIN as the last onboarding step and asks for an OTP as soon
 * as its view is built. On confirmation it writes the signature, PIN, request id, email, MSISDN
 * and minor flag into the shared face response model held by DataController, then posts that model
 * to the create-account endpoint. A successful reply clears the stored "NID" preference, shows the
 * success dialog and keeps the body in result. The dialog's positive button passes that body back
 * to the host activity as RESULT_OK and finishes it.
 */
package com.quavetec.shebaekyc.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.chaos.view.PinView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.data.create_account.CreateAccountResponse
import com.quavetec.shebaekyc.data.otp.BaseResponseModel
import com.quavetec.shebaekyc.networking.retrofit.RetrofitClientInstance
import com.quavetec.shebaekyc.others.ImageUtil
import com.quavetec.shebaekyc.others.ShebaPrefs
import com.quavetec.shebaekyc.otp.SendOtpBodyModel
import com.quavetec.shebaekyc.widget.AccountSuccessDialog
import com.quavetec.shebaekyc.widget.CustomDialog2
import com.quavetec.shebaekyc.widget.DialogListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TakeSignatureFragment : BaseFragment(), View.OnClickListener {
    private lateinit var navController: NavController
    private var otpViewmodel: OtpViewModel? = null
    /**
     * Set by the pad's onSigned and reset by onClear, so resetting the pad also makes it false
     * again; handleCreateAccount reads it as one of its two gates.
     */
    private var isSigned = false
    /**
     * Assigned in the same main-thread callback that shows the success dialog, so it is set before
     * any button press can reach the dialog's listener, which dereferences it with !!.
     */
    var result: CreateAccountResponse? = null
    private var isOtpVerified: Boolean? = false
    private var filePath: String? = ""
    override fun getLogoutButton(): View {
        return requireView().findViewById<ImageView>(R.id.logout_btn)
    }

    override fun getBackButton(): View {
        return requireView().findViewById<ImageView>(R.id.back_top_btn)
    }

    override fun getDialogListener(): DialogListener? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_signature, container, false)
    }

    /**
     * Created in onViewCreated, before any click can start createAccount, so the response callback
     * can always show it.
     */
    lateinit var accountCreationDialog: AccountSuccessDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title).text = "Take Signature"
        requireView().findViewById<View>(R.id.resetImgV).setOnClickListener(this)
        requireView().findViewById<View>(R.id.backBtn).setOnClickListener(this)
        requireView().findViewById<View>(R.id.createAccountBtn).setOnClickListener(this)
        navController = Navigation.findNavController(view)

        // Pressing positive here is the only path in this fragment that returns a result to the
        // activity; pressing negative does nothing.
        accountCreationDialog = AccountSuccessDialog(activity!!, object : DialogListener {
            override fun onPositiveButtonClicked() {
                accountCreationDialog.dismiss()
                finishWithResult(result!!)
            }

            override fun onNegativeButtonClicked() {

            }

        })

        val signaturePad = requireView().findViewById<SignaturePad>(R.id.signaturePad)

        signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {}
            override fun onSigned() {
                isSigned = true
            }

            override fun onClear() {
                isSigned = false
            }
        })

        // Runs on every view creation, so a recreated view sends another OTP request.
        sendOtp()
    }

    override fun onClick(v: View) {
        when (v.id) {

            // Clearing fires the pad's onClear, which sets isSigned back to false.
            R.id.resetImgV -> requireView().findViewById<SignaturePad>(R.id.signaturePad).clear()
            R.id.backBtn -> {
                activity!!.onBackPressed()
            }

            R.id.createAccountBtn -> {
                handleCreateAccount()
            }
        }
    }

    private fun handleCreateAccount() {
        // Either a drawn signature or any non-empty PIN passes; the PIN length is not checked.
        // With only a PIN, the bitmap of the empty pad is still encoded and sent.
        if (isSigned || (requireView().findViewById<PinView>(R.id.pinView).text!!.isNotEmpty())) {
            val signaturePad = requireView().findViewById<SignaturePad>(R.id.signaturePad)
            // These setters change, in place, the model object that createAccount later reads and
            // sends, so this whole block must run before createAccount.
            DataController.getmFaceResponseModel().result.customerInfo.setSIGNATURE(
                ImageUtil.getBase64ImageFromBitmap(signaturePad.signatureBitmap))
            DataController.getmFaceResponseModel().result.customerInfo.setPIN(
                requireView().findViewById<PinView>(R.id.pinView).text.toString())

            DataController.getmFaceResponseModel().result.customerInfo.setrEQUESTID(
                DataController.TOKEN_BODY.requestid)


            DataController.getmFaceResponseModel().result.customerInfo.setEMAIL(
                DataController.INPUT_DATA.email)


            logg("result.nomineeInfo.msisdn.isEmpty()")
            // The nominee section gets the account holder's MSISDN as MSISDN, and NOMINEE_MSISDN
            // as MOBILE.
            DataController.getmFaceResponseModel().result.nomineeInfo.setMSISDN(
                DataController.MSISDN)
            DataController.getmFaceResponseModel().result.nomineeInfo.setMOBILE(
                DataController.NOMINEE_MSISDN)

            DataController.getmFaceResponseModel().result.nomineeInfo.setrEQUESTID(
                DataController.TOKEN_BODY.requestid)

            DataController.getmFaceResponseModel().result.guardianInfo.setrEQUESTID(
                DataController.TOKEN_BODY.requestid)
            DataController.getmFaceResponseModel().result.guardianInfo.setMSISDN(
                DataController.MSISDN)


            // The same IS_MINOR value is copied into the customer, nominee and guardian sections.
            DataController.getmFaceResponseModel().result.customerInfo.setIsNomineeMinor(
                DataController.IS_MINOR)


            DataController.getmFaceResponseModel().result.nomineeInfo.setIsNomineeMinor(
                DataController.IS_MINOR)
            DataController.getmFaceResponseModel().result.guardianInfo.setIsNomineeMinor(
                DataController.IS_MINOR)

            createAccount()

        }else{
            showToast("Please give a signature or pin")

        }
    }

    private fun createAccount() {
        // Both callbacks below dismiss this dialog, so it closes on a reply and on a network
        // failure alike.
        showProgressDialog()
        val apiService = RetrofitClientInstance.getApiService()
        val verificationProcess =
            apiService!!.createAccount(DataController.getmFaceResponseModel().result)
        verificationProcess.enqueue(object : Callback<CreateAccountResponse?> {
            override fun onResponse(call: Call<CreateAccountResponse?>, response: Response<CreateAccountResponse?>) {
                dismissProgressDialog()
                // Comparing with true treats a null body, or a null flag, as failure.
                if (response.body()?.isIsSuccessful == true) {
                    // The "NID" preference is blanked by storing an empty string, not removed.
                    ShebaPrefs.putString("NID", "")
                    accountCreationDialog.show()
                    result = response.body()
                    CustomDialog2(
                        this@TakeSignatureFragment.activity as Activity, object : DialogListener {
                            override fun onPositiveButtonClicked() {
                                finishWithResult(response.body()!!)
                            }

                            override fun onNegativeButtonClicked() {

                            }

                        },
                        "SUCCESS",
                        "Congratulations you have successfully registered",
                        "OK",
                        ""
                    )
                } else {
                    // Shows the English text of the first error when the body has one; otherwise
                    // it falls back to the generic message.
                    showToast(response.body()?.errorMessages?.getOrNull(0)?.messageEN ?: "Verification failed");
                }
            }

            override fun onFailure(call: Call<CreateAccountResponse?>, t: Throwable) {
                dismissProgressDialog()
                showToast("Verification failed")
            }
        })
    }

    /**
     * The cast to Parcelable? lets a null response through, but a non-null object must implement
     * Parcelable or the cast throws. The host receives it under "RETURN_DATA".
     */
    fun finishWithResult(accountResponse: CreateAccountResponse?) {
        val i = Intent()
        i.putExtra("RETURN_DATA", accountResponse as Parcelable?)
        activity!!.setResult(Activity.RESULT_OK, i)
        activity!!.finish()
    }

    override fun onPause() {
        super.onPause()
    }

    /*
  1. Method to send the OTP
  */
    private fun sendOtp() {
        showProgressDialog()
        // getInstance returns an instance whose request id and MSISDN are overwritten on each call
        // before it is sent.
        val otpBodyModel = SendOtpBodyModel.getInstance()
        otpBodyModel.setREQUEST_ID(DataController.TOKEN_BODY.requestid)
        otpBodyModel.setmMSISDN(
            DataController.MSISDN
        )
        RetrofitClientInstance.getApiService()!!.sendOTP(otpBodyModel)
            .enqueue(object : Callback<BaseResponseModel> {
                override fun onResponse(
                    call: Call<BaseResponseModel>,
                    response: Response<BaseResponseModel>
                ) {
                    // Any HTTP reply, success or error, only closes the progress dialog; the body
                    // is not inspected.
                    dismissProgressDialog()

                }

                override fun onFailure(call: Call<BaseResponseModel>, t: Throwable) {
                    dismissProgressDialog()
                    // Only transport failures reach here and show this toast.
                    showToast("Something went wrong. try again.")
                }
            })
    }
}
