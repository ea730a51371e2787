/*
 * Shows one image full screen, reading two Bundle arguments set by newInstance: whether the string
 * is a local path, and the string itself. Glide loads a File for a local path and the plain string
 * otherwise. The same drawable serves as placeholder and error image. The close button removes
 * this fragment from its manager.
 */
package com.elvalio.revechatsdk.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentViewImageContentBinding
import com.elvalio.revechatsdk.message.processor.StartChatProcessor
import java.io.File

/**
 * A chat image full screen (zoomable), from a local file or its address on the file host.
 */
class ViewImageContentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RevechatsdkFragmentViewImageContentBinding.inflate(inflater, container, false)
        val uri = requireArguments().getString(ARG_URI).orEmpty()
        // Example: with the flag true, "/…/a.jpg" loads as a File; with it false, the string is
        // handed to Glide as an address.
        val source: Any = if (requireArguments().getBoolean(ARG_FROM_FILE)) File(uri) else uri
        Glide.with(this).load(source).placeholder(R.drawable.test_image).error(R.drawable.test_image)
            .into(binding.imageView)
        binding.bannerLayout.root.visibility = if (StartChatProcessor.INSTANCE.isWhiteLabelEnabled) View.GONE else View.VISIBLE
        binding.closeImageContentView.setOnClickListener { parentFragmentManager.beginTransaction().remove(this).commit() }
        return binding.root
    }

    companion object {
        private const val ARG_FROM_FILE = "from_file"
        private const val ARG_URI = "uri"

        @JvmStatic
        fun newInstance(isLoadFromFileSystem: Boolean, uri: String) = ViewImageContentFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_FROM_FILE, isLoadFromFileSystem)
                putString(ARG_URI, uri)
            }
        }
    }
}
