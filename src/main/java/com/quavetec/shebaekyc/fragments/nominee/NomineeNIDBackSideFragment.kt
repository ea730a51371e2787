/*
 * Captures the back side of a nominee's NID card, uploads it, and stores the nominee details the
 * server returns. The snap button opens the camera with request code 2. onActivityResult decodes
 * the saved image and shows it, then sendImagetoServer encodes it as Base64 PNG into the shared
 * NidBodyModel singleton and enqueues the call. A successful HTTP reply copies the returned
 * nominee info into DataController's face response model, sets hasBackSideSent and navigates to
 * the nominee NID form at once; the next button reaches the same form but only once that flag is
 * set.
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

class NomineeNIDBackSideFragment :BaseFragment(),View.OnClickListener{

    private lateinit var navController: NavController

    /**
     * Set only after a successful upload; onViewCreated does not reset it, so it lasts as long as
     * this fragment instance.
     */
    private var hasBackSideSent = false

    private val TAG : String = "NidBackFragment"

    override fun getLogoutButton(): View? {
        return requireView().findViewById<ImageView>(R.id.logout_btn)
    }

    override fun getBackButton(): View? {
        return requireView().findViewById<ImageView>(R.id.back_top_btn)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_nominee_nidback_side, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.nominee_nid_photo)

        navController = Navigation.findNavController(view)
        requireView().findViewById<Button>(R.id.takesnap_btn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.nNidBackNextBtn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.nNidBackBackBtn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v!!.id){

            R.id.takesnap_btn -> {
                Log.d(TAG, "dev-> R.id.takesnap_btn -> ");
                takeBackPic()
            }
            R.id.nNidBackNextBtn -> {

                Log.d(TAG, "dev-> next")

                if(!hasBackSideSent){

                    showToast("Please scan nid card back side first.")
                }else{

                    gotoNext()
                }
            }
            R.id.nNidBackBackBtn->{
                activity!!.onBackPressed()

            }

        }
    }

    private fun gotoNext(){
        navController.navigate(R.id.action_nomineeNIDBackSideFragment_to_nomineeNIDFormFragment)
    }



    fun takeBackPic() {
        // Request code 2 is the value onActivityResult checks before treating the image as the
        // back side.
        IDCardCamera.create(this).openCamera(2);

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only camera result code 17 is handled; any other result code is ignored.
        if (resultCode == 17) {
            val path: String? = IDCardCamera.getImagePath(data);

            showProgressDialog()


            if (!TextUtils.isEmpty(path)) {

                if (requestCode == 2) // nid back side
                {

                    val bitmap = BitmapFactory.decodeFile(path)

                    // The preview reuses the iv_id_card_front view id from this layout even though
                    // it shows the back side.
                    requireView().findViewById<ImageView>(R.id.iv_id_card_front).setImageBitmap(bitmap)

                    sendImagetoServer(bitmap)


                }
            }
        }
    }

    private fun sendImagetoServer(bitmap: Bitmap) {

        showProgressDialog()

        var outputStream = ByteArrayOutputStream()

        bitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);

        val imageBytes = outputStream.toByteArray();

        val encoded = Base64.encodeToString(imageBytes,Base64.DEFAULT )

        var apiService =RetrofitClientInstance.getApiService()

        // These setters overwrite the fields NidFrontFragment put into the same singleton, so the
        // body sent here carries this image.
        NidBodyModel.getInstance().setmMSISDN(DataController.MSISDN)
        NidBodyModel.getInstance().setmImage(encoded)
        NidBodyModel.getInstance().setREQUEST_ID(DataController.TOKEN_BODY.getREQUESTID())

        Log.d(TAG, " msisdn: 2" +NidBodyModel.getInstance().getmMSISDN());

        apiService.sendNomineeNIDBack(NidBodyModel.getInstance()).enqueue(object  : Callback<NIDBackResponseModel>
        {
            override fun onFailure(call: Call<NIDBackResponseModel>, t: Throwable) {
                dismissProgressDialog();
                Log.d(TAG, "dev-> upload failed: " + t.message)
                showToast("Failed. Please try again.")
            }

            override fun onResponse(
                call: Call<NIDBackResponseModel>,
                response: Response<NIDBackResponseModel>?
            ) {

                dismissProgressDialog();

                // Success here means only the HTTP status; unlike the front-side flow, no flag in
                // the body is checked, and a null body throws at the !! below.
                if(response!!.isSuccessful){

                    // Replaces any earlier nominee info in the result held by DataController's
                    // face response model with the value just returned.
                    DataController.getmFaceResponseModel().result.nomineeInfo = response.body()!!.getmResult().nomineeInfo

                    hasBackSideSent = true

                    showToast("Success")
                    // Navigation follows success immediately, so the next button matters only when
                    // the user comes back to this screen after a successful upload.
                    gotoNext()
                }else{
                    // Non-2xx replies show a generic toast; the error body is not read and
                    // hasBackSideSent stays unchanged.
                    showToast("Failed")
                }
            }

        })

    }

    override fun getDialogListener(): DialogListener? {
        return null
    }

}
