/*
 * Shows a PDF named by one argument string. If a file exists at that path it is opened as a file;
 * otherwise the string is parsed as a Uri. Any failure while configuring or loading is logged, and
 * the screen still appears with its close button.
 */
package com.elvalio.revechatsdk.camera

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentViewPdfContentBinding
import com.elvalio.revechatsdk.message.processor.StartChatProcessor
import java.io.File

/**
 * A chat document (PDF) full screen, from its local file or content address.
 */
class ViewPdfContentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RevechatsdkFragmentViewPdfContentBinding.inflate(inflater, container, false)
        val uri = requireArguments().getString(ARG_URI).orEmpty()
        try {
            val file = File(uri)
            val configurator = if (file.exists()) binding.pdfView.fromFile(file) else binding.pdfView.fromUri(Uri.parse(uri))
            configurator.load()
        } catch (e: Throwable) {
            Log.e(TAG, "cannot show $uri: $e")
        }
        binding.bannerLayout.root.visibility = if (StartChatProcessor.INSTANCE.isWhiteLabelEnabled) View.GONE else View.VISIBLE
        binding.closeImageContentView.setOnClickListener { parentFragmentManager.beginTransaction().remove(this).commit() }
        return binding.root
    }

    companion object {
        private const val TAG = "ViewPdfContent"
        private const val ARG_URI = "uri"

        @JvmStatic
        fun newInstance(uri: String) = ViewPdfContentFragment().apply {
            arguments = Bundle().apply { putString(ARG_URI, uri) }
        }
    }
}
