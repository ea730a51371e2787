/*
 * Lets the user photograph the front of an NID card, shows the photo, and uploads it to the server
 * so the NID number can be extracted. The snap button opens the camera with request code 1.
 * onActivityResult then decodes the saved file and hands the bitmap to sendImagetoServer. That
 * method fills the shared NidBodyModel singleton with the MSISDN, image and request id from
 * DataController, then enqueues the call. A successful reply opens a dialog with the extracted NID
 * and date of birth, and confirming it sets hasFrontSideScanned and moves on; the next button
 * refuses to move on until that flag is set.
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
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.data.nid.NidBodyModel
import com.quavetec.shebaekyc.data.nid.NidResponseModel2
import com.quavetec.shebaekyc.fragments.BaseFragment
import com.quavetec.shebaekyc.idcardcamera.camera.IDCardCamera
import com.quavetec.shebaekyc.networking.retrofit.RetrofitClientInstance
import com.quavetec.shebaekyc.others.ShebaPrefs
import com.quavetec.shebaekyc.widget.DialogListener
import java.io.ByteArrayOutputStream
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NidFrontFragment :BaseFragment(),View.OnClickListener {

    private lateinit var navController: NavController

    /**
     * Set to true only from the NID dialog's confirm callback; the next button checks it, and
     * onViewCreated clears it, so a recreated view needs a fresh scan.
     */
    var hasFrontSideScanned = false

    private val TAG : String = "NidFrontFragment"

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
        return inflater.inflate(R.layout.fragment_nid_front, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.nid_card_photo)

        // Overwrites any NID stored by an earlier scan so it is not carried forward; a value is
        // stored again only after a successful extraction.
        ShebaPrefs.putString("NID", "")
        hasFrontSideScanned = false



        navController = Navigation.findNavController(view)
        requireView().findViewById<Button>(R.id.takesnap_btn).setOnClickListener(this)

        requireView().findViewById<Button>(R.id.next_btn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.back_btn).setOnClickListener(this)
    }




    override fun onClick(v: View?) {
        when(v!!.id){

            R.id.takesnap_btn -> {
                takeFrontPic()
            }

            R.id.next_btn -> {
                Log.d(TAG, "front")

                if(!hasFrontSideScanned){
                    showToast("Please scan nid card front side first.")
                }else{
                    gotoNext()
                }
            }
            R.id.back_btn->{
                activity!!.onBackPressed()

            }

        }
    }

    /**
     * When DataController.IS_EXISTING is non-zero, the back-side step is skipped and the flow goes
     * straight to face confirmation; otherwise it continues to the back-side fragment.
     */
    fun gotoNext(){
        if (DataController.IS_EXISTING!=0) navController.navigate(R.id.action_nidFrontFragment2_to_faceConfirmationFragment)
        else navController.navigate(R.id.action_nidFrontFragment2_to_NIDBackSideFragment2)
    }

      fun takeFrontPic() {
          // Request code 1 is matched in onActivityResult to route the returned image to the
          // front-side handling.
          IDCardCamera.create(this).openCamera(1);

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only camera result code 17 is handled; any other result code is ignored.
        if (resultCode == 17) {
            val path: String? = IDCardCamera.getImagePath(data);

              Log.d(TAG, "path: $path")

             showProgressDialog()


            if (!TextUtils.isEmpty(path)) {

                if (requestCode == 1) // nid front side
                {

                    val bitmap = BitmapFactory.decodeFile(path)

                    requireView().findViewById<ImageView>(R.id.iv_id_card_front).setImageBitmap(bitmap)

                    sendImagetoServer(bitmap)


                }
            }
        }
    }

    private fun sendImagetoServer(bitmap: Bitmap) {

        showProgressDialog()

        var outputStream = ByteArrayOutputStream()

        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);

      val imageBytes = outputStream.toByteArray();

        // Base64.DEFAULT wraps the output with line breaks every 76 characters, so the encoded
        // string is multi-line.
        val encoded = Base64.encodeToString(imageBytes,Base64.DEFAULT )

        var apiService =RetrofitClientInstance.getApiService()

        // The request body is a singleton shared with the nominee back-side upload, so these
        // setters overwrite whatever fields an earlier upload left there.
        NidBodyModel.getInstance().setmMSISDN(DataController.MSISDN)
        NidBodyModel.getInstance().setmImage(encoded)
        NidBodyModel.getInstance().setREQUEST_ID(DataController.TOKEN_BODY.getREQUESTID())

        Log.d(TAG, " msisdn: " +NidBodyModel.getInstance().getmMSISDN());

        apiService.sendNIDFront(NidBodyModel.getInstance()).enqueue(object  : Callback<NidResponseModel2>
        {
            override fun onFailure(call: Call<NidResponseModel2>, t: Throwable) {
                dismissProgressDialog();
                showToast("Cannot extract NID number, please try again.")
            }

            override fun onResponse(
                call: Call<NidResponseModel2>,
                response: Response<NidResponseModel2>?
            ) {

                try {
                    // Each !! throws if the body, success flag, nid or dob is missing; the catch
                    // below turns any such exception into the generic retry toast.
                    if(response!!.body()!!.isSuccessful!!)
                    {
                        // The confirm callback, not this response, sets hasFrontSideScanned and
                        // navigates, so the user must accept the extracted number before moving
                        // on.
                        showNidDialog(response.body()!!.result?.nid!!, response.body()!!.result?.dob!!,object : OnNIDSuccessListener{
                            override fun onNIDSuccess() {
                                hasFrontSideScanned = true
                                gotoNext()
                            }
                        });

                        // Prefills the dialog's NID field with the extracted number and saves that
                        // number under the "NID" key.
                        mNidDialog.getNidEditText().setText(response.body()!!.result?.nid)

                        ShebaPrefs.putString("NID", response.body()!!.result?.nid);

                    }
                    else
                    {
                        // Only the English text of the first error message is shown; an empty list
                        // or null text throws and lands in the catch.
                        showToast(response.body()!!.errorMessages2?.get(0)?.messageEN!!);
                    }

                }

                catch (e :Exception){
                    e.printStackTrace()
                    showToast("Cannot extract NID number, please try again.")

                    e.printStackTrace()
                    Log.i("TAZ", Unit.toString())
                }


                // Runs after the success branch, the error branch and the catch alike, so the
                // progress dialog is dismissed on every path through onResponse.
                dismissProgressDialog();

            }

        })

    }

    override fun getDialogListener(): DialogListener? {
        return null
    }

}
