/*
 * Drives the nominee's NID front-side capture step. The camera result is decoded, shown in the
 * preview, Base64-encoded and posted to the nominee NID front endpoint. On a successful reply, the
 * extracted NID number and date of birth go to showNomineeNidDialog, whose success callback sets
 * hasFrontSideScanned and moves on to the back-side screen. The Next button checks that same flag,
 * while Skip asks for confirmation and jumps straight to the signature step. The request body is
 * the shared NidBodyModel singleton, filled with the MSISDN and image just before each call.
 */
package com.quavetec.shebaekyc.fragments.nominee

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.data.nid.NIDResponseModel
import com.quavetec.shebaekyc.data.nid.NidBodyModel
import com.quavetec.shebaekyc.fragments.BaseFragment
import com.quavetec.shebaekyc.fragments.nid.OnNIDSuccessListener
import com.quavetec.shebaekyc.idcardcamera.camera.IDCardCamera
import com.quavetec.shebaekyc.networking.retrofit.RetrofitClientInstance
import com.quavetec.shebaekyc.others.ShebaPrefs
import com.quavetec.shebaekyc.widget.CustomDialog2
import com.quavetec.shebaekyc.widget.DialogListener
import java.io.ByteArrayOutputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NomineeNidFrontFragment : BaseFragment(), View.OnClickListener {

    private lateinit var navController: NavController
    private val TAG = "NidFrontFragment"
    /**
     * Set only from the dialog's success callback after a successful upload, and Next refuses to
     * navigate while it is false. It is not written to savedInstanceState, so a recreated fragment
     * instance starts unscanned.
     */
    private var hasFrontSideScanned: Boolean = false
    /**
     * Kept in a field so the negative button's listener can dismiss the same dialog it belongs to.
     */
    var dialog2: CustomDialog2? = null

    override fun getLogoutButton(): View? {
        return requireView().findViewById<ImageView>(R.id.logout_btn)
    }

    override fun getBackButton(): View? {
        return requireView().findViewById<ImageView>(R.id.back_top_btn)
    }

    override fun getDialogListener(): DialogListener? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_nominee_nid_front,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title).setText(getString(R.string.nominee_nid_photo))
        // Blanks the stored "NID" value each time the view is created, so no value left under that
        // key by an earlier NidDialog confirmation survives into this step.
        ShebaPrefs.putString("NID", "")
        navController = Navigation.findNavController(view)
        // All four buttons route to onClick below, which dispatches on the view id.
        requireView().findViewById<Button>(R.id.takesnap_btn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.next_btn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.nominee_front_nid_back_btn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.skip_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Ids not listed in the when fall through with no action.
        when (v!!.id) {
            R.id.takesnap_btn -> {
                takeFrontPic()
            }
            R.id.next_btn -> {
                if (!hasFrontSideScanned) {
                    showToast("Please scan nid card front side first.")
                } else {
                    gotoNext()
                }
            }
            R.id.skip_btn -> {
                showdialog()
            }
            R.id.nominee_front_nid_back_btn -> {
                // activity!! throws if the fragment is no longer attached when the click is
                // handled.
                activity!!.onBackPressed()
            }
        }
    }

    private fun showdialog() {
        // Confirm navigates to the signature screen, skipping both NID side screens, while Cancel
        // only dismisses. A new dialog instance is built on every Skip tap.
        dialog2 = CustomDialog2(
            activity, object : DialogListener {

                override fun onPositiveButtonClicked() {
                    navController.navigate(R.id.action_nomineeNidFrontFragment_to_takeSignatureFragment)
                }

                override fun onNegativeButtonClicked() {
                    dialog2?.dismiss()
                }
            },
            "Attention!", "Please, upload your nominee's National ID Card within Five(5) days to complete your journey.",
            "Confirm", "Cancel"
        )

        dialog2?.show()
    }

    fun takeFrontPic() {
        // 1 is the request code for the front side of the card
        IDCardCamera.create(this).openCamera(1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 17 is the result code returned by the card camera
        if (resultCode == 17) {
            val path: String? = IDCardCamera.getImagePath(data)
            Log.d(TAG, "path: " + path)
            showProgressDialog()
            // Nothing is decoded unless both checks pass: the camera returned a non-empty path,
            // and the request code matches the front-side code used in takeFrontPic.
            if (!TextUtils.isEmpty(path) && requestCode == 1) {
                // The same full-resolution Bitmap feeds both the on-screen preview and the upload.
                val bitmapFront = BitmapFactory.decodeFile(path)
                val imageView =
                    requireView().findViewById<ImageView>(R.id.iv_id_card_front)
                imageView.setImageBitmap(bitmapFront)
                sendImagetoServer(bitmapFront)
            }
        }
    }

    private fun sendImagetoServer(imageBitmapFront: Bitmap) {
        showProgressDialog()
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 is ignored and the payload size follows the
        // image's pixel dimensions.
        imageBitmapFront.compress(
            Bitmap.CompressFormat.PNG,
            100,
            stream
        )
        // The DEFAULT flag wraps the encoded output with line breaks, and that string is sent
        // as-is in the body.
        val encodedImage: String = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)

        val apiInterface =
            RetrofitClientInstance.getApiService()
        // The singleton body is mutated in place before each call, so it always carries the latest
        // MSISDN and image.
        NidBodyModel.getInstance().setmMSISDN(DataController.MSISDN)
        NidBodyModel.getInstance().setmImage(encodedImage)
        Log.d(TAG, " msisdn: " + NidBodyModel.getInstance().getmMSISDN())
        val call: Call<NIDResponseModel> =
            apiInterface.sendNomineeNIDFront(NidBodyModel.getInstance())
        // enqueue runs the request asynchronously, and Retrofit on Android delivers these
        // callbacks on the main thread, which is what allows them to show toasts and dialogs.
        call.enqueue(object : Callback<NIDResponseModel> {
            override fun onFailure(call: Call<NIDResponseModel>?, t: Throwable?) {
                dismissProgressDialog()
                showToast("Upload failed. Please check your connection and try again.")
            }

            override fun onResponse(
                call: Call<NIDResponseModel>?,
                response: Response<NIDResponseModel>?
            ) {
                // Each !! below throws on a missing body or result. The catch turns that into the
                // generic read-failure toast instead of a crash.
                try {
                    // For example, a reply whose body has mIsSuccessful=false skips the dialog and
                    // shows the first English error message. If that error list is empty, get(0)
                    // throws into the catch.
                    val isSuccessful = response!!.body()!!.mIsSuccessful
                    if (isSuccessful) {
                        showNomineeNidDialog(
                            response.body()!!.getmResult()!!.nid,
                            response.body()!!.getmResult()!!.dob,
                            object : OnNIDSuccessListener {
                                override fun onNIDSuccess() {
                                    // Set only once the user confirms in the dialog, not on upload
                                    // success alone.
                                    hasFrontSideScanned = true
                                    gotoNext()
                                }

                            })
                    } else {
                        showToast(response.body()!!.mErrorMessages.get(0).getMessageEN())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("Could not read the NID card. Please try again.")
                    Log.i("TAZ", e.toString())
                }
                // Runs after the success branch, the error branch and the caught exception alike,
                // so the progress dialog closes on every response.
                dismissProgressDialog()
            }
        })
    }

    /**
     * Shared by the Next button and the NID success callback.
     */
    internal fun gotoNext() {
        navController.navigate(R.id.action_nomineeNidFrontFragment_to_nomineeNIDBackSideFragment)
    }

}
