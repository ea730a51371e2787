/*
 * Adapter that lists picked media thumbnails, loaded with Glide, and lets the user mark items for
 * deletion. Tapping an item reports its Uri and position to listener. A long press on the item or
 * on its delete button toggles a delete overlay, and that toggle is stored in the item's
 * isDeletedOn so the overlay comes back when a recycled view is rebound. Tapping the delete button
 * clears the flag and passes the position to onDeleteButtonClicked; any change to the list itself
 * is left to the caller.
 */
package com.elvalio.revechatsdk.camera

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvalio.revechatsdk.R
import com.elvalio.revechatsdk.databinding.VideoViewItemBinding
import com.elvalio.revechatsdk.message.util.AppContext

class VideoViewAdapter(
    private val videoList: List<ImageDetails>,
    private val listener: (Uri, Int) -> Unit,
    private val onDeleteButtonClicked: (Int)  -> Unit,
    ) : RecyclerView.Adapter<VideoViewAdapter.ViewHolder>() {


    class ViewHolder (var itemBinding: VideoViewItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Binds one row: loads the thumbnail, restores the overlay from the stored flag and wires
         * the delete button.
         */
        fun bindItem(videoList: List<ImageDetails>,
                     image: ImageDetails,
                     onDeleteButtonClicked: (Int) -> Unit, position: Int,adapter : VideoViewAdapter) {

            Glide.with(AppContext.getAccess().getContext())
                .load(image.uri)
                .centerCrop()
                .placeholder(R.drawable.test_image)
                .into(itemBinding.videoContent);


            // Views are recycled, so visibility must be set in both branches or an overlay from
            // another item would remain.
            if(image.isDeletedOn) itemBinding.deleteBackground.visibility = View.VISIBLE
            else itemBinding.deleteBackground.visibility = View.GONE

            itemBinding.deleteButton.setOnClickListener{

                // The flag is cleared before the callback, so the item does not come back with its
                // overlay shown if it is rebound.
                videoList.get(position).isDeletedOn = false
                onDeleteButtonClicked(position)

            }

            itemBinding.deleteButton.setOnLongClickListener {
                // Gives the delete button the same long-press toggle as the item itself.
                adapter.longPressButtonClicked(this,position)

                true
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            VideoViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both listeners use the position captured at bind time, so the adapter has to be notified
        // of list changes for these indices to stay correct.
        holder.bindItem(videoList, videoList[position], onDeleteButtonClicked,position,this)
        holder.itemView.setOnClickListener {
            listener(videoList[position].uri, position)
        }

        holder.itemView.setOnLongClickListener {
            longPressButtonClicked(holder,position)
            true
        }

    }

    override fun getItemCount() = videoList.size




    /**
     * Toggles based on the overlay's current visibility and keeps the flag in step with it; for
     * example, a VISIBLE overlay sets isDeletedOn to false and hides the view.
     */
    fun longPressButtonClicked(holder: ViewHolder,position: Int) {
        println("Long : Long pressed button clicked ==> $position")
        val deleteLayout =  holder.itemBinding.deleteBackground
        if (deleteLayout.visibility == View.VISIBLE) {
            videoList.get(position).isDeletedOn = false
            holder.itemBinding.deleteBackground.visibility = View.GONE
        }
        else{
            videoList.get(position).isDeletedOn = true
            holder.itemBinding.deleteBackground.visibility = View.VISIBLE
        }




    }



}
