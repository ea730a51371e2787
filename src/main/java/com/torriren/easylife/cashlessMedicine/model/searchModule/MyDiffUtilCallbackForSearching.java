package com.torriren.easylife.cashlessMedicine.model.searchModule;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * The lists are held by reference. They must be non-null and must not change while DiffUtil runs.
 */
public class MyDiffUtilCallbackForSearching extends DiffUtil.Callback{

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
        return String.valueOf(oldList.get(oldItemPosition).getId()).equals(String.valueOf(newList.get(newItemPosition).getId()));

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition){
        // Only the slug is compared, so a price or availability change under the same slug keeps
        // the old row. Two null slugs count as equal.
        return Objects.equals(oldList.get(oldItemPosition).getSlug(), newList.get(newItemPosition).getSlug());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition){
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
