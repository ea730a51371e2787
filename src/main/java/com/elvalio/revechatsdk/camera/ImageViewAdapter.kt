/*
 * Binds each ImageDetails of the given list into a thumbnail row loaded by Glide with a
 * placeholder. Taps and delete presses are reported to the two callbacks together with the row's
 * current adapter position. The adapter reads the caller's list directly, so changes made by a
 * callback show only after the caller notifies the adapter.
 */
package com.elvalio.revechatsdk.camera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.databinding.VideoViewItemBinding

/**
 * The strip of picked images: a tap shows the image large, the delete button removes it.
 */
class ImageViewAdapter(
    private val imageList: List<ImageDetails>,
    private val onItemClicked: (ImageDetails, Int) -> Unit,
    private val onRemoveImage: (Int) -> Unit
) : RecyclerView.Adapter<ImageViewAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: VideoViewItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(VideoViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = imageList[position]
        Glide.with(holder.itemView.context).load(image.uri).centerCrop()
            .placeholder(R.drawable.test_image).into(holder.itemBinding.videoContent)
        /**
         * Recycled holders keep their old visibility, so the overlay is set explicitly both ways.
         */
        holder.itemBinding.deleteBackground.visibility = if (image.isDeletedOn) View.VISIBLE else View.GONE
        /**
         * bindingAdapterPosition is read at click time, so a row whose neighbours were removed
         * still reports its own position; it is NO_POSITION (-1) while the row itself is going
         * away.
         */
        holder.itemView.setOnClickListener { onItemClicked(image, holder.bindingAdapterPosition) }
        holder.itemBinding.deleteButton.setOnClickListener { onRemoveImage(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = imageList.size
}
