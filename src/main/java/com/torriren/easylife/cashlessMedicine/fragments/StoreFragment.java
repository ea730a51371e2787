/*
 * Builds the store screen: a horizontal list of medicine categories and, below it, a two-column
 * grid of the products in one category. A full-screen loading dialog opens in onCreate and again
 * on every category tap, and both LiveData observers close it after each emission they handle.
 * When categories arrive, those with an id above 2 are listed and the first of them is loaded at
 * once. Only the newest category-products LiveData stays observed, tracked through a shared field,
 * so an earlier category cannot be observed over the latest selection. Tapping a product stores
 * its slug in the activity-scoped view model and opens ProductDetailsFragment.
 */
package com.torriren.easylife.cashlessMedicine.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.adapter.CategoriesAdapter;
import com.torriren.easylife.cashlessMedicine.adapter.CategoryWiseProductRecyclerAdapter;
import com.torriren.easylife.cashlessMedicine.model.categoriesModule.CategoriesItem;
import com.torriren.easylife.cashlessMedicine.model.categoryWiseProductsModule.CategoryProductsItem;
import com.torriren.easylife.cashlessMedicine.viewmodel.CashlessMedicineSharedViewModel;
import com.torriren.easylife.databinding.FragmentStoreBinding;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends Fragment implements CategoriesAdapter.CategoryClickListener,
        CategoryWiseProductRecyclerAdapter.CategoryProductClickListener {
    private Context context;
    private FragmentStoreBinding binding;
    private CashlessMedicineSharedViewModel medicineSharedViewModel;
    /**
     * Refers only to the dialog from the latest showAnimatedLoading call; each call creates a new
     * one and overwrites this field.
     */
    private AlertDialog alertDialog;
    /**
     * The LiveData whose observers are removed before the next category is requested; null until
     * the first request.
     */
    private LiveData<?> categoryProductsLiveData;


    public static StoreFragment newInstance(String query) {
        return new StoreFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        medicineSharedViewModel = new ViewModelProvider(requireActivity()).get(CashlessMedicineSharedViewModel.class);

        // Shown before any view exists, so the screen is covered while categories load; the
        // categories observer closes it.
        showAnimatedLoading();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store, container, false);

        medicineSharedViewModel.getMedicineCategories().observe(getViewLifecycleOwner(), resourceCategories -> {

            switch (resourceCategories.status){

                case SUCCESS:
                    if (resourceCategories.data != null){
                        recyclerViewForCategories(resourceCategories.data.getCategories());
                    }else {
                        Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case ERROR:
                    Toast.makeText(getContext(), resourceCategories.message, Toast.LENGTH_SHORT).show();
                    break;
                default:

                    break;
            }

            // Runs after the switch for every emission, including statuses other than SUCCESS and
            // ERROR.
            closeAnimatedLoading();

        });

        return binding.getRoot();
    }

    private void recyclerViewForCategories(List<CategoriesItem> categories) {

        // An empty category list leaves both RecyclerViews untouched and requests no products.
        if (!categories.isEmpty()){

            // Only categories with an id above 2 are listed
            List<CategoriesItem> categoriesList = new ArrayList<>();
            for (CategoriesItem item : categories){
                if (item.getId() > 2){
                    categoriesList.add(item);
                }
            }

            binding.medicineCategoriesRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
            CategoriesAdapter categoriesAdapter = new CategoriesAdapter(context, categoriesList, this);

            categoriesAdapter.setHasStableIds(true);
            binding.medicineCategoriesRecyclerView.setAdapter(categoriesAdapter);

            // With ids [1, 2, 3, 5] the list holds [3, 5] and products of category 3 are requested
            // straight away; if every id is 2 or below, no products are requested.
            if (!categoriesList.isEmpty()) {
                getCategoryWiseProducts(categoriesList.get(0).getId(), 0, 0);
            }
        }


    }

    private void getCategoryWiseProducts(int categoryId, int page, int pageRows) {

        // trackCategoryProducts detaches the previous category's LiveData before this observer is
        // added, so only the last selected category updates the grid.
        trackCategoryProducts(medicineSharedViewModel.getCategoryWiseMedicines(categoryId, 0, 0)).observe(getViewLifecycleOwner(), categoryWiseProductsResource -> {

                    switch (categoryWiseProductsResource.status){

                        case SUCCESS:
                            if (categoryWiseProductsResource.data != null){
                                recyclerViewForCategoryProducts(categoryWiseProductsResource.data.getCategoryProducts());
                            }else {
                                Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case ERROR:
                            Toast.makeText(getContext(), categoryWiseProductsResource.message, Toast.LENGTH_SHORT).show();
                            break;
                        default:

                            break;
                    }

                    // Closes the dialog opened by a category tap once any status for that request
                    // arrives.
                    closeAnimatedLoading();

        });

    }

    /**
     * Returns the given LiveData unchanged so the caller can chain observe() on it after the
     * previous one is released.
     */
    private <T> LiveData<T> trackCategoryProducts(LiveData<T> liveData) {
        if (categoryProductsLiveData != null) {
            categoryProductsLiveData.removeObservers(getViewLifecycleOwner());
        }
        categoryProductsLiveData = liveData;
        return liveData;
    }

    private void recyclerViewForCategoryProducts(List<CategoryProductsItem> categoryProducts) {
        // The header is taken from the first product's category name, and is cleared for an empty
        // list.
        binding.categoryHeader.setText(categoryProducts.isEmpty() ? "" : categoryProducts.get(0).getCategoryName());

        // Two columns in a staggered grid, so product cards of different heights can sit side by
        // side.
        binding.medicineSkuRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        CategoryWiseProductRecyclerAdapter categoryWiseProductRecyclerAdapter = new CategoryWiseProductRecyclerAdapter(context, categoryProducts, this);

        categoryWiseProductRecyclerAdapter.setHasStableIds(true);
        binding.medicineSkuRecyclerView.setAdapter(categoryWiseProductRecyclerAdapter);
    }

    @Override
    public void categoryClickEvent(CategoriesItem categoryItem) {

        // The matching close happens in the product observer in getCategoryWiseProducts.
        showAnimatedLoading();

        getCategoryWiseProducts(categoryItem.getId(),0, 0);
    }

    private void showAnimatedLoading() {
        // Built with the context captured in onCreate; View.inflate with a null parent means the
        // layout's root has no parent layout params.
        alertDialog = new AlertDialog.Builder(context).setView(View.inflate(context, R.layout.animated_loading_dialog, null)).create();
        // A match_parent window with a transparent background shows only the loading layout across
        // the whole screen.
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    private void closeAnimatedLoading() {
        // The null and isShowing checks make repeated calls harmless, as when both observers and
        // onDestroyView each call it.
        if (alertDialog != null && alertDialog.isShowing()){
            alertDialog.cancel();
        }
    }

    @Override
    public void categoryProductClickEvent(CategoryProductsItem categoryProductsItem) {
        medicineSharedViewModel.setSlugForProductDetailsFragment(categoryProductsItem.getSlug());

        // Product details fade in and out when opened, while popping the back stack entry slides
        // them.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        android.R.animator.fade_in,
                        android.R.animator.fade_out,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                )
                .replace(android.R.id.content, new ProductDetailsFragment())
                .addToBackStack(null)
                .setReorderingAllowed(true)
                .commit();
    }

    @Override
    public void onDestroyView() {
        // Called before super so the dialog, which was built with the activity context, does not
        // stay on screen once this fragment's view is gone.
        closeAnimatedLoading();
        super.onDestroyView();
    }
}
