/*
 * Previews videos before sending. The large player starts with videoUri, the strip lists the
 * videos, and send passes whatever remains to ChatFragment.imageSelected. The mutable videos list
 * is shared by the adapter and both callbacks, so removals in the strip change what is sent. Its
 * inputs come through the constructor rather than a Bundle.
 */
package com.elvalio.revechatsdk.camera

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvalio.revechatsdk.databinding.RevechatsdkFragmentVideoViewBinding
import com.elvalio.revechatsdk.message.processor.StartChatProcessor
import com.elvalio.revechatsdk.ui.fragment.chat.ChatFragment

/**
 * The recorded or picked videos before they are sent: the first one plays large, a tap in the
 * strip shows another, delete drops one, send hands the rest to the chat.
 */
class VideoViewFragment(
    private val videoUri: Uri,
    private val isGotVideoFromPicker: Boolean,
    videoList: List<Uri>,
    private val cameraFragment: CameraFragment,
    private val chatFragment: ChatFragment
) : Fragment() {

    /**
     * An empty videoList falls back to videoUri alone, so the list starts with at least one item.
     * Example: a recorded clip with an empty list gives one entry, not marked for deletion.
     */
    private val videos: MutableList<ImageDetails> =
        (if (videoList.isEmpty()) listOf(videoUri) else videoList).map { ImageDetails(it, false) }.toMutableList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RevechatsdkFragmentVideoViewBinding.inflate(inflater, container, false)
        // The banner is hidden when white-label mode is on.
        binding.bannerLayout.root.visibility = if (StartChatProcessor.INSTANCE.isWhiteLabelEnabled) View.GONE else View.VISIBLE
        binding.videoView.setVideoURI(videoUri)
        // The play button returns after playback ends so the video can be played again.
        binding.videoView.setOnCompletionListener { binding.playButton.visibility = View.VISIBLE }
        binding.playButton.setOnClickListener {
            binding.videoView.start()
            binding.playButton.visibility = View.GONE
        }
        // A lateinit local lets the removal callback refer to the adapter it is passed into.
        lateinit var adapter: VideoViewAdapter
        // A tap in the strip swaps the player's source and shows the play button, but does not
        // start playback.
        adapter = VideoViewAdapter(videos, { uri, _ ->
            binding.videoView.setVideoURI(uri)
            binding.playButton.visibility = View.VISIBLE
        }, { position ->
            if (position in videos.indices) {
                videos.removeAt(position)
                adapter.notifyDataSetChanged()
            }
            // Send is disabled once no video is left, so an empty list is never sent.
            binding.sendButton.isEnabled = videos.isNotEmpty()
        })
        binding.videoRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.videoRecyclerView.adapter = adapter
        // The strip appears only for picked videos; a recorded video shows the player alone.
        binding.videoRecyclerView.visibility = if (isGotVideoFromPicker) View.VISIBLE else View.GONE
        binding.closeVideoView.setOnClickListener { close() }
        binding.sendButton.setOnClickListener {
            // Disabled first so a second tap cannot send the same videos twice.
            binding.sendButton.isEnabled = false
            cameraFragment.closeCameraFragment()
            close()
            // The second argument is true for a recorded video and false for picked ones.
            chatFragment.imageSelected(videos, !isGotVideoFromPicker, null)
        }
        return binding.root
    }

    private fun close() {
        // Removes only this fragment; the camera screen is closed separately by the send handler.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        @JvmStatic
        fun newInstance(uri: Uri, isGotVideoFromPicker: Boolean, videoList: List<Uri>,
                        cameraFragment: CameraFragment, chatFragment: ChatFragment) =
            VideoViewFragment(uri, isGotVideoFromPicker, videoList, cameraFragment, chatFragment)
    }
}
