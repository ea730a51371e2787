/*
 * Supplies a product's unit options to a Spinner-style widget. The closed widget shows a new black
 * TextView with the unit name. The open drop-down inflates a row layout and reuses recycled rows
 * through a ViewHolder stored in the view's tag. The list starts empty and only grows through
 * addAllItem.
 */
package com.torriren.easylife.cashlessMedicine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.productDetailsModule.UnitPricesItem;

import java.util.ArrayList;
import java.util.List;

public class UnitPricesAdapter extends BaseAdapter {

    private final Context context;

    private final List<UnitPricesItem> list;

    public UnitPricesAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UnitPricesItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    /**
     * Appends without clearing, so passing the same units twice lists every unit twice.
     */
    public void addAllItem(List<UnitPricesItem> tempList) {
        list.addAll(tempList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new TextView is built on every call and convertView is never used.
        TextView itemName = new TextView(context);
        itemName.setTextColor(Color.BLACK);
        itemName.setText(list.get(position).getUnit());

        return itemName;
    }

    @Override
    public View getDropDownView(final int position, View view, ViewGroup arg2) {
        UnitPricesAdapter.ViewHolder viewHolder;
        // A row layout is inflated only when no recycled view is given. The holder is then kept in
        // the tag, so later calls can skip the findViewById lookup.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.spinner_unit_prices_list_item, arg2, false);
            viewHolder.itemName = view.findViewById(R.id.item_unit_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (UnitPricesAdapter.ViewHolder) view.getTag();

        }
        viewHolder.itemName.setText(list.get(position).getUnit());


        return view;
    }


    public static class ViewHolder {
        public TextView itemName;
    }
}
