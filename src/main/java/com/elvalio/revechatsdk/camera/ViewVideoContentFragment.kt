/*
 * Plays one video whose address comes from the fragment's arguments. The play button is kept in
 * step with the player: it hides when playback starts and shows again on pause or on completion.
 * The close button removes this fragment from its manager.
 */
package com.elvalio.revechatsdk.camera

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentViewVideoContentBinding
import com.elvalio.revechatsdk.message.processor.StartChatProcessor

/**
 * A chat video full screen: the play button starts it and a tap on the video pauses it.
 */
class ViewVideoContentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RevechatsdkFragmentViewVideoContentBinding.inflate(inflater, container, false)
        binding.videoViewContent.setVideoURI(Uri.parse(requireArguments().getString(ARG_URI).orEmpty()))
        binding.videoViewContent.setOnCompletionListener { binding.playButton.visibility = View.VISIBLE }
        binding.playButton.setOnClickListener {
            binding.videoViewContent.start()
            binding.playButton.visibility = View.GONE
        }
        // A tap only pauses; while the video is paused a tap does nothing, and the play button
        // resumes it.
        binding.videoViewContent.setOnClickListener {
            if (binding.videoViewContent.isPlaying) {
                binding.videoViewContent.pause()
                binding.playButton.visibility = View.VISIBLE
            }
        }
        binding.bannerLayout.root.visibility = if (StartChatProcessor.INSTANCE.isWhiteLabelEnabled) View.GONE else View.VISIBLE
        binding.closeVideoViewContent.setOnClickListener { parentFragmentManager.beginTransaction().remove(this).commit() }
        return binding.root
    }

    companion object {
        private const val ARG_URI = "uri"

        @JvmStatic
        fun newInstance(uri: String) = ViewVideoContentFragment().apply {
            arguments = Bundle().apply { putString(ARG_URI, uri) }
        }
    }
}
