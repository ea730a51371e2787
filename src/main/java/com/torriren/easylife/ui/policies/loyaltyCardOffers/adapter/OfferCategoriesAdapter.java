/*
 * Shows loyalty-card offer categories in a RecyclerView, one data-binding row per category with
 * its English name. The caller supplies the list and a CategoryClickListener, and a tap anywhere
 * on a row's card layout hands that row's model back to the listener.
 */
package com.torriren.easylife.ui.policies.loyaltyCardOffers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;
import com.torriren.easylife.databinding.LoyaltyCardOffersCategoriesTemplateBinding;
import com.torriren.easylife.models.LoyaltyCardOfferCategoriesModel;

import java.util.List;

public class OfferCategoriesAdapter extends RecyclerView.Adapter<OfferCategoriesAdapter.CategoriesTypeViewHolder> {
    private final Context context;
    /**
     * Held by reference as passed in; the adapter never copies or changes it, and positions index
     * straight into it.
     */
    private final List<LoyaltyCardOfferCategoriesModel> categoriesList;
    private final CategoryClickListener categoryClickListener;

    public OfferCategoriesAdapter(Context context, List<LoyaltyCardOfferCategoriesModel> categoriesList, CategoryClickListener categoryClickListener) {
        this.context = context;
        this.categoriesList = categoriesList;
        this.categoryClickListener  = categoryClickListener;

    }

    @Override
    public CategoriesTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LoyaltyCardOffersCategoriesTemplateBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.loyalty_card_offers_categories_template,
                parent,
                false);
        return new CategoriesTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoriesTypeViewHolder holder, int position) {
        // Reads the item at the position argument.
        final LoyaltyCardOfferCategoriesModel loyaltyCardOfferCategoriesModel = categoriesList.get(position);
        holder.binding.categoryNameTV.setText(loyaltyCardOfferCategoriesModel.getNameEn());
        // A fresh listener is set on every bind, so a recycled row reports the model it shows now,
        // not the one it showed before.
        holder.binding.offerCategoryCardLayout.setOnClickListener(e -> {
            categoryClickListener.categoryClickEvent(loyaltyCardOfferCategoriesModel);
        });
    }

    @Override
    public int getItemCount() {
        return categoriesList.size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView consults this id only when stable ids are enabled.
        return categoriesList.get(position).getId();
    }

    public interface CategoryClickListener{
        void categoryClickEvent(LoyaltyCardOfferCategoriesModel loyaltyCardOfferCategoriesModel);
    }


    public static class CategoriesTypeViewHolder extends RecyclerView.ViewHolder {
        private final LoyaltyCardOffersCategoriesTemplateBinding binding;

        public CategoriesTypeViewHolder(LoyaltyCardOffersCategoriesTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Runs any pending binding work at once, so the row's views are ready before the first
            // bind sets text on them.
            binding.executePendingBindings();
        }
    }

}
