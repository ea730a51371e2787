/*
 * Provides a medicine search screen whose result list follows the text typed into the search box.
 * Each text change either clears the list, when the box is empty, or asks the activity-scoped
 * CashlessMedicineSharedViewModel for that query's results. Only the LiveData of the newest query
 * stays observed, so an older result cannot be observed over a newer query. Results are shown by
 * rebuilding the RecyclerView adapter. Tapping a result stores its slug in the shared view model
 * and replaces the activity content with a ProductDetailsFragment.
 */
package com.torriren.easylife.cashlessMedicine.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.adapter.SearchMedicineAdapter;
import com.torriren.easylife.cashlessMedicine.model.searchModule.MedicinesItem;
import com.torriren.easylife.cashlessMedicine.viewmodel.CashlessMedicineSharedViewModel;
import com.torriren.easylife.databinding.FragmentSearchBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment implements SearchMedicineAdapter.SearchItemClickListener {
    private Context context;
    private FragmentSearchBinding binding;
    private CashlessMedicineSharedViewModel medicineSharedViewModel;
    /**
     * Holds the LiveData of the most recent query so its observers can be dropped when the next
     * query starts; it stays null until the first non-empty text.
     */
    private LiveData<?> searchLiveData;

    public static SearchFragment newInstance(String query) {
        return new SearchFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Scoped to the activity, so any fragment that asks the same activity for this class gets
        // this same instance; that shared instance is how the product slug is passed on click.
        medicineSharedViewModel = new ViewModelProvider(requireActivity()).get(CashlessMedicineSharedViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);

        binding.medicineSearchView.requestFocus();
        binding.medicineSearchView.setFocusable(true);

        binding.medicineSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every keystroke, so typing "abc" starts three requests; clearing the box
                // shows an empty list at once and starts no request.
                if (s.toString().isEmpty()){
                    recyclerViewForSearchedProducts(new ArrayList<>());
                }else {
                    getMedicinesFromSearching(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return binding.getRoot();
    }

    private void getMedicinesFromSearching(String query) {

        // Both the Resource wrapper and the Observer come from this call, so the fragment only
        // reacts to this query's LiveData.
        observeLatestSearch(medicineSharedViewModel.getSearchedMedicine(query), resourceSearch -> {

            switch (resourceSearch.status) {

                case SUCCESS:
                    if (resourceSearch.data != null) {
                        recyclerViewForSearchedProducts(resourceSearch.data.getMedicines());
                    } else {
                        Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case ERROR:
                    Toast.makeText(getContext(), resourceSearch.message, Toast.LENGTH_SHORT).show();
                    break;
                // Statuses other than SUCCESS and ERROR leave the current list as it is.
                default:

                    break;
            }

        });

    }

    private <T> void observeLatestSearch(LiveData<T> liveData, Observer<T> observer) {
        // Detaches the previous query's observers first, so a slow response for "ab" cannot later
        // replace the list shown for "abc"; observers are removed only for the view lifecycle
        // owner they were added with.
        if (searchLiveData != null) {
            searchLiveData.removeObservers(getViewLifecycleOwner());
        }
        searchLiveData = liveData;
        liveData.observe(getViewLifecycleOwner(), observer);
    }

    private void recyclerViewForSearchedProducts(List<MedicinesItem> searchedMedicinesItemList) {

        List<MedicinesItem> searchedItemList = new ArrayList<>();

        // The box is checked again when a result arrives: after typing "a" and then clearing the
        // box, the empty branch does not detach the "a" LiveData, so a late "a" result still lands
        // here and is shown as an empty list.
        if (!binding.medicineSearchView.getText().toString().isEmpty()) {
            searchedItemList = searchedMedicinesItemList;
        }

        // A new layout manager and adapter are built on every call, so each result fully replaces
        // the previous list instead of being merged into it.
        binding.searchMedicineRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        SearchMedicineAdapter searchMedicineAdapter = new SearchMedicineAdapter(context, searchedItemList, this);
        searchMedicineAdapter.setHasStableIds(true);
        binding.searchMedicineRecyclerView.setAdapter(searchMedicineAdapter);
    }

    @Override
    public void searchItemClickEvent(MedicinesItem medicinesItem) {
        // ProductDetailsFragment is created here without arguments, so the slug stored in the
        // shared view model is the only product data passed to it.
        medicineSharedViewModel.setSlugForProductDetailsFragment(medicinesItem.getSlug());

        // Replaces the activity's root content view, and the back stack entry lets Back return to
        // this search screen; the last two animations run when that entry is popped.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                )
                .replace(android.R.id.content, new ProductDetailsFragment())
                .addToBackStack(null)
                .setReorderingAllowed(true)
                .commit();
    }
}
