package com.torriren.easylife.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.torriren.easylife.models.HospitalListModel;

import java.util.List;
import java.util.Objects;

/**
 * Tells RecyclerView which hospitals of the list stayed, left or came: a hospital is the same by its
 * hospital info id, and unchanged while its name and address are.
 */
public class HospitalListDiffUtil extends DiffUtil.Callback {

    private final List<HospitalListModel> oldList;
    private final List<HospitalListModel> newList;

    public HospitalListDiffUtil(List<HospitalListModel> oldList, List<HospitalListModel> newList) {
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
        return oldList.get(oldItemPosition).getGhHospitalInfoId() == newList.get(newItemPosition).getGhHospitalInfoId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        HospitalListModel oldItem = oldList.get(oldItemPosition);
        HospitalListModel newItem = newList.get(newItemPosition);
        return Objects.equals(oldItem.getHospitalName(), newItem.getHospitalName())
                && Objects.equals(oldItem.getHospitalAddress(), newItem.getHospitalAddress());
    }
}
