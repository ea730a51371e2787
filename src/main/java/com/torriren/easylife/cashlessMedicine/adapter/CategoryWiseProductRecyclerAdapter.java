/*
 * Shows the products of a category as RecyclerView cards with image, name, maker and a price taken
 * from the first unit price entry. The price logic picks one of three cases: an explicit
 * percentage discount, a fixed 10% for discountable items, or the plain price. It sets the
 * discount badge and the struck old price to match. A tap on a card hands the product to the
 * caller's CategoryProductClickListener.
 */
package com.torriren.easylife.cashlessMedicine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.categoryWiseProductsModule.CategoryProductsItem;
import com.torriren.easylife.cashlessMedicine.network.ApiClientForCashlessMedicine;
import com.torriren.easylife.databinding.MedicineCategorywiseItemTemplateBinding;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CategoryWiseProductRecyclerAdapter extends RecyclerView.Adapter<CategoryWiseProductRecyclerAdapter.ProductTypeViewHolder> {

    private final Context context;
    private final List<CategoryProductsItem> medicineList;
    private final CategoryProductClickListener productClickListener;
    /**
     * Two decimals in the default locale, used only for the discounted present price; the other
     * price texts print the raw double.
     */
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance();

    public CategoryWiseProductRecyclerAdapter(Context context, List<CategoryProductsItem> medicineList, CategoryProductClickListener productClickListener) {
        this.context = context;
        this.medicineList = medicineList;
        this.productClickListener = productClickListener;

        this.numberFormat.setMinimumFractionDigits(2);
        this.numberFormat.setMaximumFractionDigits(2);

    }

    @NonNull
    @Override
    public ProductTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MedicineCategorywiseItemTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.medicine_categorywise_item_template, parent, false);
        return new ProductTypeViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProductTypeViewHolder holder, int position) {
        int i = holder.getAdapterPosition();

        CategoryProductsItem item = medicineList.get(i);

        Glide.with(context).load(ApiClientForCashlessMedicine.getMedEasyBaseUrlForImage + item.getMedicineImage())
                .transition(DrawableTransitionOptions.withCrossFade()).into(holder.binding.medicineImage);

        holder.binding.medicineName.setText(item.getMedicineName());
        holder.binding.medicineCompanyName.setText(item.getManufacturerName());


        // Every case reads getUnitPrices().get(0), so each item needs at least one unit price
        // entry or binding throws IndexOutOfBoundsException.
        if (item.getDiscountValue() > 0) {
            holder.binding.discountLayout.setVisibility(View.VISIBLE);
            // The cast drops the fraction of the percentage, so 12.5 shows as 12% off;
            // Locale.ENGLISH keeps the digits Latin.
            holder.binding.discountLayout.setText(String.format(Locale.ENGLISH,"%d%% off", (int) item.getDiscountValue()));

            // Price 200 with discount 15 gives 200 - 30 = 170, shown as ৳170.00, while the old
            // price prints as ৳200.0 through plain double formatting.
            double newPrice = item.getUnitPrices().get(0).getPrice() - (item.getUnitPrices().get(0).getPrice() * (item.getDiscountValue() / 100.0));
            holder.binding.searchMedicinePresentPrice.setText(String.format("৳%s", numberFormat.format(newPrice)));

            holder.binding.searchMedicineOldPrice.setText(String.format("৳%s", item.getUnitPrices().get(0).getPrice()));
            holder.binding.searchMedicineOldPrice.setPaintFlags(holder.binding.searchMedicineOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else if (item.isIsDiscountable()) {

            // Discountable items without an explicit discount get 10% off.
            holder.binding.discountLayout.setVisibility(View.VISIBLE);
            holder.binding.discountLayout.setText(String.format(Locale.ENGLISH,"%d%% off", 10));

            // Fixed 10% cut: price 200 gives 200 - 20 = 180.
            double newPrice = item.getUnitPrices().get(0).getPrice() - (item.getUnitPrices().get(0).getPrice() * 0.10);

            holder.binding.searchMedicinePresentPrice.setText(String.format("৳%s", numberFormat.format(newPrice)));

            holder.binding.searchMedicineOldPrice.setText(String.format("৳%s", item.getUnitPrices().get(0).getPrice()));
            holder.binding.searchMedicineOldPrice.setPaintFlags(holder.binding.searchMedicineOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Hides the badge and empties the old price so a recycled card keeps nothing from a
            // discounted product.
            holder.binding.discountLayout.setVisibility(View.GONE);
            holder.binding.searchMedicinePresentPrice.setText(String.format("৳%s", item.getUnitPrices().get(0).getPrice()));
            holder.binding.searchMedicineOldPrice.setText("");
        }

        holder.binding.medicineCardLayout.setOnClickListener(v -> {
            productClickListener.categoryProductClickEvent(item);
        });
    }

    @Override
    public int getItemCount() {
        return medicineList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are product ids, used only when stable ids are enabled on the adapter.
        return medicineList.get(position).getId();
    }

    public interface CategoryProductClickListener {
        void categoryProductClickEvent(CategoryProductsItem product);
    }

    public static class ProductTypeViewHolder extends RecyclerView.ViewHolder {
        private final MedicineCategorywiseItemTemplateBinding binding;

        public ProductTypeViewHolder(MedicineCategorywiseItemTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }
}
