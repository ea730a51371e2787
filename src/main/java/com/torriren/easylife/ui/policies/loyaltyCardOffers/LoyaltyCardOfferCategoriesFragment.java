/*
 * Shows the loyalty-card offer categories as a three-column grid and opens the offer list of a
 * tapped category. onCreate gets the activity-scoped shared view model. onCreateView wires the
 * back button and starts getOfferCategories, which shows a loading dialog, observes the categories
 * request with the view lifecycle and hands a successful list to recyclerViewForOfferCategories.
 * The adapter reports taps through categoryClickEvent, which stacks
 * LoyaltyCardCategoryWiseOffersFragment with the category's id and English name.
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
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torriren.easylife.R;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentLoyaltyCardOfferCategoriesBinding;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.models.LoyaltyCardOfferCategoriesModel;
import com.torriren.easylife.ui.policies.loyaltyCardOffers.adapter.OfferCategoriesAdapter;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.List;

public class LoyaltyCardOfferCategoriesFragment extends CoreFragment implements
        OfferCategoriesAdapter.CategoryClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FragmentLoyaltyCardOfferCategoriesBinding binding;
    private EasyLifeSharedViewModel easyLifeSharedViewModel;

    private AlertDialog alertDialog;

    /**
     * Stores both strings in the arguments bundle under the param keys.
     */
    public static LoyaltyCardOfferCategoriesFragment newInstance(String param1, String param2) {
        LoyaltyCardOfferCategoriesFragment fragment = new LoyaltyCardOfferCategoriesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //load view model
        easyLifeSharedViewModel = new ViewModelProvider(requireActivity()).get(EasyLifeSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_loyalty_card_offer_categories, container, false);

        //go back
        binding.txtBackBtn.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        //offer categories api call here
        getOfferCategories();

        return binding.getRoot();
    }

    //offer categories api call here
    private void getOfferCategories() {
        showAnimatedLoading();
        // Observing with getViewLifecycleOwner ties the subscription to this view, so each
        // recreated view subscribes again through onCreateView.
        easyLifeSharedViewModel.getLoyalCardOfferCategories().observe(getViewLifecycleOwner(), responseResource -> {
            switch (responseResource.status) {
                case SUCCESS:
                    // A SUCCESS with no body shows the resource message in an alert and leaves the
                    // grid empty.
                    if (responseResource.data != null) {
                        //set category list to recycler view
                        recyclerViewForOfferCategories(responseResource.data.getData());
                    } else {
                        UIUtils.alert(requireContext(), responseResource.message);
                    }
                    break;
                case LOADING:
                    break;
                case ERROR:
                    Toast.makeText(getContext(), responseResource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Dismisses the loading dialog opened at the start of this method once the emission
            // has been handled.
            closeAnimatedLoading();
        });
    }

    //offer categories recycler view set here
    private void recyclerViewForOfferCategories(List<LoyaltyCardOfferCategoriesModel> data) {
        // A new layout manager and adapter are built on every successful emission, replacing
        // whatever the grid showed before.
        binding.offerCategoriesRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        OfferCategoriesAdapter offerCategoriesAdapter = new OfferCategoriesAdapter(requireContext(), data, this);
        // Stable ids are set before setAdapter, because RecyclerView refuses the change once the
        // adapter has registered observers.
        offerCategoriesAdapter.setHasStableIds(true);
        binding.offerCategoriesRecyclerView.setHasFixedSize(true);
        binding.offerCategoriesRecyclerView.setAdapter(offerCategoriesAdapter);
    }

    //onclick category item event call here
    @Override
    public void categoryClickEvent(LoyaltyCardOfferCategoriesModel model) {
        // Adding over android.R.id.content keeps this grid underneath, and the back-stack entry
        // lets the offer list's back button return to it. The id becomes the list's request key
        // and the English name becomes its page header.
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right
                )
                .add(android.R.id.content,
                        LoyaltyCardCategoryWiseOffersFragment.newInstance
                                (model.getId(), model.getNameEn()))
                .addToBackStack(null)
                .setReorderingAllowed(true)
                .commit();

    }

    /**
     * Builds a new full-screen, transparent-backed dialog from the loading layout on each call. It
     * is kept in alertDialog for closeAnimatedLoading.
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
