/*
 * Renders each medicine of one tracked order as a row in a RecyclerView list, with one data-bound
 * template per row. The adapter reads the caller's list directly and never changes it, so if the
 * caller changes that list it must also send the matching notify call. Each bind loads the
 * medicine picture with Glide from the shared image base URL joined to the item's image path, then
 * sets the quantity badge and the text fields.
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
import com.torriren.easylife.cashlessMedicine.model.trackOrderModule.MedicinesItem;
import com.torriren.easylife.cashlessMedicine.network.ApiClientForCashlessMedicine;
import com.torriren.easylife.databinding.MedicineOrderedItemDetailsTemplateBinding;

import java.util.List;

/**
 * The holder keeps the generated binding, so binding a row reaches its views without any view
 * lookups.
 */
public class OrderedMedicineItemAdapter extends RecyclerView.Adapter<OrderedMedicineItemAdapter.ItemViewHolder> {

    private final Context context;
    private final List<MedicinesItem> orderedMedicineList;

    public OrderedMedicineItemAdapter(Context context, List<MedicinesItem> orderedMedicineList) {
        this.context = context;
        this.orderedMedicineList = orderedMedicineList;
    }

    @NonNull
    @Override
    public OrderedMedicineItemAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MedicineOrderedItemDetailsTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.medicine_ordered_item_details_template, parent, false);
        return new OrderedMedicineItemAdapter.ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderedMedicineItemAdapter.ItemViewHolder holder, int position) {

        MedicinesItem medicinesItem = orderedMedicineList.get(holder.getAdapterPosition());

        // The base URL and the image path are joined as plain strings with no separator added, so
        // any slash between them has to come from one of the two values.
        Glide.with(context)
                .load(ApiClientForCashlessMedicine.getMedEasyBaseUrlForImage+medicinesItem.getMedicineImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.orderedMedicineImage);

        holder.binding.orderedMedicineImage.setBadgeValue(medicinesItem.getQuantity());
        // Name and strength are joined by one space; with %s, a null strength would print as the
        // text "null".
        holder.binding.orderedMedicineName.setText(String.format("%s %s", medicinesItem.getName(), medicinesItem.getStrength()));
        holder.binding.orderedMedicineCategoryName.setText(medicinesItem.getCategoryName());
        holder.binding.orderedMedicineCompanyName.setText(medicinesItem.getManufacturerName());

    }

    @Override
    public int getItemCount() {
        return orderedMedicineList.size();
    }

    @Override
    public long getItemId(int position) {
        // The medicine id serves as the row id, but RecyclerView only reads this when stable ids
        // are turned on with setHasStableIds.
        return orderedMedicineList.get(position).getId();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{

        private final MedicineOrderedItemDetailsTemplateBinding binding;

        public ItemViewHolder(MedicineOrderedItemDetailsTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Runs any pending binding expressions right away instead of waiting for the next
            // frame.
            binding.executePendingBindings();
        }
    }
}
