/*
 * Guardian ID card back-side capture screen: the snap button opens the ID card camera, and
 * onActivityResult decodes the returned picture, shows it and uploads it as Base64 PNG text. The
 * upload reuses the NidBodyModel singleton, filled with the MSISDN and request id held in
 * DataController. On a successful reply the guardianInfo it returns is copied into the face result
 * already stored in DataController, hasBackSideSent is set and the screen moves on to the guardian
 * form. Until that happens, the Next button only shows a toast.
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
import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.data.nid.NIDBackResponseModel
import com.quavetec.shebaekyc.data.nid.NidBodyModel
import com.quavetec.shebaekyc.fragments.BaseFragment
import com.quavetec.shebaekyc.idcardcamera.camera.IDCardCamera
import com.quavetec.shebaekyc.networking.retrofit.RetrofitClientInstance
import com.quavetec.shebaekyc.widget.DialogListener
import java.io.ByteArrayOutputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GurdianNIDBackSideFragment : BaseFragment(), View.OnClickListener {

    private lateinit var navController: NavController
    private val TAG = "NidBackFragment"
    /**
     * Plain field that starts false in each new fragment instance; it is set true in the upload
     * callback, and only when the server reports success.
     */
    private var hasBackSideSent = false

    override fun getLogoutButton(): View? {
        return requireView().findViewById<View>(R.id.logout_btn) as ImageView
    }

    override fun getBackButton(): View? {
        return requireView().findViewById<View>(R.id.back_top_btn) as ImageView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gurdian_nidback_side, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.guardian_nid_photo)

        navController = Navigation.findNavController(view)

        requireView().findViewById<Button>(R.id.takesnap_btn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.gNidBackNextBtn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.gNidBackBackBtn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v!!.id)
        {
            R.id.takesnap_btn -> {
                Log.d(TAG, "tomas-> R.id.takesnap_btn -> ")
                takeBackPic()
            }
            R.id.gNidBackNextBtn -> {
                Log.d(TAG, "tomas-> next")

                // Pressing Next before a successful upload shows a toast and stays on this screen.
                if(!hasBackSideSent){
                    showToast("Please scan nid card back side first.")
                    return
                }

                gotoNext()
            }
            R.id.gNidBackBackBtn -> {
                Log.d(TAG, "tomas-> next")
                activity!!.onBackPressed()
            }
        }
    }

    override fun getDialogListener(): DialogListener? {
        return null
    }

    private fun gotoNext() {
        navController.navigate(R.id.action_gurdianNIDBackSideFragment_to_gurdianNIDFormFragment)
    }

    fun takeBackPic() {
        // 2 is the request code for the card's back side
        IDCardCamera.create(this).openCamera(2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 17 is the result code the ID card camera returns with a picture
        if (resultCode != 17) {
            return
        }
        val imagePath = IDCardCamera.getImagePath(data)

        showProgressDialog()

        // The progress dialog is already open at this point, so an empty path returns with it
        // still showing.
        if (TextUtils.isEmpty(imagePath)) {
            return
        }
        // Request code 2 matches the one passed to openCamera in takeBackPic; any other request
        // code falls through without decoding or uploading.
        when (requestCode) {
            2 -> {
                val bitmap = BitmapFactory.decodeFile(imagePath)
                requireView().findViewById<ImageView>(R.id.iv_id_card_front).setImageBitmap(bitmap)
                sendImagetoServer(bitmap)
            }
        }
    }

    private fun sendImagetoServer(bitmap: Bitmap) {
        showProgressDialog()
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality value of 100 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        // Flag 0 is Base64.DEFAULT, which breaks the output into lines of 76 characters.
        val encodedString = Base64.encodeToString(byteArray, 0)

        val service = RetrofitClientInstance.getApiService()
        // The same singleton instance is overwritten on every upload and then serialized as the
        // request body, so its three fields must be set before the call is built.
        NidBodyModel.getInstance().setmMSISDN(DataController.MSISDN)
        NidBodyModel.getInstance().setmImage(encodedString)
        NidBodyModel.getInstance().setREQUEST_ID(DataController.TOKEN_BODY.getREQUESTID())
        Log.d(TAG, " msisdn: 2" + NidBodyModel.getInstance().getmMSISDN())
        val call =
            service.sendGuardianNIDBack(NidBodyModel.getInstance())

        call.enqueue(object : Callback<NIDBackResponseModel> {
            // On a network failure the dialog is closed and a message shown. Next stays blocked
            // until a retake uploads successfully.
            override fun onFailure(call: Call<NIDBackResponseModel>, t: Throwable) {
                dismissProgressDialog()
                showToast("Something went wrong. try again.")
            }

            override fun onResponse(
                call: Call<NIDBackResponseModel>,
                response: Response<NIDBackResponseModel>
            ) {
                dismissProgressDialog()
                // A missing body counts as failure; Retrofit gives a null body for non-2xx
                // replies, so those also end in the "Failed" toast.
                if (response.body()?.mIsSuccessful == true) {
                    hasBackSideSent = true
                    // This expects DataController to already hold a face response; if it is null,
                    // the !! throws inside the callback.
                    val mFaceResultLast =
                        DataController.getmFaceResponseModel()!!.result
                    val mBackResult = response.body()!!.getmResult()
                    // After this assignment the stored face result carries the guardian data from
                    // this reply.
                    mFaceResultLast.guardianInfo = mBackResult.guardianInfo

                    showToast("Success")
                    // On success the screen navigates straight to the form, so the user does not
                    // need to press Next.
                    gotoNext()
                } else {
                    showToast("Failed")
                }
            }

        })
    }
}
