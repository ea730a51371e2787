package com.quavetec.shebaekyc.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.face.Face
import com.google.android.gms.vision.face.FaceDetector
import com.google.android.gms.vision.face.LargestFaceFocusingProcessor
import com.google.android.material.snackbar.Snackbar
import com.quavetec.shebaekyc.R
import com.quavetec.shebaekyc.data.DataController
import com.quavetec.shebaekyc.data.face2.FaceResultModel2
import com.quavetec.shebaekyc.data.nid.NidBodyModel
import com.quavetec.shebaekyc.networking.retrofit.RetrofitClientInstance
import com.quavetec.shebaekyc.vision.BlinkDataController
import com.quavetec.shebaekyc.vision.BlinkDetectedListener
import com.quavetec.shebaekyc.vision.CameraSourcePreview
import com.quavetec.shebaekyc.vision.FaceState
import com.quavetec.shebaekyc.vision.FaceTracker
import com.quavetec.shebaekyc.vision.GraphicOverlay
import com.quavetec.shebaekyc.widget.DialogListener

import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.URLConnection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TakePhotoWithBlinkFragment : BaseFragment(), View.OnClickListener, BlinkDetectedListener {
    private var mCameraSource: CameraSource? = null
    private var isInProgress = false
    private var tvSate: TextView? = null
    private val RC_HANDLE_GMS = 9001
    private lateinit var navController: NavController
    // permission request codes need to be < 256
    private val RC_HANDLE_CAMERA_PERM = 2
    // whether the front-facing camera is used
    private var mIsFrontFacing = true
    private val lock = Any()

    internal var STATE = arrayOf("1. Turn your face right.","2. Turn your face left.", "3. Blink both Eyes")

    override fun onBothEyesBlinked() {

    }

    override fun getDialogListener(): DialogListener {
        return object : DialogListener {
            override fun onPositiveButtonClicked() {
                navController.navigate(R.id.action_takePhotoWithBlinkFragment_to_NIDFormFragment)
            }

            override fun onNegativeButtonClicked() {}
        }
    }

    override fun getLogoutButton(): View? {
        return requireView().findViewById(R.id.logout_btn)
    }

    override fun getBackButton(): View? {
        return requireView().findViewById(R.id.back_top_btn)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_take_photo_with_blink, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        requireView().findViewById<TextView>(R.id.tv_title).setText("Take Your Photo")

        requireView().findViewById<LinearLayout>(R.id.take_photo_button)
            .setOnClickListener(this)
        requireView().findViewById<Button>(R.id.confirm_btn).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.back_btn).setOnClickListener(this)


        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        val rc =
            ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource()
        } else {
            requestCameraPermission()
        }
    }

    private val TAG = "TakePhotoWithBlink"
    private fun requestCameraPermission() {
        Log.w(TAG, "Camera permission is not granted. Requesting permission")
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // A false result here means either a first request or "don't ask again", so the system
        // request is made directly. Otherwise an indefinite Snackbar stays up until OK re-requests
        // the permission.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            requestPermissions(permissions, RC_HANDLE_CAMERA_PERM)
            return
        }
        val listener = View.OnClickListener {
            requestPermissions(
                permissions,
                RC_HANDLE_CAMERA_PERM
            )
        }
        Snackbar.make(
            requireView().findViewById<GraphicOverlay>(R.id.faceOverlay),
            "You have  no camera permission",
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction("OK", listener)
            .show()
    }

    /**
     * Only back_btn is acted on. Photo capture is driven by onFaceStateChanged, not by a click.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.back_btn) {
            Log.d(TAG, "alex-> next")
            activity!!.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        startCameraSource()
    }

    override fun onPause() {
        super.onPause()
        // Only the preview is stopped here. The CameraSource itself is kept for restart in
        // onResume and is released in onDestroy.
        val mPreview = requireView().findViewById<CameraSourcePreview>(R.id.preview)
        mPreview.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keep-screen-on flag lives on the activity window. Without clearing it here, it would
        // outlast this fragment.
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (mCameraSource != null) {
            mCameraSource!!.release()
        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on [.requestPermissions].
     *
     * **Note:** It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     *
     * @param requestCode  The request code passed in [.requestPermissions].
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * which is either [PackageManager.PERMISSION_GRANTED]
     * or [PackageManager.PERMISSION_DENIED]. Never null.
     * @see .requestPermissions
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(
                TAG,
                "Got unexpected permission result: $requestCode"
            )
            super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
            return
        }
        // An empty result array, meaning the interaction was interrupted, is treated like a
        // denial. Denial finishes the whole activity once OK is tapped.
        if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(
                TAG,
                "Camera permission granted - initialize the camera source"
            )
            // we have permission, so create the camerasource
            createCameraSource()
            return
        }
        Log.e(
            TAG, "Permission not granted: results len = " + grantResults.size +
                    " Result code = " + if (grantResults.size > 0) grantResults[0] else "(empty)"
        )
        val listener =
            DialogInterface.OnClickListener { dialog, id -> activity!!.finish() }
        val builder = AlertDialog.Builder(
            activity!!
        )
        builder.setTitle("Customer Onboarding App")
            .setMessage(getString(R.string.no_camera_permission))
            .setPositiveButton(getString(R.string.ok), listener)
            .show()
    }

    /**
     * Creates the face detector and associated processing pipeline to support either front facing
     * mode or rear facing mode.  Checks if the detector is ready to use, and displays a low storage
     * warning if there was insufficient storage to download the face model.
     */
    private fun createFaceDetector(context: Context): FaceDetector {
        // For both front facing and rear facing modes, the detector is initialized to do landmark
        // detection (to find the eyes, for blink detection), classification (to determine if the
        // eyes are open for blink detection), and fast mode (to enhance face tracking speed at the
        // expense of accuracy).
        val detector = FaceDetector.Builder(context)
            .setLandmarkType(FaceDetector.ALL_LANDMARKS)
            .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
            .setTrackingEnabled(true)
            .setMode(FaceDetector.FAST_MODE)
            .setProminentFaceOnly(mIsFrontFacing)
            .setMinFaceSize(if (mIsFrontFacing) 0.35f else 0.15f)
            .build()

        /*
         * Building the face detector is an asynchronous operation (when dependencies are downloaded).
         * CameraSource will still call receiveDetections() while the detector is still being built,
         * but the detector will indicate that it is not yet operational and it will not return any
         * faces.
         */
        val processor: Detector.Processor<Face?>
        // Only the front-facing tracker gets this fragment as its listener. Rear-facing trackers
        // get null, so onFaceStateChanged and onBothEyesBlinked are never called from that mode.
        if (mIsFrontFacing) {
            // For front facing mode, a single tracker instance is used with an associated focusing
            // processor.  This configuration ensures that the largest face is the one that is
            // detected.
            val faceTracker =
                FaceTracker(requireView().findViewById(R.id.faceOverlay), this, activity!!)
            processor = LargestFaceFocusingProcessor.Builder(detector, faceTracker).build()

        } else {
            // For rear facing mode, a factory is used to create per-face tracker instances.  A
            // tracker is created for each face and is maintained as long as the same face is
            // visible.  Two or more faces can be tracked independently at the same time, but
            // blink detection is not supported in this mode.
            val factory = object : MultiProcessor.Factory<Face?> {
                override fun create(face: Face?): FaceTracker {
                    return FaceTracker(
                        requireView().findViewById(R.id.faceOverlay),
                        null,
                        activity!!
                    )
                }
            }
            processor = MultiProcessor.Builder(factory).build()
        }
        detector.setProcessor(processor)

        // Check for low storage.  If there is low storage, the native library will not be
        // downloaded, so detection will not become operational.
        if (!detector.isOperational) {
            Log.w(TAG, "Face detector dependencies are not yet available.")

            val lowstorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            // Registering a null receiver only returns the current sticky broadcast. A non-null
            // result means the low-storage state is active now.
            val hasLowStorage = activity!!.registerReceiver(null, lowstorageFilter) != null
            if (hasLowStorage) {
                Toast.makeText(activity, "Low storage", Toast.LENGTH_LONG).show()
            }
        }
        return detector
    }

    /**
     * Creates the face detector and the camera.
     */
    private fun createCameraSource() {
        // Release any source left from an earlier view before building a new one.
        mCameraSource?.release()
        // Initialize the detector for face tracking and blink detection.
        val detector = createFaceDetector(activity!!.applicationContext)

        // Create the mCameraSource using the camera facing preference specified above.  Also set
        // the requested frame rate, and have the auto focus mode enabled, in order to improve
        // accuracy of blink detection.
        val facing =
            if (mIsFrontFacing) CameraSource.CAMERA_FACING_FRONT else CameraSource.CAMERA_FACING_BACK
        mCameraSource = CameraSource.Builder(activity, detector)
            .setFacing(facing)
            .setRequestedPreviewSize(320, 240)
            .setRequestedFps(60.0f)
            .setAutoFocusEnabled(true)
            .build()
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    private fun startCameraSource() {
        // check that the device has play services available.
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            activity!!.applicationContext
        )
        // The error dialog does not stop startup. The camera is still started below whatever the
        // Play services result is.
        if (code != ConnectionResult.SUCCESS) {
            val dlg = GoogleApiAvailability.getInstance().getErrorDialog(activity!!, code, RC_HANDLE_GMS)
            dlg!!.show()
        }
        // mCameraSource is null until the camera permission has been granted, or after a failed
        // start below. In that case nothing is started.
        if (mCameraSource != null) {
            try {
                val mPreview = requireView().findViewById<CameraSourcePreview>(R.id.preview)
                mPreview.start(mCameraSource!!, requireView().findViewById(R.id.faceOverlay))
            } catch (e: IOException) {
                Log.e(
                    TAG,
                    "Unable to start camera source.",
                    e
                )
                // Releasing and clearing the source after a failed start makes later onResume
                // calls skip starting it.
                mCameraSource!!.release()
                mCameraSource = null
            }
        }
    }

    /**
     * Initiates capture of a picture, which will be delivered to the callback when ready (but
     * which won't block).
     */
    private fun capturImageFromCamerasource(){
        // The progress dialog is shown before the null check, so it is already visible when no
        // camera source exists.
        faceProgressDialog.show()
        faceProgressDialog.getTitleTv().setText("VERIFICATION")
        faceProgressDialog.getMessageTv().setText("YOUR FACE RECOGNITION\n IS IN PROGRESS...")
        Log.d(TAG, "alex--> capturImageFromCamerasource")
        if (mCameraSource == null) {
            Log.d(TAG, "alex--> if(mCameraSource == null)")
            return
        }
        try {
            // The lock makes takePicture calls from this fragment run one at a time. It covers
            // only issuing the request: the picture callback runs later, outside the lock and
            // outside this try block.
            synchronized(lock) {
                mCameraSource!!.takePicture(
                    CameraSource.ShutterCallback {

                    },
                    CameraSource.PictureCallback { bytes ->

                        Log.d(TAG, "alex--> onPictureTaken: " + bytes.size)
                        val imageView = ImageView(activity!!)
                        sendImagetoServer(bytes)
                        val guessedContentType =
                            URLConnection.guessContentTypeFromStream(
                                ByteArrayInputStream(
                                    bytes
                                )
                            )
                        Log.d(TAG, " contentType: $guessedContentType")
                        // If the bytes cannot be decoded, decodeByteArray returns null. The
                        // assignment to the non-null Bitmap in getBitmapFromByte then throws.
                        BlinkDataController.setCapturedBitmap(getBitmapFromByte(bytes))
                    })
            }


        } catch (e: Exception) {
            e.printStackTrace()
            isInProgress = false
            faceProgressDialog.dismiss()
        }
    }

    private fun getBitmapFromByte(bytes: ByteArray): Bitmap {
        val options = BitmapFactory.Options()
        options.inMutable = true
        val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size,options)
        return bitmap
    }

    /**
     * Only the first face-state change starts a capture. isInProgress stays true until the user
     * taps OK in the result dialog, or until onResponse throws. Further state changes are ignored
     * while a verification is pending.
     */
    override fun onFaceStateChanged(faceState: FaceState) {
        if (!isInProgress){
            isInProgress = true
            capturImageFromCamerasource()
        }

    }

    private fun resetViews(){
        requireView().findViewById<TextView>(R.id.tv_face_state).setText("TURN YOUR FACE RIGHT")
    }

    /**
     * Scales the longer side down to maxLength and keeps the aspect ratio. For example, 1280x960
     * with maxLength 640 gives a ratio of 0.75 and a result of 640x480. A square image takes the
     * height branch. The short side is truncated, so 1000x333 at 500 gives 500x166. The source is
     * returned unchanged when its longer side is already within maxLength, or on any exception.
     */
    fun resizeBitmap(source: Bitmap, maxLength: Int): Bitmap {
        try {
            if (source.height >= source.width) {
                if (source.height <= maxLength) { // if image height already smaller than the required height
                    return source
                }

                val aspectRatio = source.width.toDouble() / source.height.toDouble()
                val targetWidth = (maxLength * aspectRatio).toInt()

                return Bitmap.createScaledBitmap(source, targetWidth, maxLength, false)
            } else {
                if (source.width <= maxLength) { // if image width already smaller than the required width
                    return source
                }

                val aspectRatio = source.height.toDouble() / source.width.toDouble()
                val targetHeight = (maxLength * aspectRatio).toInt()

                return Bitmap.createScaledBitmap(source, maxLength, targetHeight, false)
            }
        } catch (e: Exception) {
            return source
        }

    }

    /**
     * Writes into the shared NidBodyModel instance, so these values stay visible to other callers
     * of getInstance. The OK button is hidden until a result or failure arrives, so the dialog
     * cannot be dismissed mid-request. Base64.DEFAULT inserts line breaks into the encoded image.
     */
    private fun sendImagetoServer(bytes: ByteArray) {
        faceProgressDialog.getRelativeLayoutOk().setVisibility(View.GONE)
        val base64String = Base64.encodeToString(bytes, Base64.DEFAULT)
        val service = RetrofitClientInstance.getApiService()
        NidBodyModel.getInstance().setmMSISDN(DataController.MSISDN)
        NidBodyModel.getInstance().setmImage(base64String)
        NidBodyModel.getInstance().setREQUEST_ID(DataController.TOKEN_BODY.getREQUESTID())
        Log.d(TAG, "image_sending base64: "+ NidBodyModel.getInstance().getmMSISDN())
        val call: Call<FaceResultModel2> = service.sendFace(NidBodyModel.getInstance())
        call.enqueue(object : Callback<FaceResultModel2> {
            override fun onFailure(call: Call<FaceResultModel2>, t: Throwable) {
                faceProgressDialog.getRelativeLayoutOk().setVisibility(View.VISIBLE)
                faceProgressDialog.getMessageTv().setText(java.lang.String.valueOf(t))
                faceProgressDialog.getTitleTv().setText("FAILED")
                faceProgressDialog.getMessageTv().setText("SOMETHING WRONG,TRY AGAIN.")
                faceProgressDialog.getRelativeLayoutOk()
                    .setOnClickListener(View.OnClickListener {
                        isInProgress = false;
                        faceProgressDialog.dismiss()
                    })
                // FACE_TRY_COUNT rises only on transport failure and is reset to 0 on a verified
                // match. A "not matched" response leaves it unchanged.
                DataController.FACE_TRY_COUNT++
                Log.d(TAG, "image_sending failed")

            }

            override fun onResponse(
                call: Call<FaceResultModel2>,
                response: Response<FaceResultModel2>
            ) {
                try {
                    // body() is null for non-2xx responses, so the !! throws. The catch below then
                    // clears isInProgress and dismisses the dialog.
                    val IS_SUCCESSFUL = response.body()!!.getIsSuccessful()
                    if (IS_SUCCESSFUL) {
                        DataController.FACE_TRY_COUNT = 0
                        Log.d(TAG, "image_sending success")
                        DataController.setmFaceResponseModel(response.body())
                        faceProgressDialog.getRelativeLayoutOk()
                            .setVisibility(View.VISIBLE)
                        faceProgressDialog.getCongratulationTv().setVisibility(View.VISIBLE)
                        faceProgressDialog.getMessageTv()
                            .setText("YOUR FACE HAS BEEN SUCCESSFULLY VERIFIED.")
                        faceProgressDialog.getTitleTv().setText("SUCCESS !")
                        faceProgressDialog.getRelativeLayoutOk()
                            .setOnClickListener(View.OnClickListener {
                                isInProgress = false;
                                faceProgressDialog.dismiss()
                                navController.navigate(R.id.action_takePhotoWithBlinkFragment_to_NIDFormFragment)
                            })
                    } else {
                        faceProgressDialog.getRelativeLayoutOk()
                            .setVisibility(View.VISIBLE)
                        faceProgressDialog.getMessageTv()
                            .setText("Your Face Verification is Failed. Try Again.")
                        faceProgressDialog.getTitleTv().setText("FAILED")
                        faceProgressDialog.getMessageTv()
                            .setText("YOUR FACE NOT MATCHED,TRY AGAIN.")
                        faceProgressDialog.getRelativeLayoutOk()
                            .setOnClickListener(View.OnClickListener {
                                isInProgress = false;
                                faceProgressDialog.dismiss()
                            })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    isInProgress = false
                    showToast("Something went wrong, Try again.")
                    faceProgressDialog.dismiss()
                }
            }
        })
    }

}
