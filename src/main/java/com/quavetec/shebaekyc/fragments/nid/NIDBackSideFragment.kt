/*
 * Captures a photo of the back of an NID card, previews it and uploads it before the user can move
 * on to face confirmation. The snap button opens IDCardCamera with request code 2.
 * onActivityResult decodes the saved image, shows it and passes it to sendImagetoServer. That
 * method PNG-encodes the image, Base64-encodes it and posts it with the MSISDN. A successful reply
 * sets hasBackSideSent and navigates forward. The Next button checks the same flag, so it only
 * navigates once an upload has succeeded.
 */
package com.quavetec.shebaekyc.fragments.nid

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
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.data.nid.NIDResponseModel
import com.quavetec.shebaekyc.data.nid.NidBodyModel
import com.quavetec.shebaekyc.fragments.BaseFragment
import com.quavetec.shebaekyc.idcardcamera.camera.IDCardCamera
import com.quavetec.shebaekyc.networking.retrofit.RetrofitClientInstance
import com.quavetec.shebaekyc.widget.DialogListener
import android.widget.ImageView
import android.widget.TextView
import java.io.ByteArrayOutputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NIDBackSideFragment : BaseFragment(), View.OnClickListener {
    private lateinit var navController: NavController
    /**
     * Only set to true in the upload's success branch and never reset here, so after one accepted
     * upload Next always navigates.
     */
    private var hasBackSideSent = false
    private val TAG = "NidBackFragment"

    override fun getLogoutButton(): View {
        return view!!.findViewById(R.id.logout_btn)
    }
    override fun getBackButton(): View {
        return view!!.findViewById(R.id.back_top_btn)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_nidback_side, container, false)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<TextView>(R.id.tv_title).text = getString(R.string.nid_card_photo)

        // navController is lateinit, so it must be assigned here before gotoNext can run; reading
        // it earlier would throw.
        navController = Navigation.findNavController(view)

        this.view!!.findViewById<View>(R.id.takesnap_btn).setOnClickListener(this)
        this.view!!.findViewById<View>(R.id.next_btn).setOnClickListener(this)
        this.view!!.findViewById<View>(R.id.back_btn).setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.takesnap_btn -> {
                Log.d(TAG, "robin-> R.id.takesnap_btn -> ")
                takeBackPic()
            }
            R.id.next_btn -> {

                Log.d(TAG, "robin-> next")

                // Blocks navigation until the server has reported success for a back-side image.
                if (!hasBackSideSent) {
                    showToast("Please scan nid card back side first.")
                } else {
                    gotoNext()
                }

            }
            R.id.back_btn -> {
                Log.d(TAG, "robin-> next")

                activity!!.onBackPressed()
            }
        }
    }

    private fun gotoNext() {
        // Also called directly from the upload success callback, so an accepted upload moves on
        // without a Next tap.
        navController.navigate(R.id.action_NIDBackSideFragment2_to_faceConfirmationFragment)
    }

    fun takeBackPic() {

        val idCardCamera = IDCardCamera.create(this)
        // The 2 passed here is the request code that onActivityResult checks before handling the
        // image.
        idCardCamera.openCamera(2)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result code 17 with a non-empty image path and request code 2 leads to an upload;
        // any other result is ignored.
        if (resultCode == 17) {
            val imagePath = IDCardCamera.getImagePath(data)
            showProgressDialog()
            if (!TextUtils.isEmpty(imagePath)) {
                if (requestCode == 2) {
                    // Decodes the file at full size, and the same bitmap is both previewed and
                    // uploaded.
                    val bitmapFront = BitmapFactory.decodeFile(imagePath)

                    view!!.findViewById<ImageView>(R.id.iv_id_card_front).setImageBitmap(bitmapFront)
                    sendImagetoServer(bitmapFront)
                }
            }
        }
    }

    private fun sendImagetoServer(bitmap: Bitmap) {
        showProgressDialog()
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality value of 100 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)

        val imageInByteArray: ByteArray = baos.toByteArray()
        // Base64.DEFAULT inserts line breaks into the output, and these are sent as part of the
        // image string.
        val encode = Base64.encodeToString(imageInByteArray, Base64.DEFAULT)
        var apiService = RetrofitClientInstance.getApiService()

        // Fills the object from NidBodyModel.getInstance() with the MSISDN and image, and that
        // object is the request body passed to sendNIDBack.
        NidBodyModel.getInstance().setmMSISDN(DataController.MSISDN)
        NidBodyModel.getInstance().setmImage(encode)

        Log.d(TAG, " msisdn: 2${NidBodyModel.getInstance().getmMSISDN()}")

        val call: Call<NIDResponseModel?> = apiService.sendNIDBack(NidBodyModel.getInstance())
        call.enqueue(object : Callback<NIDResponseModel?> {
            override fun onResponse(call: Call<NIDResponseModel?>, response: Response<NIDResponseModel?>?) {

                dismissProgressDialog()
                try {
                    // A null response or body throws here and is caught below, giving the same
                    // generic message as a network failure.
                    val mIsSuccessful = response!!.body()!!.mIsSuccessful
                    if (mIsSuccessful) {
                        hasBackSideSent = true

                        showToast("Success")
                        gotoNext()
                    } else {
                        showToast("Failed")
                    }
                } catch (e: Exception) {
                    showToast("Something went wrong. try again.")

                }


            }

            // Transport or conversion failures leave hasBackSideSent unchanged, so the user must
            // scan again.
            override fun onFailure(call: Call<NIDResponseModel?>, t: Throwable) {
                dismissProgressDialog()
                showToast("Something went wrong. try again.")
            }
        })
    }

    override fun getDialogListener(): DialogListener? {
        return null
    }
}
