/*
 * Shows a preview of either one camera capture or a set of picked image URIs, and hands the result
 * to a ChatFragment when the user sends. The constructor receives all inputs up front.
 * onViewCreated copies the URIs into adapterImageList and, depending on isGotImageFromPicker,
 * either fills a horizontal strip of thumbnails or decodes the ImageProxy into a rotated Bitmap.
 * Sending closes the optional CameraFragment, removes this fragment through its parent
 * FragmentManager, and passes the current list, the capture flag and the Bitmap to
 * chatFragment.imageSelected. Back press and the close button both remove this fragment without
 * sending.
 */
package com.elvalio.revechatsdk.camera

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentImageViewNewBinding
import com.elvalio.revechatsdk.message.processor.StartChatProcessor
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment
import com.elvalio.revechatsdk.utils.LoadingScreen
import com.elvalio.revechatsdk.utils.rotate
import com.elvalio.revechatsdk.utils.toBitmap
import java.util.concurrent.ExecutorService

/**
 * Takes its inputs as constructor arguments rather than a Bundle; imageProxy is typed Any and is
 * only cast to ImageProxy when isGotImageFromPicker is false.
 */
class ImageViewFragment(
    imageProxy: Any,
    private val isGotImageFromPicker: Boolean,
    imageList: List<Uri>,
    private val chatFragment: ChatFragment,
    private val cameraFragment: CameraFragment?,
    private val imageCapture: ImageCapture?,
    private val cameraExecutor: ExecutorService? ) : Fragment() {

    private lateinit var _binding: RevechatsdkFragmentImageViewNewBinding

    private var imageProxy: Any? = null

    private var imageList: List<Uri>

    private var lastFilePath: Uri? = null

    /**
     * A mutable copy of imageList with each URI wrapped in ImageDetails and the flag set to false;
     * thumbnail removals edit this list, and it is the list that gets sent.
     */
    private var adapterImageList: MutableList<ImageDetails> = mutableListOf()

    /**
     * Set only on the camera path; it stays null for picked images.
     */
    private var captureImage : Bitmap? = null

    private lateinit var adapter1: ImageViewAdapter

    companion object {

        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"

        @JvmStatic
        fun newInstance(
            image: Any,
            isGotImageFromPicker: Boolean,
            imageList: List<Uri>,
            chatFragment: ChatFragment,
            cameraFragment: CameraFragment?,
            imageCapture: ImageCapture?,
            cameraExecutor: ExecutorService?) = ImageViewFragment(image, isGotImageFromPicker, imageList, chatFragment, cameraFragment, imageCapture, cameraExecutor)
    }

    init {
        this.imageProxy = imageProxy
        this.imageList = imageList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        println("ImageViewFragment 11")


        // The callback is registered with this fragment as its lifecycle owner, so it is active
        // only while the fragment is started, and it routes back presses to the same removal as
        // the close button.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackButtonPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RevechatsdkFragmentImageViewNewBinding.inflate(inflater, container, false)

        println("ImageViewFragment 12")

        // The footer banner is hidden when white labelling is enabled
        if (StartChatProcessor.INSTANCE.isWhiteLabelEnabled()) {
            _binding.bannerLayout.root.setVisibility(View.INVISIBLE);
        } else {
            _binding.bannerLayout.root.setVisibility(View.VISIBLE);
        }


        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        println("ImageViewFragment 1")

        // Runs before both branches so that adapterImageList is filled whether or not the
        // thumbnail strip is shown.
        cloneImageList()

        if (isGotImageFromPicker) {
            println("ImageViewFragment 2")

            setupRecyclerView()
            // Index 0 requires the picker list to be non-empty.
            _binding.imageView.setImageURI(adapterImageList[0].uri)
        } else {
            println("ImageViewFragment 3")
            val image = (imageProxy as ImageProxy).image

            if (image != null) {
                // Converts the frame to a Bitmap and rotates it by the reported rotationDegrees so
                // the preview is upright; Glide then center-crops it into the main view.
                val byteBuffer = image.toBitmap().rotate((imageProxy as ImageProxy).imageInfo.rotationDegrees)

                Glide.with(AppContext.getAccess().context).load(byteBuffer).placeholder(R.drawable.ic_default_avatar).error(
                    R.drawable.test_image).centerCrop().into(_binding.imageView)
                // Converts and rotates the frame a second time, producing the Bitmap that will be
                // sent.
                captureImage = image.toBitmap().rotate((imageProxy as ImageProxy).imageInfo.rotationDegrees)
            }
        }

        _binding.closeImageView.setOnClickListener {
            onBackButtonPressed()
        }

        _binding.sendButton.setOnClickListener {
            // Disabled before sending so that a second tap cannot start another send while the
            // fragment is being removed.
            _binding.sendButton.isEnabled = false
            sendImage()
        }
    }

    private fun cloneImageList(){
        for (i in imageList.indices) {
            adapterImageList.add(ImageDetails(imageList[i],false))
        }
    }


    private fun onBackButtonPressed() {
        Log.e("ImageView", "Removing this fragment")

        parentFragmentManager.beginTransaction().remove(this).commit()
    }


    private fun sendImage() {
        if (!isGotImageFromPicker) {
            doneOnThisPage(true, captureImage)
        } else {
            doneOnThisPage(false, captureImage)
        }

    }

    /**
     * isCaptured tells the chat fragment whether file holds a camera Bitmap or whether the URIs in
     * adapterImageList are the payload.
     */
    private fun doneOnThisPage(
        isCaptured: Boolean,
        file: Bitmap?,
    ) {
        cameraFragment?.closeCameraFragment()

        // The fragment is removed before imageSelected is called, and adapterImageList is still
        // handed over afterwards.
        onBackButtonPressed()
        chatFragment.imageSelected(adapterImageList, isCaptured, file)
    }

    private fun setupRecyclerView() {
        println("ImageViewAdapter : " + adapterImageList.size)
        // Tapping a thumbnail shows that position's URI in the large view; removing one deletes it
        // from adapterImageList and then notifies the adapter.
        adapter1 = ImageViewAdapter(adapterImageList, onItemClicked = { image, position ->
            _binding.imageView.setImageURI(adapterImageList[position].uri)

        }, onRemoveImage = { position ->
            println("ImageViewAdapter : position: $position")
            println("ImageViewAdapter : size before delete: " + adapterImageList.size)
            adapterImageList.removeAt(position)

            adapter1.notifyItemRemoved(position)
            adapter1.notifyDataSetChanged()

            // Show a neighbouring image, or the placeholder once the list is empty
            if (adapterImageList.size >= 1) {
                // If the deleted item was the last one, the new last item is shown. For example,
                // removing position 2 of three leaves size 2, so index 1 is shown; removing
                // position 0 shows the item that moved into index 0.
                if (position == adapterImageList.size) {
                    _binding.imageView.setImageURI(adapterImageList[position - 1].uri)
                } else {
                    _binding.imageView.setImageURI(adapterImageList[position].uri)
                }
            } else {
                _binding.imageView.setImageDrawable(AppCompatResources.getDrawable(AppContext.getAccess().context, R.drawable.test_image))
            }
            println("ImageViewAdapter : size before delete: " + imageList.size)
        })

        _binding.recyclerView.apply {
            // A horizontal, non-reversed layout gives a single scrollable row of thumbnails.
            layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapter1
        }
    }

    private fun showLoadingOnUI()
    {
        LoadingScreen.displayLoadingWithText(context, "Please wait...", false)
    }

    private fun finishLoadingOnUI()
    {
        LoadingScreen.hideLoading()
    }
}
