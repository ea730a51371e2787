/*
 * Feeds a Spinner with a medicine's unit price entries, showing each entry's unit name. The closed
 * spinner gets a new black TextView on each call. The open list inflates
 * spinner_unit_prices_list_item and reuses recycled rows through a tagged ViewHolder. Entries are
 * only ever appended, through addAllItem.
 */
package com.torriren.easylife.cashlessMedicine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.cartModule.UnitPricesItem;

import java.util.ArrayList;
import java.util.List;

public class CartUnitPricesAdapter extends BaseAdapter {
    private final Context context;
    private final List<UnitPricesItem> list;

    public CartUnitPricesAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();

    }

    public static class ViewHolder {
        public TextView itemName;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UnitPricesItem getItem(int position) {
        return list.get(position);
    }

    public void addAllItem(List<UnitPricesItem> list) {
        // Appends rather than replaces, so calling it twice lists each unit twice;
        // notifyDataSetChanged redraws the spinner.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Entries have no id of their own, so the position serves as the id.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, ViewGroup parent) {

        TextView tv = new TextView(context);
        tv.setTextColor(Color.BLACK);
        tv.setText(list.get(position).getUnit());
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its TextView
        // is cached in the tag; later calls read it back from there.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.spinner_unit_prices_list_item, parent, false);

            holder = new ViewHolder();
            holder.itemName = convertView.findViewById(R.id.item_unit_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.itemName.setText(list.get(position).getUnit());

        return convertView;
    }

}
