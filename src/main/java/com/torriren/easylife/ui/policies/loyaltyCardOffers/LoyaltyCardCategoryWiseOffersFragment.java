/*
 * Lists the loyalty-card offers of one category and lets the user filter them and open one.
 * newInstance packs the category id and name into arguments, and onCreate reads them back and gets
 * the activity-scoped shared view model. onCreateView asks that view model for the category's
 * offers and observes the result with the view's lifecycle. A successful list goes to
 * recyclerViewForOffers, which builds the adapter and keeps a full copy of the offers, and the
 * search listener filters from that copy or restores it. Tapping an offer stacks the details
 * fragment on top.
 */
package com.torriren.easylife.ui.policies.loyaltyCardOffers;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentLoyaltyCardCategoryWiseOffersBinding;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.models.LoyaltyCardCategoryWiseOffersModel;
import com.torriren.easylife.ui.policies.loyaltyCardOffers.adapter.OffersAdapter;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoyaltyCardCategoryWiseOffersFragment extends CoreFragment implements OffersAdapter.OfferItemClickListener {
    private static final String ARG_PARAM1 = "category_id";
    private static final String ARG_PARAM2 = "category_name";

    private FragmentLoyaltyCardCategoryWiseOffersBinding binding;
    private AlertDialog alertDialog;
    private int categoryID;
    private String categoryName;
    private OffersAdapter offersAdapter;
    /**
     * Unfiltered offers from the last successful load. Search filters from this list and an empty
     * query restores it, so the adapter may be showing a subset.
     */
    private final List<LoyaltyCardCategoryWiseOffersModel> categoryWiseOffersModelList = new ArrayList<>();
    private EasyLifeSharedViewModel easyLifeSharedViewModel;


    public static LoyaltyCardCategoryWiseOffersFragment newInstance(int categoryID, String categoryName) {
        LoyaltyCardCategoryWiseOffersFragment fragment = new LoyaltyCardCategoryWiseOffersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, categoryID);
        args.putString(ARG_PARAM2, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, categoryID stays 0 and categoryName null. The request then asks for
        // category "0" and the header shows no text.
        if (getArguments() != null) {
            categoryID = getArguments().getInt(ARG_PARAM1);
            categoryName = getArguments().getString(ARG_PARAM2);
        }
        //load view model
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_loyalty_card_category_wise_offers, container, false);

        //set page header
        binding.pageHeader.setText(categoryName);
        //go back
        binding.txtBackBtn.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        //loading animation
        showAnimatedLoading();
        // The observer is bound to the view lifecycle, so it stops receiving after onDestroyView.
        // The id is sent as its decimal string, for example 7 becomes "7".
        easyLifeSharedViewModel.getLoyaltyCardCategoryWiseOffers(String.valueOf(categoryID)).observe(getViewLifecycleOwner(), loyaltyCardCategoryWiseOffersResponseResource -> {
            switch (loyaltyCardCategoryWiseOffersResponseResource.status) {
                case SUCCESS:
                    // A SUCCESS without a body is shown as an alert with the resource message
                    // instead of a list.
                    if (loyaltyCardCategoryWiseOffersResponseResource.data != null) {
                        //set offers recycler view
                        recyclerViewForOffers(loyaltyCardCategoryWiseOffersResponseResource.data.getData());
                    } else {
                        UIUtils.alert(requireContext(), loyaltyCardCategoryWiseOffersResponseResource.message);
                    }
                    break;
                case LOADING:
                    break;
                case ERROR:
                    Toast.makeText(getContext(), loyaltyCardCategoryWiseOffersResponseResource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
            closeAnimatedLoading();
        });

        //search bar change listener
        binding.searchOffersView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only queries longer than two characters filter, and clearing the field restores
                // the full list. One or two characters leave the current list as it is. For
                // example, typing "caf" filters, deleting back to "ca" keeps the "caf" results,
                // and clearing shows everything again. The null check covers clearing before any
                // offers have loaded.
                if (newText.length() > 2)
                    searchFromOfferList(newText);
                else if (newText.length() == 0 && offersAdapter != null)
                    offersAdapter.updateList(categoryWiseOffersModelList);
                return false;
            }
        });

        return binding.getRoot();
    }

    //search offers by name or location
    private void searchFromOfferList(String newText) {
        // A match is a case-insensitive substring of either the English offer name or the
        // location. An offer matching both is added once. The adapter receives matches in the
        // HashSet's iteration order, not the source order.
        Set<LoyaltyCardCategoryWiseOffersModel> queryListSet = new HashSet<>();
        // With no loaded offers nothing is filtered and the adapter is not touched. This also
        // keeps offersAdapter from being used before recyclerViewForOffers creates it.
        if (!categoryWiseOffersModelList.isEmpty()) {
            for (LoyaltyCardCategoryWiseOffersModel model : categoryWiseOffersModelList) {
                if (model.getOfferNameEn().toLowerCase().contains(newText.toLowerCase())
                        || model.getOfferLocation().toLowerCase().contains(newText.toLowerCase())
                ) {
                    // keep the items that contain the given search text
                    queryListSet.add(model);
                }
            }
            List<LoyaltyCardCategoryWiseOffersModel> queryList = new ArrayList<>(queryListSet);
            offersAdapter.updateList(queryList);
        }
    }

    private void recyclerViewForOffers(List<LoyaltyCardCategoryWiseOffersModel> data) {
        // A null or empty result hides the search bar and creates no adapter, so search has
        // nothing to act on here.
        if (data == null || data.isEmpty()) {
            binding.searchOffersView.setVisibility(View.GONE);
        } else {
            binding.offersRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
            binding.offersRecyclerView.setHasFixedSize(true);
            offersAdapter = new OffersAdapter(requireContext(), this, categoryName);
            // Stable ids are switched on before setAdapter, because RecyclerView rejects the
            // change once the adapter has registered observers.
            offersAdapter.setHasStableIds(true);
            offersAdapter.updateList(data);

            binding.offersRecyclerView.setAdapter(offersAdapter);
            // Clearing first means a repeated load replaces the saved offers instead of appending
            // to them.
            categoryWiseOffersModelList.clear();
            categoryWiseOffersModelList.addAll(data);
        }
    }


    //onclick offer item event call here
    @Override
    public void offerItemClickEvent(LoyaltyCardCategoryWiseOffersModel offersModel) {
        // The details fragment is added over android.R.id.content rather than replacing this one,
        // so this list stays underneath with its filter. The back-stack entry lets back navigation
        // remove it again.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right
                )
                .add(android.R.id.content, LoyaltyCardOfferDetailsFragment.newInstance(offersModel, categoryName))
                .addToBackStack(null)
                .setReorderingAllowed(true)
                .commit();
    }

    /**
     * Each call creates a new full-screen dialog with a transparent window background and stores
     * it in alertDialog, where closeAnimatedLoading finds it.
     */
    private void showAnimatedLoading() {
        View alertLayout = View.inflate(requireContext(), R.layout.loading_dialog, null);
        //show loading animation
        alertDialog = new androidx.appcompat.app.AlertDialog.Builder(requireContext()).setView(alertLayout).create();
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    private void closeAnimatedLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Closing before super ends the loading dialog together with the view.
        closeAnimatedLoading();
        super.onDestroyView();
    }
}
