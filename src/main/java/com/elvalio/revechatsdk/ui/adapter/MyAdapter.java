/*
 * A string spinner adapter that remembers one selected index and draws that row in bold in the
 * drop-down.
 */
package com.elvalio.revechatsdk.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A spinner of names whose selected entry is drawn bold in the drop-down.
 */
public class MyAdapter extends ArrayAdapter<String> {
    /**
     * -1 matches no row, so nothing is bold until setSelectedIndex runs.
     */
    private int selectedIndex = -1;

    public MyAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    /**
     * Does not refresh the list, so the change shows only the next time rows are drawn.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // Both styles are set, since a recycled row that was bold would otherwise stay bold.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        }
        return view;
    }
}
