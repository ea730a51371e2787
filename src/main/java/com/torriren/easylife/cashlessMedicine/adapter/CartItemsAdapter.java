/*
 * Shows cart lines as RecyclerView rows and recomputes each line's price as the user changes its
 * unit or quantity. Binding fills the image, name, maker and quantity, and fills a unit spinner
 * from the item's unit prices through CartUnitPricesAdapter. Unit changes and the plus and minus
 * buttons all end in setPriceToDisplay. That method writes the line total, discount and quantity
 * back into the MedicinesItem and then calls getCartItemsForCalculation, so the caller can read
 * new totals from getTotalMRPValue and getTotalDiscountValue. Removal is requested of the caller
 * through cartItemClickEventToRemove and carried out by removeItem.
 */
package com.torriren.easylife.cashlessMedicine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.cartModule.MedicinesItem;
import com.torriren.easylife.cashlessMedicine.network.ApiClientForCashlessMedicine;
import com.torriren.easylife.databinding.MedicineCartItemTemplateBinding;

import java.text.NumberFormat;
import java.util.List;
import java.util.Objects;

public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.CartViewHolder> {

    private final Context context;
    private final List<MedicinesItem> cartItemList;
    private final CartItemClickListener cartItemClickListener;
    /**
     * Formats prices with exactly two decimals in the default locale, so 85 becomes 85.00 with
     * that locale's separators.
     */
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance();

    public CartItemsAdapter(Context context, List<MedicinesItem> cartItemList, CartItemClickListener cartItemClickListener) {
        this.context = context;
        this.cartItemList = cartItemList;
        this.cartItemClickListener = cartItemClickListener;

        this.numberFormat.setMinimumFractionDigits(2);
        this.numberFormat.setMaximumFractionDigits(2);

    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MedicineCartItemTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.medicine_cart_item_template, parent, false);
        return new CartViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        MedicinesItem medicineItem = cartItemList.get(position);

        // The image address is the base from ApiClientForCashlessMedicine followed by the item's
        // image path.
        Glide.with(context).load(ApiClientForCashlessMedicine.getMedEasyBaseUrlForImage + medicineItem.getMedicineImage())
                .transition(DrawableTransitionOptions.withCrossFade()).into(holder.binding.cartMedicineImage);

        holder.binding.cartMedicineName.setText(String.format("%s %s", medicineItem.getMedicineName(), medicineItem.getStrength()));

        holder.binding.cartMedicineCompanyName.setText(medicineItem.getManufacturerName());
        holder.binding.productQuantityET.setText(String.valueOf(medicineItem.getQuantity()));

        // A fresh spinner adapter is built on every bind, so a recycled row never shows the units
        // of the item it held before.
        CartUnitPricesAdapter unitPricesAdapter = new CartUnitPricesAdapter(context);
        unitPricesAdapter.addAllItem(medicineItem.getUnitPrices());

        holder.binding.unitListDropDownSpinner.setAdapter(unitPricesAdapter);

        // Selects the spinner entry whose unit equals the item's current unit; Objects.equals lets
        // either side be null. When nothing matches, the spinner keeps its default first entry.
        for (int t = 0; t < medicineItem.getUnitPrices().size(); t++) {
            if (Objects.equals(medicineItem.getUnitPrices().get(t).getUnit(), medicineItem.getUnit())) {
                holder.binding.unitListDropDownSpinner.setSelection(t);
                break;
            }
        }

        holder.binding.unitListDropDownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Copies the price, unit and unit size of the chosen entry into the item and
                // reprices it at the current quantity; a 12.50 unit at quantity 4 gives a total of
                // 50.
                medicineItem.setUnitPrice(unitPricesAdapter.getItem(i).getPrice());
                medicineItem.setUnit(unitPricesAdapter.getItem(i).getUnit());
                medicineItem.setUnitSize(unitPricesAdapter.getItem(i).getUnitSize());
                setPriceToDisplay(holder, medicineItem.getUnitPrice(), medicineItem.getQuantity(), medicineItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        holder.binding.cartItemDeleteBtn.setOnClickListener(view -> {
            // The row view is passed along so removeItem can animate it out.
            cartItemClickListener.cartItemClickEventToRemove(medicineItem, holder.getAdapterPosition(), holder.itemView);
        });

        holder.binding.cartItemLayout.setOnClickListener(v -> {
            cartItemClickListener.cartItemClickEvent(medicineItem);
        });

        // Each button reads the quantity from the text field, falling back to the item when the
        // field holds no number.
        holder.binding.increaseBtn.setOnClickListener(v -> setQuantityToOrder(holder, "increase", medicineItem));

        holder.binding.decreaseBtn.setOnClickListener(v -> setQuantityToOrder(holder, "decrease", medicineItem));
    }

    @SuppressLint("SetTextI18n")
    private void setQuantityToOrder(CartViewHolder holder, String increase, MedicinesItem medicineItem) {
        int current;
        try {
            current = Integer.parseInt(holder.binding.productQuantityET.getText().toString());
        } catch (NumberFormatException e) {
            // An empty or non-numeric field falls back to the quantity last stored in the item.
            current = medicineItem.getQuantity();
        }
        if (increase.equals("increase")) {
            holder.binding.productQuantityET.setText(String.valueOf(current + 1));
        } else {
            if (current == 1) {
                return;
            }
            holder.binding.productQuantityET.setText(String.valueOf(current - 1));

        }

        // The same step is recomputed here so the price uses the value just written to the field.
        int quantity = increase.equals("increase") ? current + 1 : current - 1;

        setPriceToDisplay(holder, medicineItem.getUnitPrice(), quantity, medicineItem);

    }

    @SuppressLint("SetTextI18n")
    private void setPriceToDisplay(CartViewHolder holder, double unitPrice, int quantity, MedicinesItem medicineItem) {

        double totalPrice = unitPrice * quantity;
        medicineItem.setMRP(totalPrice);
        medicineItem.setQuantity(quantity);

        if (medicineItem.getDiscountValue() > 0) {
            double presentPrice = totalPrice - medicineItem.getDiscountValue() / 100.0 * totalPrice;
            holder.binding.cartMedicinePresentPrice.setText(String.format("৳%s", numberFormat.format(presentPrice)));
            holder.binding.cartMedicineOldPrice.setText(String.format("৳%s", numberFormat.format(totalPrice)));
            holder.binding.cartMedicineOldPrice.setPaintFlags(holder.binding.cartMedicineOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            medicineItem.setDiscountAmount(totalPrice * (medicineItem.getDiscountValue() / 100.0));
        } else if (medicineItem.isIsDiscountable()) {
            // Discountable items without an explicit discount get 10% off.
            medicineItem.setDiscountAmount(0.10 * totalPrice);

            double presentPrice = totalPrice - medicineItem.getDiscountAmount();
            holder.binding.cartMedicinePresentPrice.setText(String.format("৳%s", numberFormat.format(presentPrice)));
            holder.binding.cartMedicineOldPrice.setText(String.format("৳%s", numberFormat.format(totalPrice)));
            holder.binding.cartMedicineOldPrice.setPaintFlags(holder.binding.cartMedicineOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.binding.cartMedicinePresentPrice.setText(String.format("৳%s", numberFormat.format(totalPrice)));
            holder.binding.cartMedicineOldPrice.setText("");
        }

        holder.binding.cartMedicineName.setSelected(true);

        // Passes the current position and item count so the listener can tell which line changed
        // and refresh the cart totals.
        cartItemClickListener.getCartItemsForCalculation(medicineItem, holder.getAdapterPosition(), getItemCount());
    }

    @Override
    public int getItemCount() {
        return cartItemList.size();
    }

    @Override
    public long getItemId(int position) {
        return cartItemList.get(position).getCartId();
    }

    public void removeItem(MedicinesItem medicineItem, int position, View itemView) {

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            itemView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
            cartItemList.remove(medicineItem);
            notifyItemRemoved(position);
        }, 300);
    }

    public double getTotalMRPValue() {
        // Sums the stored MRP of every line; a line whose read throws is logged and left out of
        // the sum.
        double totalMRPValue = 0.0;
        for (int i = 0; i < getItemCount(); i++) {
            try {
                totalMRPValue += cartItemList.get(i).getMRP();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return totalMRPValue;
    }

    public double getTotalDiscountValue() {
        // Sums the stored discountAmount of every line, skipping any line whose read throws after
        // printing its stack trace.
        double totalDiscountValue = 0.0;
        for (int i = 0; i < getItemCount(); i++) {
            try {
                totalDiscountValue += cartItemList.get(i).getDiscountAmount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return totalDiscountValue;
    }

    public static class CartViewHolder extends RecyclerView.ViewHolder {
        private final MedicineCartItemTemplateBinding binding;

        public CartViewHolder(MedicineCartItemTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }

    /**
     * Implemented by the caller; removal requests, row taps and repricing notices all go through
     * it.
     */
    public interface CartItemClickListener {

        void cartItemClickEventToRemove(MedicinesItem medicinesItem, int position, View itemView);

        void cartItemClickEvent(MedicinesItem medicinesItem);

        void getCartItemsForCalculation(MedicinesItem medicinesItem, int position, int itemCount);
    }
}
