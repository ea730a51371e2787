/*
 * Lists medicine search results in a RecyclerView and passes the tapped row's item to a click
 * listener. Each row shows the picture, the name with its strength, the category, the generic
 * name, the maker, and a price taken from the first unit price, reduced when a positive percentage
 * discount applies. insertData appends a further batch and updateList replaces everything. Both
 * build a DiffUtil result against the held list and dispatch it, so only the changed rows are
 * redrawn. The list passed to the constructor is changed in place, so the caller shares it.
 */
package com.torriren.easylife.cashlessMedicine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.searchModule.MedicinesItem;
import com.torriren.easylife.cashlessMedicine.model.searchModule.MyDiffUtilCallbackForSearching;
import com.torriren.easylife.cashlessMedicine.network.ApiClientForCashlessMedicine;
import com.torriren.easylife.databinding.MedicineSearchTemplateBinding;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchMedicineAdapter extends RecyclerView.Adapter<SearchMedicineAdapter.SearchViewHolder> {

    private final Context context;
    private final List<MedicinesItem> searchedMedicineList;
    /**
     * One default-locale formatter that the constructor fixes at exactly two decimals; it formats
     * only the discounted price.
     */
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance();
    private final SearchItemClickListener searchItemClickListener;

    public SearchMedicineAdapter(Context context, List<MedicinesItem> searchedMedicineList, SearchItemClickListener searchItemClickListener) {
        this.context = context;
        this.searchedMedicineList = searchedMedicineList;
        this.searchItemClickListener = searchItemClickListener;
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
    }

    @NonNull
    @Override
    public SearchMedicineAdapter.SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MedicineSearchTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.medicine_search_template, parent, false);
        return new SearchMedicineAdapter.SearchViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMedicineAdapter.SearchViewHolder holder, int position) {

        MedicinesItem medicinesItem = searchedMedicineList.get(position);

        Glide.with(context)
                .load(ApiClientForCashlessMedicine.getMedEasyBaseUrlForImage + medicinesItem.getMedicineImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.medicineSearchImage);

        holder.binding.searchMedicineName.setText(String.format("%s %s", medicinesItem.getMedicineName(), medicinesItem.getStrength()));
        holder.binding.searchMedicineCategoryName.setText(medicinesItem.getCategoryName());
        holder.binding.searchMedicineGenericName.setText(medicinesItem.getGenericName());
        holder.binding.searchMedicineCompanyName.setText(medicinesItem.getManufacturerName());


        // Only the type "Percentage" with a value above zero counts as a discount; any other type
        // or a zero value goes to the plain-price branch. Each branch reads index 0 of the unit
        // prices, so an empty list would throw.
        if(medicinesItem.getDiscountType().equals("Percentage") && medicinesItem.getDiscountValue()>0){

            // Example: price 200 and discount 10 give 200 - 200 × (10 / 100.00) = 180, which shows
            // as 180.00. The 100.00 literal keeps the division in floating point.
            double offerPrice = medicinesItem.getUnitPrices().get(0).getPrice() - (medicinesItem.getUnitPrices().get(0).getPrice() * (medicinesItem.getDiscountValue()/100.00));

            holder.binding.searchMedicinePresentPrice.setText(String.format("\u09F3%s", numberFormat.format(offerPrice)));
            // The old price goes through %s and not through the formatter, so 200 shows as 200.0,
            // and the strike-through paint flag is added to it.
            holder.binding.searchMedicineOldPrice.setText(String.format("\u09F3%s", medicinesItem.getUnitPrices().get(0).getPrice()));
            holder.binding.searchMedicineOldPrice.setPaintFlags(holder.binding.searchMedicineOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }else {

            // Without a discount the raw price is shown through %s, and the old-price text is set
            // to empty.
            holder.binding.searchMedicinePresentPrice.setText(String.format("\u09F3%s", medicinesItem.getUnitPrices().get(0).getPrice()));
            holder.binding.searchMedicineOldPrice.setText("");
        }

        // The lambda captures the item bound here, so the listener gets the item and not a
        // position.
        holder.binding.medicineSearchLayout.setOnClickListener(v->{
            searchItemClickListener.searchItemClickEvent(medicinesItem);
        });
    }

    @Override
    public int getItemCount() {
        return searchedMedicineList.size();
    }

    @Override
    public long getItemId(int position) {
        return searchedMedicineList.get(position).getId();
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder{
        private final MedicineSearchTemplateBinding binding;

        public SearchViewHolder(MedicineSearchTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }

    /**
     * The diff is computed from the held list and the appended result before the append changes
     * the held list.
     */
    public void insertData(List<MedicinesItem> tempList) {

        List<MedicinesItem> combinedList = new ArrayList<>(searchedMedicineList);
        combinedList.addAll(tempList);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyDiffUtilCallbackForSearching(searchedMedicineList, combinedList));
        searchedMedicineList.addAll(tempList);
        diffResult.dispatchUpdatesTo(this);
    }

    public void updateList(List<MedicinesItem> tempList) {
        // The diff has to be worked out before the clear. The old list is the held list itself, so
        // clearing and refilling it first would compare tempList with itself and dispatch no
        // changes.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyDiffUtilCallbackForSearching(searchedMedicineList, tempList));
        // The list is cleared and refilled rather than reassigned because the field is final and
        // the caller shares the same object.
        searchedMedicineList.clear();
        searchedMedicineList.addAll(tempList);
        diffResult.dispatchUpdatesTo(this);
    }

    public interface SearchItemClickListener {
        void searchItemClickEvent(MedicinesItem model);

    }
}
