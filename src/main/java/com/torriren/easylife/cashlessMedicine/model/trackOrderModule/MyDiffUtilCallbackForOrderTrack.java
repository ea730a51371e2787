package com.torriren.easylife.cashlessMedicine.model.trackOrderModule;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Tells RecyclerView which tracked orders moved, appeared or changed. Neither list may be modified
 * while the diff runs.
 */
public class MyDiffUtilCallbackForOrderTrack extends DiffUtil.Callback {

    List<OrdersItem> oldList ;
    List<OrdersItem> newList ;


    public MyDiffUtilCallbackForOrderTrack(List<OrdersItem> oldList, List<OrdersItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size() ;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Two rows are the same order when their ids match. Comparing the ids as strings gives the
        // same result as comparing the ints.
        return String.valueOf(oldList.get(oldItemPosition).getId()).equals(String.valueOf(newList.get(newItemPosition).getId()));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only created_at is compared. Any other field that changes while created_at stays equal
        // does not rebind the row, and two null values count as equal.
        return Objects.equals(oldList.get(oldItemPosition).getCreatedAt(), newList.get(newItemPosition).getCreatedAt()) ;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so a changed row is fully rebound.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
