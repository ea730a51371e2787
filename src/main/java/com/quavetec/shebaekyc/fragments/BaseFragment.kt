/*
 * Abstract fragment base that builds the dialogs its subclasses share and runs NID verification
 * for a customer, a nominee or a guardian. onViewCreated has to run before any show or dismiss
 * method, because it creates the lateinit dialogs with the subclass's dialog listener and wires
 * the optional back and logout buttons. Each show…NidDialog call stores a success listener,
 * prefills the NID and date of birth, and binds OK to a matching private verify method. That
 * method posts the entered values, together with the MSISDN and request id from DataController,
 * through Retrofit and shows the progress dialog until a callback arrives. On success it saves
 * results to ShebaPrefs (and to DataController for the customer) and calls the stored listener.
 */
package com.quavetec.shebaekyc.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.data.nid.NIDResponseModel
import com.quavetec.shebaekyc.data.nid.NidResponseModel2
import com.quavetec.shebaekyc.fragments.nid.NidMsisdnDobModel
import com.quavetec.shebaekyc.fragments.nid.OnNIDSuccessListener
import com.quavetec.shebaekyc.networking.retrofit.RetrofitClientInstance
import com.quavetec.shebaekyc.others.ShebaPrefs
import com.quavetec.shebaekyc.others.Util
import com.quavetec.shebaekyc.widget.DialogListener
import com.quavetec.shebaekyc.widget.FaceProgressDialog
import com.quavetec.shebaekyc.widget.FaceSuccessDialog
import com.quavetec.shebaekyc.widget.NidDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseFragment : Fragment() {

    /**
     * Holds the listener from the most recent show…NidDialog call. All three flows share this one
     * field, and callbacks read it when they arrive, so opening another dialog first redirects an
     * earlier request's success.
     */
    private var nidSuccessListener: OnNIDSuccessListener? = null

    /**
     * Counts server-reported failures in verifyData only. No code in this class resets it, and
     * when it reaches 3 the activity is finished.
     */
    public var attemptCount = 0

    private var TAG = "BaseFragment"

    /**
     * These are assigned in onViewCreated, so calling any show or dismiss method earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mNidDialog: NidDialog
    lateinit var faceProgressDialog: FaceProgressDialog
    lateinit var faceSuccessDialog: FaceSuccessDialog
    lateinit var mProgressDialog: ProgressDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fallback view for subclasses that do not inflate their own layout.
        return TextView(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity!! requires the fragment to be attached. Every dialog receives the same listener
        // from getDialogListener, which may be null.
        mNidDialog = NidDialog(activity!!, getDialogListener())
        mNidDialog.setCancelable(false)

        faceProgressDialog = FaceProgressDialog(activity!!, getDialogListener())
        faceProgressDialog.setCancelable(false)

        faceSuccessDialog = FaceSuccessDialog(activity!!, getDialogListener())
        faceSuccessDialog.setCancelable(false)

        // Indeterminate spinner with a transparent window, styled by R.style.MyGravity. It is not
        // cancelable, so the user cannot dismiss it while a request runs.
        mProgressDialog = ProgressDialog(
            activity,
            R.style.MyGravity
        )
        mProgressDialog.getWindow()?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        mProgressDialog.setCancelable(false)
        mProgressDialog.setIndeterminate(true)

        // Subclass lookups may return null or throw. The exception is caught so that setup
        // continues and the logout wiring below still runs.
        try {
            val backButton = getBackButton()
            backButton?.setOnClickListener { backPressed() }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val logoutButton = getLogoutButton()
            // Logout only finishes the hosting activity; nothing else is cleared here.
            logoutButton?.setOnClickListener { activity!!.finish() }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun backPressed() {
        activity!!.onBackPressed()
    }

    abstract fun getDialogListener(): DialogListener?
    abstract fun getBackButton(): View?
    abstract fun getLogoutButton(): View?

    fun showFaceDialog() {
        // Fills r with the visible part of the activity window, so the width below reflects what
        // the user can see.
        val r = Rect()

        val decorView = activity!!.window.decorView;
        decorView.getWindowVisibleDisplayFrame(r)

        val width = r.width();

        // This shows the dialog and sizes it to 90% of the visible frame width. For
        // example, a 1080 px frame gives 972 px.
        faceProgressDialog.show()
        faceProgressDialog.getWindow()!!.setLayout(
            (width * .9f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun showProgressDialog() {
        // This guard prevents a second show() when requests overlap. dismiss has no guard, so the
        // first callback to arrive hides the spinner.
        if (!mProgressDialog.isShowing) {
            mProgressDialog.show()
        }
    }

    fun dismissProgressDialog() {
        mProgressDialog.dismiss()
    }

    fun logg(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Customer flow: OK runs verifyData. dob is epoch milliseconds held in a string. A value such
     * as "abc" makes toLong throw NumberFormatException, which is only printed, so the date field
     * keeps whatever it showed before.
     */
    fun showNidDialog(nid: String, dob: String, nidSuccessListener: OnNIDSuccessListener) {
        this.nidSuccessListener = nidSuccessListener
        if (!mNidDialog.isShowing) {
            mNidDialog.show()
        }
        mNidDialog.getNidEditText().setText(nid)

        try {
            mNidDialog.getDobEditText().setText(Util.getDateFromMillis(dob.toLong()))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Each call replaces the click listener, so OK always runs the flow of the latest show
        // call. The text is read at click time, and the date is converted back to a milliseconds
        // string before it is sent.
        mNidDialog.getRelativeLayoutOk().setOnClickListener {
            dismissNidDialog()
            verifyData(mNidDialog.getNidEditText().text.toString(), Util.getMillisFromDate(mNidDialog.getDobEditText().text.toString()))
        }

    }

    /**
     * Nominee flow: the same prefilling, but OK runs verifyNomineeNidData after the adult same-NID
     * check.
     */
    fun showNomineeNidDialog(nid: String, dob: String, nidSuccessListener: OnNIDSuccessListener) {
        this.nidSuccessListener = nidSuccessListener
        if (!mNidDialog.isShowing) {
            mNidDialog.show()
        }
        mNidDialog.getNidEditText().setText(nid)

        try {
            mNidDialog.getDobEditText().setText(Util.getDateFromMillis(dob.toLong()))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mNidDialog.getRelativeLayoutOk().setOnClickListener {
            dismissNidDialog()

            // An adult customer may not register themselves as their own nominee
            if (DataController.IS_MINOR == 0) {
                val faceResultModel = DataController.getmFaceResponseModel()
                // The !! calls require a face result with customer info to be stored in
                // DataController before an adult confirms this dialog. On a match the dialog is
                // already dismissed, so the user has to reopen it.
                if (faceResultModel.result!!.customerInfo!!.getNID().equals(mNidDialog.getNidEditText().text.toString())) {
                    showToast("Customer and Nominee NID can not be same. Try with different NID.")
                    return@setOnClickListener
                }
            }

            verifyNomineeNidData(mNidDialog.getNidEditText().text.toString(), Util.getMillisFromDate(mNidDialog.getDobEditText().text.toString()))
        }

    }

    /**
     * Guardian flow: there is no same-NID check, and OK runs verifyGurdianNidData.
     */
    fun showGurdianNidDialog(nid: String, dob: String, nidSuccessListener: OnNIDSuccessListener) {
        this.nidSuccessListener = nidSuccessListener
        if (!mNidDialog.isShowing) {
            mNidDialog.show()
        }
        mNidDialog.getNidEditText().setText(nid)

        try {
            mNidDialog.getDobEditText().setText(Util.getDateFromMillis(dob.toLong()))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mNidDialog.getRelativeLayoutOk().setOnClickListener {
            dismissNidDialog()
            verifyGurdianNidData(mNidDialog.getNidEditText().text.toString(), Util.getMillisFromDate(mNidDialog.getDobEditText().text.toString()))
        }
    }

    /**
     * The request carries the global MSISDN and the request id taken from
     * DataController.TOKEN_BODY. If getApiService returns a null call, nothing is sent.
     */
    private fun verifyData(nid: String, dob: String) {

        showProgressDialog()

        val nidMsisdnDobModel = NidMsisdnDobModel(DataController.MSISDN, nid, dob, DataController.TOKEN_BODY.getREQUESTID())
        val call: Call<NidResponseModel2>? = RetrofitClientInstance.getApiService().verifyNIDFront(nidMsisdnDobModel)

        if (call != null) {
            call.enqueue(object : Callback<NidResponseModel2> {

                // Network or conversion failures do not increment attemptCount; only a body with a
                // false success flag counts.
                override fun onFailure(call: Call<NidResponseModel2>?, t: Throwable?) {
                    dismissProgressDialog()
                    showToast("Something went wrong. try again.")
                }

                override fun onResponse(call: Call<NidResponseModel2>?, response: Response<NidResponseModel2>?) {

                    try {

                        // A null body or a null isSuccessful throws here and falls into the catch,
                        // which shows the generic toast.
                        if (response!!.body().isSuccessful!!) {
                            showToast("Success")
                            // The NID is saved before isAlreadyExist is unwrapped. If that value
                            // is null, !! throws after the save and the listener is not called.
                            ShebaPrefs.putString("NID", response.body().result?.getNid())
                            DataController.EXISTING_DATA = response.body().result?.getExistingData()
                            DataController.IS_EXISTING = response.body().result?.isAlreadyExist()!!
                            nidSuccessListener?.onNIDSuccess()
                        } else {
                            // messageEN!! is evaluated before ++attemptCount, so a missing message
                            // skips the increment. Otherwise the first failure shows "Remaining
                            // Attempts: 2", the second shows 1 and the third shows 0, and then the
                            // activity finishes.
                            showToast("${response.body().errorMessages2?.get(0)?.messageEN!!} Remaining Attempts: ${Math.abs(3 - ++attemptCount)}")
                            if (attemptCount == 3) {
                                showToast("You have already attempt 3 times.")
                                activity?.finish()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("Some thing went wrong!!")
                    }

                    // Runs after the success branch, the error branch and the catch alike.
                    dismissProgressDialog()

                }

            })
        }
    }

    /**
     * Same request shape as verifyData, but sent to the nominee endpoint with NIDResponseModel.
     * Failures here are not counted as attempts.
     */
    private fun verifyNomineeNidData(nid: String, dob: String) {

        showProgressDialog()

        val nidMsisdnDobModel = NidMsisdnDobModel(DataController.MSISDN, nid, dob, DataController.TOKEN_BODY.getREQUESTID())
        val call = RetrofitClientInstance.getApiService().verifyNomineeNIDFront(nidMsisdnDobModel)

        if (call != null) {
            call.enqueue(object : Callback<NIDResponseModel> {

                override fun onFailure(call: Call<NIDResponseModel>?, t: Throwable?) {
                    dismissProgressDialog()
                    showToast("Something went wrong. try again.")
                }

                override fun onResponse(call: Call<NIDResponseModel>?, response: Response<NIDResponseModel>?) {

                    try {
                        // The listener is called before NOMINEE_NID and NOMINEE_DOB are written,
                        // so code inside onNIDSuccess that reads these keys sees their previous
                        // values.
                        if (response!!.body().mIsSuccessful) {
                            showToast("Success")
                            nidSuccessListener?.onNIDSuccess()
                            ShebaPrefs.putString("NOMINEE_NID", response.body().getmResult()?.getNid())
                            ShebaPrefs.putString("NOMINEE_DOB", response.body().getmResult()?.getDob())
                        } else {
                            // Only the first error is shown. An empty error list throws, and the
                            // generic toast appears instead.
                            showToast(response.body().mErrorMessages.get(0).getMessageEN())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("Some thing went wrong!!")
                    }

                    dismissProgressDialog()

                }

            })
        }
    }

    /**
     * Guardian variant. Results are stored under the keys GURDIAN_NID and GURDIAN_NID_NID_DOB,
     * which readers must use exactly as spelled.
     */
    private fun verifyGurdianNidData(nid: String, dob: String) {

        showProgressDialog()

        val nidMsisdnDobModel = NidMsisdnDobModel(DataController.MSISDN, nid, dob, DataController.TOKEN_BODY.getREQUESTID())
        val call = RetrofitClientInstance.getApiService().verifyGurdianNIDFront(nidMsisdnDobModel)

        if (call != null) {
            call.enqueue(object : Callback<NIDResponseModel> {

                override fun onFailure(call: Call<NIDResponseModel>?, t: Throwable?) {
                    dismissProgressDialog()
                    showToast("Something went wrong. try again.")
                }

                override fun onResponse(call: Call<NIDResponseModel>?, response: Response<NIDResponseModel>?) {

                    try {
                        if (response!!.body().mIsSuccessful) {
                            showToast("Success")
                            nidSuccessListener?.onNIDSuccess()
                            ShebaPrefs.putString("GURDIAN_NID", response.body().getmResult()?.getNid())
                            ShebaPrefs.putString("GURDIAN_NID_NID_DOB", response.body().getmResult()?.getDob())
                        } else {
                            showToast(response.body().mErrorMessages.get(0).getMessageEN())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("Some thing went wrong!!")
                    }

                    dismissProgressDialog()

                }

            })
        }
    }

    /**
     * Called before each verification starts, so the dialog is hidden while the request runs.
     */
    fun dismissNidDialog() {
        mNidDialog.dismiss()
    }

    /**
     * Retrofit delivers callbacks on the Android main thread, so the verify callbacks can call
     * this directly.
     */
    fun showToast(message : String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
