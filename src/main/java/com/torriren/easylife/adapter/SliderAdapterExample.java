/*
 * Supplies ad banners to an auto image slider. Each page loads the banner's image path into an
 * ImageView with Glide, and a tap opens the banner's click URL through an ACTION_VIEW intent. The
 * list is held by reference: renewItems swaps it out, while deleteItem and addItem change it in
 * place and so also change the caller's list. Each of these calls notifyDataSetChanged so the
 * slider rebuilds its pages.
 */
package com.torriren.easylife.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.torriren.easylife.R;
import com.torriren.easylife.models.AdBannerModel;

import java.util.List;

public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    public final Context ctx;
    private List<AdBannerModel> mSliderItems;

    public SliderAdapterExample(Context context, List<AdBannerModel> data) {

        ctx = context;

        mSliderItems = data;

    }

    public void renewItems(List<AdBannerModel> sliderItems) {

        mSliderItems = sliderItems;

        notifyDataSetChanged();

    }

    public void deleteItem(int position) {

        // Removes by index. An out-of-range position throws IndexOutOfBoundsException before any
        // notification is sent.
        mSliderItems.remove(position);

        notifyDataSetChanged();

    }

    public void addItem(AdBannerModel sliderItem) {

        mSliderItems.add(sliderItem);

        notifyDataSetChanged();

    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false);

        return new SliderAdapterVH(inflate);

    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {

        // Glide loads the image path asynchronously and fills imageBanner when it is ready.
        Glide.with(ctx).load(mSliderItems.get(position).getImagePath()).into(viewHolder.imageBanner);

        // The listener captures the bind-time position and reads the URL from the list when
        // tapped, so a list changed without a rebind can give a different banner or fail.
        viewHolder.itemView.setOnClickListener(v -> ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mSliderItems.get(position).getClickUrl()))));

    }

    @Override
    public int getCount() {

        return mSliderItems.size();

    }

    static class SliderAdapterVH extends ViewHolder {

        View itemView;

        ImageView imageBanner;

        public SliderAdapterVH(View itemView) {

            super(itemView);

            imageBanner = itemView.findViewById(R.id.imageBanner);

            this.itemView = itemView;

        }
    }
}
