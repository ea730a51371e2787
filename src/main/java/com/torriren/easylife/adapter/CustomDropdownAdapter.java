/*
 * Shows a list of strings in a dropdown using one custom item layout, both for the closed view and
 * for the drop-down rows. Position 0 is drawn in a green color, green_A400 when closed and
 * green_800 in the list. Every other position uses colorPrimary.
 */
package com.torriren.easylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torriren.easylife.R;

import java.util.List;

public class CustomDropdownAdapter extends ArrayAdapter<String> {

    private Context mContext;
    private List<String> mItems;

    public CustomDropdownAdapter(Context context, List<String> items) {
        // The layout is passed to the superclass, but both overrides inflate it themselves and
        // fill coverageAmountTV.
        super(context, R.layout.item_cancer_plan_coverage_amount_dropdown, items);
        mContext = context;
        mItems = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cancer_plan_coverage_amount_dropdown, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.coverageAmountTV);
        textView.setText(mItems.get(position));

        // Both branches set a color because a recycled view keeps its old color. Without the else
        // branch, a row reused from position 0 would stay green.
        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.green_A400));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cancer_plan_coverage_amount_dropdown, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.coverageAmountTV);
        textView.setText(mItems.get(position));

        // Uses a darker green for the first entry in the open list than in the closed view.
        if (position == 0) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.green_800));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }

        return convertView;
    }
}
