/*
 * DiffUtil callback that compares two snapshots of the order list, so that a RecyclerView rebinds
 * only the rows that changed. Rows count as the same order when their ids match. Their contents
 * are then compared field by field.
 */
package com.torriren.easylife.cashlessMedicine.model.trackOrderModule;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class MyDiffUtilCallbackForOrderTrack extends DiffUtil.Callback {

    /**
     * Both lists are held by reference and read by position during the diff, so neither may change
     * until the diff result has been computed.
     */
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
        // Compares the ids as decimal strings, which gives the same answer as plain int equality:
        // 42 and 42 give "42".equals("42"), which is true.
        return String.valueOf(oldList.get(oldItemPosition).getId()).equals(String.valueOf(newList.get(newItemPosition).getId()));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // created_at and the status are compared, so a row whose status moved on is rebound.
        return Objects.equals(oldList.get(oldItemPosition).getCreatedAt(), newList.get(newItemPosition).getCreatedAt())
                && Objects.equals(oldList.get(oldItemPosition).getStatus(), newList.get(newItemPosition).getStatus());
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The base implementation returns null, so a changed row gets a full rebind rather than a
        // partial, payload-driven update.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
