/*
 * Shows a list of saved addresses as RecyclerView rows, each bound from an AddressItem to its
 * label, address text and phone number. Row taps and delete taps are handed, with the tapped item,
 * to the AddressClickListener the caller supplies. The adapter keeps the position of the last
 * tapped row in selectedPos. On each bind it gives that row the selected background and sets every
 * other bound row transparent. The list passed in is used directly, so the caller owns it and must
 * notify the adapter after changing it.
 */
package com.torriren.easylife.cashlessMedicine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.userAddressModule.AddressItem;
import com.torriren.easylife.databinding.AddressItemTemplateBinding;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.CategoriesTypeViewHolder> {

    private final Context context;
    private final List<AddressItem> addressItemList;
    private final AddressClickListener addressClickListener;
    /**
     * Position of the highlighted row; -1 matches no adapter position, so no row starts
     * highlighted.
     */
    private int selectedPos = -1;

    public AddressListAdapter(Context context, List<AddressItem> addressItemList, AddressClickListener addressClickListener) {
        this.context = context;
        this.addressItemList = addressItemList;
        this.addressClickListener = addressClickListener;
    }

    @NonNull
    @Override
    public CategoriesTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddressItemTemplateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.address_item_template, parent, false);
        return new CategoriesTypeViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull CategoriesTypeViewHolder holder, int position) {
        int i = holder.getAdapterPosition();
        AddressItem item = addressItemList.get(i);

        holder.binding.addressLabel.setText(item.getAddressName());
        holder.binding.addressDetails.setText(item.getAddress());
        holder.binding.addressContactNumber.setText(item.getPhone());

        // A tap records this row's current position, reports the item, then rebinds every row
        // through notifyDataSetChanged so the row highlighted before loses its background.
        holder.binding.addressRootLayout.setOnClickListener(v -> {
            selectedPos = holder.getAdapterPosition();
            addressClickListener.addressClickEvent(item);

            // Highlight the selected address.
            if (selectedPos == holder.getAdapterPosition()) {
                holder.binding.addressRootLayout.setBackgroundResource(R.drawable.recyclerview_selected_bg);
            } else {
                holder.binding.addressRootLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            notifyDataSetChanged();
        });

        // Highlight only the selected address.
        if (selectedPos == holder.getAdapterPosition()) {
            holder.binding.addressRootLayout.setBackgroundResource(R.drawable.recyclerview_selected_bg);
        } else {
            holder.binding.addressRootLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.binding.addressDeleteBtn.setOnClickListener(v -> {
            addressClickListener.addressDeleteClickEvent(item);
        });
    }

    @Override
    public int getItemCount() {
        return addressItemList.size();
    }

    @Override
    public long getItemId(int position) {
        return addressItemList.get(position).getId();
    }

    public static class CategoriesTypeViewHolder extends RecyclerView.ViewHolder {
        private final AddressItemTemplateBinding binding;

        public CategoriesTypeViewHolder(AddressItemTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }
    }

    public interface AddressClickListener {
        void addressClickEvent(AddressItem addressItem);

        void addressDeleteClickEvent(AddressItem addressItem);
    }
}
