/*
 * Shows a preview of one picked document (its name, its size in kilobytes and an icon) before it
 * is sent into the chat, and hides the banner when white-label mode is on. onCreateView inflates
 * the binding and then setEventListner wires the buttons and reads the document's details through
 * the content resolver. Send disables its button, removes this fragment and passes the Uri to the
 * ChatFragment's sendDoc. Close and the system back button both just remove the fragment. Any
 * exception while reading details is logged, and the labels keep whatever was set before it.
 */
package com.elvalio.revechatsdk.camera

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.databinding.FragmentSelectedDocViewBinding
import com.elvalio.revechatsdk.message.processor.StartChatProcessor
import com.elvalio.revechatsdk.message.util.AppContext
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment
import com.elvalio.revechatsdk.utils.FileUtils
import java.io.FileInputStream
import kotlin.math.roundToInt

/**
 * Holds the picked document's Uri and the ChatFragment that receives it on send.
 */
class SelectedDocViewFragment(private val docUri: Uri,private val chatFragment: ChatFragment):
    Fragment() {

    private val TAG = "SelectedDocViewFragment"

    private lateinit var _binding: FragmentSelectedDocViewBinding

    companion object {
        fun newInstance(docUri: Uri,chatFragment: ChatFragment): SelectedDocViewFragment {
            return  SelectedDocViewFragment(docUri,chatFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback is only active while
        // the fragment is; it consumes the back press and removes only this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            /* lifecycleOwner  = */ this,
            /* handleOnBackPressed = */ onBackPressed = {
                // Handle the back button press here
                onBackButtonPressed()
            }
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectedDocViewBinding.inflate(inflater, container, false)
        val isWhiteLabel = StartChatProcessor.INSTANCE.isWhiteLabelEnabled()
        if (isWhiteLabel) {
            _binding.bannerLayout.root.visibility = View.INVISIBLE
        } else {
            _binding.bannerLayout.root.visibility = View.VISIBLE
        }
        setEventListner()
        return _binding.root
    }

    private fun setEventListner() {
        _binding.sendButton.setOnClickListener{
            // Disabling the button first stops repeated taps from sending the same document more
            // than once before the removal takes effect.
            _binding.sendButton.isEnabled = false
            sendSelectedDoc()
        }

        _binding.closeImageView.setOnClickListener {
            onBackButtonPressed()
        }

        try {
            val inputStream = activity?.contentResolver?.openInputStream(docUri)
            // If the stream is null or is not a FileInputStream, the cast throws and the catch
            // skips every detail below, including the name.
            val fileSize = inputStream.use { (it as FileInputStream).channel.size() }
            Log.d(TAG, "File Size :  " + fileSize.toInt())
            // Converts bytes to kilobytes; for example, 2560 bytes gives 2.5, which roundToInt
            // turns into 3, so the label shows "3Kb".
            val docSize = fileSize / 1024.0

            Log.d(TAG, "File size is " + docSize + " KB ")

            val path = FileUtils.getFileName((docUri).path)
            Log.d(TAG, "File size is " + path + " ")

            _binding.docSize.text = "${docSize.roundToInt().toString()}Kb"

            Log.d(TAG, "File size  round is " + docSize.roundToInt() + " ")

            // A null cursor returns early, leaving the size label set but the name and icon at
            // their layout defaults.
            val returnCursor =
                AppContext.getAccess().getContext().contentResolver.query(
                    docUri, null, null, null, null
                ) ?: return

            returnCursor.use {
                val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                returnCursor.getColumnIndex(OpenableColumns.SIZE)
                // Only the first row of the query is read for the display name.
                returnCursor.moveToFirst()
                Log.i(TAG, "docName = " + returnCursor.getString(nameIndex))
                _binding.docName.text = returnCursor.getString(nameIndex)

                // Any extension containing "pdf" keeps the layout's default image, and every other
                // extension gets the doc icon; a null extension throws here and is caught below.
                val ext = FileUtils.getExtension(returnCursor.getString(nameIndex))!!
                if (!ext.contains("pdf")) {
                    _binding.docImage.setImageDrawable(requireContext().getDrawable(R.drawable.file_doc_fill))
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "Could not read document details", e)
        }
    }

    /**
     * The removal is committed asynchronously through the parent's fragment manager.
     */
    private fun onBackButtonPressed() {
        parentFragmentManager.beginTransaction().remove(this)
            .commit()
    }

    /**
     * The fragment is removed before the document is handed to the chat.
     */
    private fun sendSelectedDoc(){
        onBackButtonPressed()
        chatFragment.sendDoc(docUri)
    }
}
