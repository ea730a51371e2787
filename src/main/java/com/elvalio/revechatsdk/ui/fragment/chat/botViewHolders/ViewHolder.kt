/*
 * Caches the image, title, subtitle and button-container views of one RecyclerView item, so
 * binding code can reuse them without looking them up again.
 */
package com.elvalio.revechatsdk.ui.fragment.chat.botViewHolders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elvalio.revechatsdk.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The inflated layout must contain all four ids; if one is missing, assigning the result to
     * these non-null properties throws during construction.
     */
    val imageView: ImageView = view.findViewById(R.id.carousel_image_view)
    val titleView: TextView = view.findViewById(R.id.title_view)
    val subTitleView: TextView = view.findViewById(R.id.subtitle_view)
    val parentButtonContainer: LinearLayout = view.findViewById(R.id.button_container)
}
