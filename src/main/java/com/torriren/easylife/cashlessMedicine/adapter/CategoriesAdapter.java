/*
 * Shows medicine categories as RecyclerView cards, each with the category name and an image that
 * Glide loads from the shared image base address plus the item's image path. A tap on a card hands
 * the bound CategoriesItem to the caller's CategoryClickListener. The caller owns the list and
 * must notify the adapter when it changes.
 */
package com.torriren.easylife.cashlessMedicine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.categoriesModule.CategoriesItem;
import com.torriren.easylife.cashlessMedicine.network.ApiClientForCashlessMedicine;
import com.torriren.easylife.databinding.MedicineCategoriesTemplateBinding;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoriesTypeViewHolder> {

    private final Context context;
    private final List<CategoriesItem> categoriesList;
    private final CategoryClickListener categoryClickListener;

    public CategoriesAdapter(Context context, List<CategoriesItem> categoriesList, CategoryClickListener categoryClickListener) {
        this.context = context;
        this.categoriesList = categoriesList;
        this.categoryClickListener = categoryClickListener;
    }

    @NonNull
    @Override
    public CategoriesTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MedicineCategoriesTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.medicine_categories_template, parent, false);
        return new CategoriesTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesTypeViewHolder holder, int position) {
        int i = holder.getAdapterPosition();

        CategoriesItem item = categoriesList.get(i);

        holder.binding.categoryName.setText(item.getName());

        // Loading into the same ImageView makes Glide cancel any earlier request for a recycled
        // card, so a late image cannot land on the wrong category; the new image cross-fades in.
        Glide.with(context).load(ApiClientForCashlessMedicine.getMedEasyBaseUrlForImage + item.getImage())
                .transition(DrawableTransitionOptions.withCrossFade()).into(holder.binding.categoryImage);

        // The listener captures this item, so a tap reports the category the card showed when it
        // was last bound.
        holder.binding.medicineCategoryCardLayout.setOnClickListener((v) -> {
            categoryClickListener.categoryClickEvent(item);
        });


    }

    @Override
    public int getItemCount() {
        return categoriesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the category id and are used only when stable ids are enabled on the
        // adapter.
        return categoriesList.get(position).getId();
    }


    public static class CategoriesTypeViewHolder extends RecyclerView.ViewHolder {
        private final MedicineCategoriesTemplateBinding binding;

        public CategoriesTypeViewHolder(MedicineCategoriesTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }

    /**
     * Single callback the caller implements to react to a chosen category.
     */
    public interface CategoryClickListener {
        void categoryClickEvent(CategoriesItem categoriesItem);
    }
}
