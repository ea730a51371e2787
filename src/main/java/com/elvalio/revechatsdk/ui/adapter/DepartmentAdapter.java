/*
 * Shows department items in a spinner, drawing each row's name and colour itself and disabling
 * rows that cannot be chosen.
 */
package com.elvalio.revechatsdk.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvalio.revechatsdk.R;
import com.elvalio.revechatsdk.model.department.DepartmentItem;

import java.util.ArrayList;

/**
 * Departments of the pre-chat form. Row 0 is the hint; offline departments are shown grey and
 * cannot be picked.
 */
public class DepartmentAdapter extends ArrayAdapter<DepartmentItem> {

    public DepartmentAdapter(Context context, ArrayList<DepartmentItem> items) {
        super(context, R.layout.revechatsdk_spinner_item, items);
    }

    @Override
    public boolean isEnabled(int position) {
        // Row 0 is never enabled; any other row is enabled only when its item's status is true.
        return position > 0 && getItem(position).isStatus();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The closed spinner and the drop-down rows go through the same styling.
        return style(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return style(position, super.getDropDownView(position, convertView, parent));
    }

    private View style(int position, View view) {
        // The cast requires the row layout's root to be a TextView, which is also what
        // ArrayAdapter expects when no text view id is given.
        TextView text = (TextView) view;
        DepartmentItem item = getItem(position);
        // Shows the item's name rather than the text ArrayAdapter derives from the item.
        text.setText(item.getName());
        text.setTextColor(position == 0 || !item.isStatus() ? Color.GRAY : Color.BLACK);
        return view;
    }
}
