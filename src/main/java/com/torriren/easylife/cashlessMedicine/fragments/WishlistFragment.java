/*
 * Lists the user's medicine wishlist read from PrefData. The adapter is first built over an empty
 * list when the view is created, and every onResume reloads the wishlist from PrefData and hands
 * it to the adapter, so changes made while the screen was away show up when it returns.
 */
package com.torriren.easylife.cashlessMedicine.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.cashlessMedicine.adapter.WishlistAdapter;
import com.torriren.easylife.cashlessMedicine.model.Wishlist;
import com.torriren.easylife.databinding.FragmentWishlistBinding;

import java.util.ArrayList;

public class WishlistFragment extends Fragment {

    private FragmentWishlistBinding binding;
    /**
     * Starts empty so the adapter can be built in onCreateView before any saved data is read.
     */
    private ArrayList<Wishlist> wishList = new ArrayList<>();
    private WishlistAdapter wishlistAdapter;

    /**
     * Puts the query under the "msg" argument key.
     */
    public static WishlistFragment newInstance(String query) {
        WishlistFragment fragment = new WishlistFragment();
        Bundle args = new Bundle();
        args.putString("msg", query);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wishlist, container, false);
        setupRecyclerViewWishlistData();
        return binding.getRoot();
    }

    private void setupRecyclerViewWishlistData() {
        binding.wishlistSkuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        wishlistAdapter = new WishlistAdapter(getContext(), wishList);
        wishlistAdapter.setHasStableIds(true);
        binding.wishlistSkuRecyclerView.setAdapter(wishlistAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onCreateView, so wishlistAdapter is set by now; the field is
        // replaced by the list PrefData returns rather than updated in place.
        wishList = PrefData.getInstance(getContext()).getMedicineWishList();
        wishlistAdapter.updateList(wishList);
    }
}
