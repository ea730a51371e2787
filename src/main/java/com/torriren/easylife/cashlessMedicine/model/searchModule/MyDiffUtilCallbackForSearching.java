/*
 * DiffUtil callback for two lists of search results: rows match by id, and matched rows count as
 * unchanged when the slug, discount and first unit price agree.
 */
package com.torriren.easylife.cashlessMedicine.model.searchModule;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class MyDiffUtilCallbackForSearching extends DiffUtil.Callback{

    /**
     * Kept by reference from the constructor; both lists must be non-null, because the size
     * methods call size() on them.
     */
    List<MedicinesItem> oldList, newList;

    public MyDiffUtilCallbackForSearching(List<MedicinesItem> oldList, List<MedicinesItem> newList){
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize(){
        return oldList.size();
    }

    @Override
    public int getNewListSize(){
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition){
        // The ids become strings before comparison, which gives the same result as comparing the
        // ints: 42 and 42 both become "42".
        return String.valueOf(oldList.get(oldItemPosition).getId()).equals(String.valueOf(newList.get(newItemPosition).getId()));

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition){
        // The slug and what the row shows of the price are compared. Two null slugs count as
        // equal.
        MedicinesItem oldItem = oldList.get(oldItemPosition), newItem = newList.get(newItemPosition);
        return Objects.equals(oldItem.getSlug(), newItem.getSlug())
                && Objects.equals(oldItem.getDiscountType(), newItem.getDiscountType())
                && oldItem.getDiscountValue() == newItem.getDiscountValue()
                && oldItem.getUnitPrices().get(0).getPrice() == newItem.getUnitPrices().get(0).getPrice();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition){
        // The inherited method returns null, so a changed row is rebound in full rather than with
        // a partial payload.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
