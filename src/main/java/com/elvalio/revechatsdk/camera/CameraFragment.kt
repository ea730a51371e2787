/*
 * Shows a CameraX preview that either takes still photos or records videos, and lets the user pick
 * images or videos from the system picker. Each result is handed on by adding an ImageViewFragment
 * or a VideoViewFragment over R.id.container, along with the ChatFragment received at
 * construction. onCreate registers the picker and back handling, onCreateView sets up the binding,
 * provider future and executor, and onActivityCreated binds the photo use cases once the provider
 * is ready and wires the buttons. The isPhotoViewEnabled flag routes capture, rotation and picking
 * to the photo or video path. isFrontFacing and isRotateCameraCalled are shared by both binding
 * methods to pick the lens.
 */
package com.elvalio.revechatsdk.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.PendingRecording
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.common.util.concurrent.ListenableFuture
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentCameraBinding
import com.elvalio.revechatsdk.message.processor.StartChatProcessor
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps the ChatFragment passed in and forwards it to every preview fragment opened from here, so
 * results can reach the chat.
 */
class CameraFragment(private val chatFragment: ChatFragment) : Fragment(), View.OnClickListener {

    companion object {
        fun newInstance(chatFragment: ChatFragment): CameraFragment {
            return CameraFragment(chatFragment)
        }

        /**
         * Pattern for the MediaStore display name of each recording; millisecond precision keeps
         * names of recordings started in different milliseconds apart.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"


    }


    private var _binding: RevechatsdkFragmentCameraBinding? = null


    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    /**
     * Starts true, so the first binding uses the front lens; both binding methods read it and flip
     * it when a rotation is pending.
     */
    private var isFrontFacing = true

    private lateinit var viewModel: CameraViewModel

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    private lateinit var imageCapture: ImageCapture
    private var imageProxy: ImageProxy? = null

    private lateinit var cameraSelector: CameraSelector

    private var camera: Camera? = null

    /**
     * One-shot flag set by the rotate button; the next binding call flips the lens and resets it
     * to false, so only that call changes facing.
     */
    private var isRotateCameraCalled = false

    /**
     * True routes the capture button, picker and rotation to the photo path; false routes them to
     * the video path.
     */
    private var isPhotoViewEnabled = true

    private var lastFilePath : Uri? = null

    /**
     * Stays null until startCameraForVideo builds it, and captureVideo does nothing while it is
     * null.
     */
    private var videoCapture: VideoCapture<Recorder>? = null

    /**
     * Non-null while a recording runs; captureVideo uses it as the start/stop toggle.
     */
    private var recording: Recording? = null

   private lateinit var pickMultipleMedia : ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Holds this fragment so the anonymous capture callback in capturePhoto can pass it on, since
     * there `this` is the callback object.
     */
    private lateinit var cameraFragment: CameraFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so back presses remove this fragment only while it is
        // alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackButtonPressed();
        }

        cameraFragment =this


        // Must be registered in onCreate, before the fragment starts, as the Activity Result API
        // requires; allows up to 50 items. Both pickers share it, and the mode at result time
        // decides the target fragment.
        pickMultipleMedia = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(50)){

            uris ->

            // Handle the picked media uris
            if(uris.isNotEmpty()){

                Log.d("PhotoPicker", "1")


                // The first Uri is shown first, while the whole list is passed along; true marks
                // the media as picked rather than captured.
                if(isPhotoViewEnabled) {
                    parentFragmentManager.beginTransaction().add(R.id.container, ImageViewFragment.newInstance(uris[0],true, uris.toMutableList(), chatFragment, this, imageCapture, cameraExecutor)).addToBackStack(null).commit()

                    Log.d("PhotoPicker", "Number of items selected: ${uris.size}")
                }

                else parentFragmentManager.beginTransaction().add(R.id.container,VideoViewFragment.newInstance(uris[0],true, uris, this, chatFragment)).addToBackStack(null).commit()


                Log.d("PhotoPicker", "2")


            }else{
                Log.d("PhotoPicker", "No media selected")
            }



        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        _binding = RevechatsdkFragmentCameraBinding.inflate(inflater, container, false)
        val view = binding.root




        // Resolved asynchronously; onActivityCreated attaches the listener that binds the camera
        // once it completes.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        println("Picture : 1")
        outputDirectory = getOutputDirectory()

       println("Picture : 2"+outputDirectory.absolutePath)

        // Single-thread executor handed to ImageViewFragment and shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()

        // INVISIBLE hides the banner but keeps its layout space.
        if(StartChatProcessor.INSTANCE.isWhiteLabelEnabled())
            binding.bannerLayout.root.visibility = View.INVISIBLE
        else
            binding.bannerLayout.root.visibility = View.VISIBLE




        return view

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModel scoped to this fragment. After this, startCameraX runs on the main thread only
        // once the provider future completes, so its get() returns at once on that first call.
        viewModel = ViewModelProvider(this).get(CameraViewModel::class.java)

        // Add a listener to the cameraProviderFuture

        cameraProviderFuture.addListener(
            { startCameraX() },
            ContextCompat.getMainExecutor(requireContext())
        )


        setEventListner()

    }

    /**
     * Every button reports to onClick, which tells them apart by view identity.
     */
    private fun setEventListner() {
        binding.captureImage.setOnClickListener(this)
        binding.closeResultView.setOnClickListener(this)
        binding.rotateCamera.setOnClickListener(this)
        binding.photo.setOnClickListener(this)
        binding.video.setOnClickListener(this)
        binding.closeCameraView.setOnClickListener(this)
        binding.imagePicker.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.captureImage) {

            if (isPhotoViewEnabled) {
                capturePhoto()
            } else {
                captureVideo()
            }


        } else if (v == binding.closeResultView) {

            showCameraView(true)

        } else if (v == binding.rotateCamera) {


            // Set before rebinding; the binding method consumes it, flips the lens and clears it.
            isRotateCameraCalled = true

            // Rebinds with the use cases of the current mode, so rotation keeps photo or video
            // capture available.
            if (isPhotoViewEnabled) startCameraX()
            else startCameraForVideo()

        } else if (v == binding.photo) {
            changeToPhotoView()
        } else if (v == binding.video) {
            changeToVideoView()
        } else if (v == binding.closeCameraView) {
            closeCameraFragment()
        } else if (v == binding.imagePicker) {
            if(isPhotoViewEnabled) openImagePicker()
            else openVideoPicker()
        }
    }

    /**
     * Chooses the lens, builds a fresh Preview and ImageCapture, and binds them to this fragment's
     * lifecycle, replacing whatever was bound before. A binding failure is only logged, leaving
     * camera unchanged.
     */
    @SuppressLint("RestrictedApi")
    private fun startCameraX() {

        val cameraProvider = cameraProviderFuture.get()

        // Create a Preview instance

        val preview = Preview.Builder().build()



        // Example: with isFrontFacing true and rotation pending, the back lens is chosen,
        // isFrontFacing becomes false and the flag clears; without rotation the current lens is
        // kept.
        if (isRotateCameraCalled) {

            if (!isFrontFacing) {
                cameraProvider.unbindAll()
                cameraSelectorFrontFacing()
                isFrontFacing = true
            } else {
                cameraProvider.unbindAll()
                cameraSelectorBackFacing()
                isFrontFacing = false
            }
            isRotateCameraCalled = false

        } else {

            if (isFrontFacing) {
                cameraProvider.unbindAll()
                cameraSelectorFrontFacing()
            } else {
                cameraProvider.unbindAll()
                cameraSelectorBackFacing()
            }
        }


        preview.setSurfaceProvider(binding.previvewView.surfaceProvider)



        // A new ImageCapture is built on every call, so capturePhoto always uses the instance
        // bound most recently.
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()

        // Bind the preview and imageCapture use cases to the camera
        try {
            // Unbinding again clears any VideoCapture left from video mode before the photo use
            // cases are bound.
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)

            // Binds CameraProvider instance to the lifecycle of the current CameraFragment. Automatically opens and closes the camera as lifecycle stops/starts
        } catch (e: Exception) {
            Log.e("VideoRecorder", "Use case binding failed", e)
        }
    }


    private fun cameraSelectorFrontFacing() {
        cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT)
            .build()
    }

    private fun cameraSelectorBackFacing() {
        cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
    }

    /**
     * Captures into memory rather than a file; the callback runs on the main thread, opens
     * ImageViewFragment with the ImageProxy (false marks it as captured, with an empty list) and
     * keeps the proxy in imageProxy.
     */
    private fun capturePhoto() {

        // Local copy so the callback passes the same ImageCapture instance that took the picture.
        val ic = imageCapture

        ic.takePicture(ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageCapturedCallback() {

            override fun onCaptureSuccess(image: ImageProxy) {
                super.onCaptureSuccess(image)

                parentFragmentManager.beginTransaction().add(R.id.container, ImageViewFragment.newInstance(image,false, ArrayList(), chatFragment, cameraFragment, ic, cameraExecutor)).addToBackStack(null).commit()

                imageProxy = image

            }

        })



    }

    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Uses a folder named after the app under the first external media directory, creating it if
     * needed; if no such directory exists or it could not be made, the app's internal files
     * directory is used.
     */
    private fun getOutputDirectory(): File {
        val mediaDir = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }

        return if (mediaDir != null && mediaDir.exists()) mediaDir else requireActivity().filesDir
    }


    /**
     * Runs on the main dispatcher so views are touched on the main thread whatever thread calls
     * it; true shows the camera and hides the result, false does the reverse.
     */
    private fun showCameraView(showCameraView: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {

            if (showCameraView) {
                println("Picture : Showing Camera view")

                binding.cameraView.visibility = View.VISIBLE
                binding.resultView.visibility = View.GONE


            } else {
                println("Picture : Showing Picture Taken View")
                binding.cameraView.visibility = View.GONE
                binding.resultView.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Does nothing if already in photo mode; otherwise restyles the toggle buttons, hides the
     * timer and rebinds with ImageCapture.
     */
    private fun changeToPhotoView() {
        if (!isPhotoViewEnabled) {
            isPhotoViewEnabled = true




            binding.timerHolder.visibility = View.GONE

            binding.photo.background.setTint(resources.getColor(R.color.revechatsdk_white))
            binding.photo.setTextColor(resources.getColor(R.color.revechatsdk_black))

            binding.video.background.setTint(resources.getColor(R.color.revechatsdk_camera_utility_back))
            binding.video.setTextColor(resources.getColor(R.color.revechatsdk_white))


            // Call the startCameraX() method to rebind the camera without recording functionality
            startCameraX()
        }
    }

    /**
     * Mirror of changeToPhotoView: does nothing if already in video mode, otherwise shows the
     * timer and rebinds with VideoCapture.
     */
    private fun changeToVideoView() {

        if (isPhotoViewEnabled) {
            isPhotoViewEnabled = false

            binding.timerHolder.visibility = View.VISIBLE

            binding.photo.background.setTint(resources.getColor(R.color.revechatsdk_camera_utility_back))
            binding.photo.setTextColor(resources.getColor(R.color.revechatsdk_white))

            binding.video.background.setTint(resources.getColor(R.color.revechatsdk_white))
            binding.video.setTextColor(resources.getColor(R.color.revechatsdk_black))

            startCameraForVideo()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor lives until the fragment itself is destroyed, not only its view.
        cameraExecutor.shutdown()
        Log.e("CameraFragment","OnDestroy is called")
    }

    /**
     * Acts as a toggle: the first press starts a recording into MediaStore, the second stops it
     * and clears recording. The Finalize event then arrives on its own and opens the preview.
     */
    @SuppressLint("MissingPermission")
    private fun captureVideo() {
        val videoCapture = this.videoCapture ?: return

        if (recording != null) {
            recording?.stop()
            recording = null
            return
        }


        val name = SimpleDateFormat(FILENAME_FORMAT, Locale.US)
            .format(System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            // RELATIVE_PATH exists only from API 29, hence the check above P; older versions use
            // the default location.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    "Movies/CameraX-Video"
                )
            }
        }
        val mediaStoreOutputOptions = MediaStoreOutputOptions
            .Builder(requireActivity().contentResolver,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            .setContentValues(contentValues)
            .build()


        // Audio is enabled only when RECORD_AUDIO is granted at runtime; otherwise the video is
        // recorded without sound.
        var pendingRecording: PendingRecording = videoCapture.output.prepareRecording(requireContext(), mediaStoreOutputOptions)

                if (PermissionChecker.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) ==
                    PermissionChecker.PERMISSION_GRANTED
                ) {
                    pendingRecording = pendingRecording.withAudioEnabled()
                }


        // Events are delivered on the main executor, so the handlers can update views directly.
        recording = pendingRecording
            .start(ContextCompat.getMainExecutor(requireContext())) { recordEvent ->
                when (recordEvent) {
                    is VideoRecordEvent.Start -> {
                        // Starts the blinking indicator and sets the chronometer base to now, so
                        // it counts from zero.
                        blinkImage(binding.recordingIndicator)
                        binding.timer.base = SystemClock.elapsedRealtime();
                        binding.timer.start();


                    }
                    is VideoRecordEvent.Finalize -> {
                        // On success the indicator and timer stop, and VideoViewFragment opens
                        // with the saved Uri, with false marking it as recorded rather than
                        // picked.
                        if (!recordEvent.hasError()) {
                            val msg = "Video capture succeeded: " +
                                    "${recordEvent.outputResults.outputUri}"
                            binding.recordingIndicator.clearAnimation()
                            binding.timer.base = SystemClock.elapsedRealtime()
                            binding.timer.stop()

                            parentFragmentManager.beginTransaction().add(R.id.container,VideoViewFragment.newInstance(recordEvent.outputResults.outputUri,false, ArrayList(), this, chatFragment)).addToBackStack(null).commit()


                            Log.d("VideoRecorder", msg)
                        } else {
                            // On error the recording is closed and cleared so the next press
                            // starts a new one.
                            recording?.close()
                            recording = null
                            binding.recordingIndicator.clearAnimation()
                            binding.timer.base = SystemClock.elapsedRealtime()
                            binding.timer.stop()
                            Log.e("VideoRecorder", "Video capture ends with error: " +
                                    "${recordEvent.error}")
                        }
                    }
                }
            }
    }

    /**
     * Fetches the provider again and, in its ready listener on the main thread, builds a Recorder
     * and VideoCapture. It stores them in videoCapture before binding, then picks the lens the
     * same way as startCameraX. Binding failures are only logged.
     */
    private fun startCameraForVideo() {



        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build()

            preview.setSurfaceProvider(binding.previvewView.surfaceProvider)

            // Asks for the highest quality; if that is unsupported, the fallback takes the nearest
            // quality above SD, or below it if none is above.
            val recorder = Recorder.Builder()
                .setQualitySelector(QualitySelector.from(Quality.HIGHEST, FallbackStrategy.higherQualityOrLowerThan(Quality.SD)))
                .build()
            videoCapture = VideoCapture.withOutput(recorder)


            if (isRotateCameraCalled) {
                if (!isFrontFacing) {
                    cameraProvider.unbindAll()
                    cameraSelectorFrontFacing()
                    isFrontFacing = true
                } else {
                    cameraProvider.unbindAll()
                    cameraSelectorBackFacing()
                    isFrontFacing = false
                }
                isRotateCameraCalled = false
            } else {
                if (isFrontFacing) {
                    cameraProvider.unbindAll()
                    cameraSelectorFrontFacing()
                } else {
                    cameraProvider.unbindAll()
                    cameraSelectorBackFacing()
                }
            }


            try {

                // Unbind use cases before rebinding
                cameraProvider.unbindAll()



                // Bind use cases to camera

                cameraProvider.bindToLifecycle(this, cameraSelector, preview, videoCapture)

            } catch (exc: Exception) {
                Log.e("VideoRecorder", "Use case binding failed", exc)
            }

        }, ContextCompat.getMainExecutor(requireContext()))

    }

    /**
     * Public entry that closes the camera the same way as a back press.
     */
    fun closeCameraFragment(){
        onBackButtonPressed()
    }

    private fun onBackButtonPressed(){
        Log.e("CameraView","Removing this frgamnet")

        // Removes only this fragment; fragments it added to the back stack are left to the
        // FragmentManager.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }


    override fun onPause() {
        super.onPause()

    }

    /**
     * Alpha goes 1 to 0 in 500 ms and back in reverse, forever, so one full blink takes 1 s until
     * clearAnimation stops it.
     */
    private fun blinkImage(img: ImageView) {
        val a: Animation = AlphaAnimation(1.0f, 0.0f)
        a.duration = 500 // You can manage the blinking time with this parameter

        a.interpolator = LinearInterpolator()
        a.repeatCount = Animation.INFINITE
        a.repeatMode = Animation.REVERSE
        img.startAnimation(a)
    }

    /**
     * Both pickers share one launcher and differ only in the media filter.
     */
    private fun openImagePicker(){
        pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun openVideoPicker(){
        pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
    }

}
