/*
 * Compares an old and a new wish list for RecyclerView's DiffUtil: rows with equal product ids are
 * matched as the same medicine, and a matched row is redrawn only when its product name differs.
 */
package com.torriren.easylife.cashlessMedicine.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.torriren.easylife.cashlessMedicine.model.Wishlist;

import java.util.List;
import java.util.Objects;

/**
 * Tells RecyclerView which wish-list medicines stayed, left or came: the same product id is the
 * same row, unchanged while its name is.
 */
public class MyDiffUtilCallback extends DiffUtil.Callback {

    private final List<Wishlist> oldList;
    private final List<Wishlist> newList;

    public MyDiffUtilCallback(List<Wishlist> oldList, List<Wishlist> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals lets a null id match another null id instead of throwing.
        return Objects.equals(oldList.get(oldItemPosition).getProductID(), newList.get(newItemPosition).getProductID());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only the name is compared, so if any other field of a matched medicine changes, its row
        // is left as drawn.
        return Objects.equals(oldList.get(oldItemPosition).getProductName(), newList.get(newItemPosition).getProductName());
    }
}
