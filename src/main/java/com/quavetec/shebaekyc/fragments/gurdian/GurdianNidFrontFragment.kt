/*
 * Drives the guardian step that captures the front of a national ID card, uploads it for
 * extraction, and then moves the flow forward. A snapshot button opens the ID card camera; the
 * captured file comes back through onActivityResult, is shown on screen, Base64-encoded and posted
 * through Retrofit. A successful server response feeds the extracted NID and birth date into a
 * confirmation dialog, and only its success callback marks the side as scanned and navigates to
 * the back-side screen. When DataController reports existing data, the stored image is shown
 * instead, and Next can copy the stored guardian record into the shared face response model and
 * jump straight to the signature screen.
 */
package com.quavetec.shebaekyc.fragments.gurdian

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
import com.bumptech.glide.Glide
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

/**
 * Screen fragment whose navigation, button wiring and image loading all depend on requireView(),
 * so its helpers are only valid between onViewCreated and view destruction.
 */
class GurdianNidFrontFragment : BaseFragment(), View.OnClickListener {

    private lateinit var navController: NavController
    private val TAG = "NidFrontFragment"
    private var dialog2: CustomDialog2? = null
    /**
     * Set to true only inside the NID confirmation callback; the Next button uses it to choose
     * between going to the back side and the existing-data or error path.
     */
    var hasFrontSideScanned = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gurdian_nid_front, container, false)
    }

    override fun getLogoutButton(): View = requireView().findViewById<ImageView>(R.id.logout_btn)

    override fun getBackButton(): View = requireView().findViewById<ImageView>(R.id.back_top_btn)

    override fun getDialogListener(): DialogListener? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.guardian_nid_photo)
        // Clears the stored NID each time the view is built; the Next handler only reads it back
        // for logging.
        ShebaPrefs.putString("NID","")
        // The lateinit controller is assigned here, before any click listener is attached, so
        // every navigate call below finds it initialised.
        navController = Navigation.findNavController(view)
        requireView().findViewById<Button>(R.id.takesnap_btn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.gNidFrontNextBtn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.gNidFrontBackBtn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.skip_btn).setOnClickListener(this)
        setDefaultData()
    }

    private fun setDefaultData() {
        // Only the exact value 1 shows the stored front image, while the Next handler accepts any
        // non-zero value; a value such as 2 would copy the data without showing the picture.
        if (DataController.IS_EXISTING == 1) {
            Glide.with(requireActivity()).load(DataController.EXISTING_DATA?.guardianInfoResult?.nidfront)
                .into(requireView().findViewById<ImageView>(R.id.iv_id_card_front))
            requireView().findViewById<Button>(R.id.takesnap_btn).text = "Retake Snap"
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.takesnap_btn -> {
                takeFrontPic()
            }
            R.id.skip_btn -> {
                showdialog()
            }
            R.id.gNidFrontNextBtn -> {
                Log.d(TAG, "front")
                val nid = ShebaPrefs.getString("NID", "")
                Log.d(TAG, "nid: $nid")
                // Three outcomes: scanned goes to the back side; not scanned with existing data
                // copies it and skips to the signature screen; otherwise the user is asked to scan
                // first.
                if(!hasFrontSideScanned) {
                    if(DataController.IS_EXISTING!=0) {
                        setGuardianData()
                    } else {
                        showToast("Please scan nid card front side first.")
                    }
                } else {
                    gotoNext()
                }

            }
            R.id.gNidFrontBackBtn -> {
                requireActivity().onBackPressed()
            }
            else -> {
            }
        }
    }

    /**
     * Skipping the guardian ID still lets the user continue: Confirm goes straight to the
     * signature screen, while Cancel only closes the dialog and leaves this screen as it was.
     */
    private fun showdialog() {
        dialog2 = CustomDialog2(
            requireActivity(), object : DialogListener {
                override fun onPositiveButtonClicked() {
                    navController.navigate(R.id.action_gurdianNidFrontFragment_to_takeSignatureFragment)
                }

                override fun onNegativeButtonClicked() {
                    dialog2?.dismiss()
                }
            },
            "Attention!",
            "Please, upload your guardian's National ID Card within Five(5) days to complete your journey.",
            "Confirm",
            "Cancel"
        )
        dialog2?.show()
    }

    /**
     * Copies each guardian field one by one from the stored record into the shared face response
     * model. If EXISTING_DATA or its guardian part is null, every field is set to null rather than
     * being left unchanged. The back-side screen is then bypassed.
     */
    private fun setGuardianData() {
        val guardianInfo = DataController.EXISTING_DATA?.guardianInfoResult
        DataController.getmFaceResponseModel().result.guardianInfo.presentaddress =
            guardianInfo?.presentaddress
        DataController.getmFaceResponseModel().result.guardianInfo.msisdn = guardianInfo?.msisdn
        DataController.getmFaceResponseModel().result.guardianInfo.relation =
            guardianInfo?.relation
        DataController.getmFaceResponseModel().result.guardianInfo.namebn = guardianInfo?.namebn
        DataController.getmFaceResponseModel().result.guardianInfo.name = guardianInfo?.name
        DataController.getmFaceResponseModel().result.guardianInfo.dob = guardianInfo?.dob
        DataController.getmFaceResponseModel().result.guardianInfo.bloodgroup =
            guardianInfo?.bloodgroup
        DataController.getmFaceResponseModel().result.guardianInfo.fathername =
            guardianInfo?.fathername
        DataController.getmFaceResponseModel().result.guardianInfo.mothername =
            guardianInfo?.mothername
        DataController.getmFaceResponseModel().result.guardianInfo.gender = guardianInfo?.gender
        DataController.getmFaceResponseModel().result.guardianInfo.status = guardianInfo?.status
        DataController.getmFaceResponseModel().result.guardianInfo.nid = guardianInfo?.nid
        DataController.getmFaceResponseModel().result.guardianInfo.permanentaddress =
            guardianInfo?.permanentaddress
        navController.navigate(R.id.action_gurdianNidFrontFragment_to_takeSignatureFragment)
    }


    fun takeFrontPic() {
        // 1 requests the front side of the ID card
        IDCardCamera.create(this)
            .openCamera(1)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 17 is the result code the ID card camera returns with a captured image
        if (resultCode == 17) {
            // The path is read before the result is checked further; the progress dialog is shown
            // first, and the image is decoded only when the path is non-empty and the request was
            // for the front side.
            val imagePath = IDCardCamera.getImagePath(data)
            Log.d(TAG, "path: " + imagePath)
            showProgressDialog()
            if (!TextUtils.isEmpty(imagePath)) {
                if (requestCode == 1) {
                    val bitmap = BitmapFactory.decodeFile(imagePath)
                    requireView().findViewById<ImageView>(R.id.iv_id_card_front)
                        .setImageBitmap(bitmap)
                    // The same bitmap is shown on screen and then passed on for upload, so the
                    // user sees the image that is sent.
                    sendImagetoServer(bitmap)
                }
            }
        }
    }

    /**
     * The upload body is the shared NidBodyModel singleton, so the MSISDN and image set here
     * overwrite whatever an earlier upload left in it. The call runs asynchronously and its
     * callbacks report back on the main thread.
     */
    private fun sendImagetoServer(bitmap: Bitmap) {
        showProgressDialog()
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 does not change the output; the whole image
        // is sent at full size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        // Base64.DEFAULT inserts line breaks into the encoded text, and those breaks are part of
        // the string that is sent.
        val imagestring = Base64.encodeToString(byteArray, Base64.DEFAULT)
        val apiInterface =
            RetrofitClientInstance.getApiService()
        NidBodyModel.getInstance().setmMSISDN(DataController.MSISDN)
        NidBodyModel.getInstance().setmImage(imagestring)
        Log.d(TAG, " msisdn: " + NidBodyModel.getInstance().getmMSISDN())
        val call = apiInterface.sendGuardianNIDImageNIDFront(NidBodyModel.getInstance())
        call.enqueue(object : Callback<NIDResponseModel> {
            override fun onFailure(call: Call<NIDResponseModel>, t: Throwable) {
                // A network failure closes the progress dialog and shows a message.
                // hasFrontSideScanned stays false.
                dismissProgressDialog()
                showToast("Cannot upload NID image, Please check your connection and try again.")
            }

            override fun onResponse(
                call: Call<NIDResponseModel>,
                response: Response<NIDResponseModel>
            ) {
                try {
                    // Every !! here throws when the body, the success flag, the result, the NID or
                    // the date of birth is null; the catch below turns any such case into the
                    // extraction error message.
                    if (response.body()!!.mIsSuccessful!!) {
                        // The extracted NID and date of birth go to the confirmation dialog, and
                        // nothing is recorded until its success callback runs.
                        showGurdianNidDialog(response.body()!!.getmResult()?.nid!!, response.body()!!.getmResult()?.dob!!, object: OnNIDSuccessListener{
                            override fun onNIDSuccess() {
                                hasFrontSideScanned = true;
                                gotoNext()
                            }
                        })
                    } else {
                        // Only the first English error message from the response is shown; an
                        // empty error list throws and ends up in the catch below.
                        showToast(response.body()!!.mErrorMessages[0].messageEN)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    showToast("Cannot extract NID number, Please try again.")
                    Log.i("TAZ", exception.printStackTrace().toString())
                }
                // Runs after the success, failure and exception paths alike, so the progress
                // dialog closes whatever the response held.
                dismissProgressDialog()
            }
        })
    }

    /**
     * Shared by the Next button and the confirmation callback, so both lead to the same back-side
     * screen.
     */
    fun gotoNext() {
        navController.navigate(R.id.action_gurdianNidFrontFragment_to_gurdianNIDBackSideFragment)
    }
}
