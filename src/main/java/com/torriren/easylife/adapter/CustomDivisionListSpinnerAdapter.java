/*
 * Feeds division models into a Spinner. Each entry's getDivName text is set in android.R.id.text1
 * of the platform's simple spinner layouts. The selected view and the drop-down rows use separate
 * layouts. Each method reuses a recycled view when one is supplied and inflates one only when it
 * is null.
 */
package com.torriren.easylife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torriren.easylife.models.DivisionListModel;

import java.util.List;

public class CustomDivisionListSpinnerAdapter extends ArrayAdapter<DivisionListModel> {

    /**
     * The same list goes to the ArrayAdapter superclass, so the count it reports matches the
     * positions read here.
     */
    private final List<DivisionListModel> items;

    public CustomDivisionListSpinnerAdapter(Context context, int resourceId, List<DivisionListModel> items) {

        super(context, resourceId, items);

        this.items = items;

    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        // Inflates a view only when none is recycled. A reused view just gets its text replaced.
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(getContext());

            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);

        }

        DivisionListModel divisionListModel = items.get(position);

        TextView itemTextView = convertView.findViewById(android.R.id.text1);

        itemTextView.setText(divisionListModel.getDivName());

        return convertView;

    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(getContext());

            // Drop-down rows use the platform's drop-down item layout instead of the simple
            // spinner item layout.
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

        }

        DivisionListModel divisionListModel = items.get(position);

        TextView itemTextView = convertView.findViewById(android.R.id.text1);

        itemTextView.setText(divisionListModel.getDivName());

        return convertView;

    }
}
