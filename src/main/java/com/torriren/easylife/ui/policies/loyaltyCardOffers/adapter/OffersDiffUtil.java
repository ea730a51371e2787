/*
 * DiffUtil reads the two sizes and then compares positions. areItemsTheSame decides identity by id
 * alone. Only for pairs it accepts does DiffUtil call areContentsTheSame, and a false result there
 * makes the adapter rebind that row. Both lists are kept as the references passed in, so they must
 * not change while the diff runs.
 */
package com.torriren.easylife.ui.policies.loyaltyCardOffers.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.torriren.easylife.models.LoyaltyCardCategoryWiseOffersModel;

import java.util.List;
import java.util.Objects;

/**
 * Tells RecyclerView which offers stayed, left or came: an offer is the same by its id, and unchanged
 * while its name, discount and expiry are.
 */
public class OffersDiffUtil extends DiffUtil.Callback {

    private final List<LoyaltyCardCategoryWiseOffersModel> oldList;
    private final List<LoyaltyCardCategoryWiseOffersModel> newList;

    public OffersDiffUtil(List<LoyaltyCardCategoryWiseOffersModel> oldList, List<LoyaltyCardCategoryWiseOffersModel> newList) {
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
        // Identity is the id alone. An offer that keeps its id but appears at a new position
        // counts as moved, not as removed and added.
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        LoyaltyCardCategoryWiseOffersModel oldItem = oldList.get(oldItemPosition);
        LoyaltyCardCategoryWiseOffersModel newItem = newList.get(newItemPosition);
        // Objects.equals treats two nulls as equal, so a field that is null in both lists counts
        // as unchanged. Fields other than these three are not compared, so a change to one of them
        // alone does not rebind the row.
        return Objects.equals(oldItem.getOfferNameEn(), newItem.getOfferNameEn())
                && Objects.equals(oldItem.getDiscountAmount(), newItem.getDiscountAmount())
                && Objects.equals(oldItem.getExpireDate(), newItem.getExpireDate());
    }
}
