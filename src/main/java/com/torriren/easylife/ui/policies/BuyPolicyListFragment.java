/*
 * Builds the screen that lists insurance categories to buy, each with a starting premium, and
 * opens the matching policy list when one is tapped. onCreateView fills a shared category list.
 * When online, it leaves out category 2 and fetches life-health products through the view model;
 * the observer then adds category 2 with the lowest variant premium or "Coming soon", sorts by id
 * and binds the adapter. Offline, all four entries are bound at once, with "0" for category 2. The
 * progress dialog shown before the fetch is dismissed whenever the adapter is bound.
 */
package com.torriren.easylife.ui.policies;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torriren.easylife.R;
import com.torriren.easylife.adapter.BuyPolicyListAdapter;
import com.torriren.easylife.core.CoreActivity;
import com.torriren.easylife.core.CoreFragment;
import com.torriren.easylife.databinding.FragmentBuyPolicyListBinding;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.UIUtils;
import com.torriren.easylife.models.BuyPolicyCategoriesModel;
import com.torriren.easylife.models.LifeHealthProductModel;
import com.torriren.easylife.models.LifeHealthVariantsModel;
import com.torriren.easylife.viewmodel.EasyLifeSharedViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BuyPolicyListFragment extends CoreFragment implements BuyPolicyListAdapter.CategoryItemClickListener {

    private FragmentBuyPolicyListBinding binding;

    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private EasyLifeSharedViewModel easyLifeSharedViewModel;
    private ProgressDialog progressDialog;

    /**
     * Written by onCreateView and later by the LiveData observer, so the health entry can be added
     * after the first three.
     */
    private final List<BuyPolicyCategoriesModel> categoriesModelList = new ArrayList<>();

    public BuyPolicyListFragment() {
        // Required empty public constructor
    }

    public static BuyPolicyListFragment newInstance(String param1, String param2) {
        BuyPolicyListFragment fragment = new BuyPolicyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to this fragment, so the view model lives as long as this
        // fragment and is not shared with the activity.
        easyLifeSharedViewModel = new ViewModelProvider(this).get(EasyLifeSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_policy_list, container, false);

        progressDialog = new ProgressDialog(requireActivity());
        // The field outlives the view when the fragment comes back from the back stack, so without
        // clearing, the categories would be appended a second time.
        categoriesModelList.clear();

        if (NetworkUtils.isConnected(requireContext())) {
            // the health category is added once its products have been loaded
            categoriesModelList.add(new BuyPolicyCategoriesModel(1,
                    getString(R.string.policy_category_life), getString(R.string.policy_category_life_subtitle), "170", getString(R.string.policy_category_life_insurance)));
            categoriesModelList.add(new BuyPolicyCategoriesModel(3,
                    getString(R.string.policy_category_savings), getString(R.string.policy_category_savings_subtitle), "350", getString(R.string.policy_category_savings_insurance)));
            categoriesModelList.add(new BuyPolicyCategoriesModel(4,
                    getString(R.string.policy_category_special), getString(R.string.policy_category_special_subtitle), "10", getString(R.string.policy_category_special_insurance)));

            // No adapter is set on this path yet; binding happens inside the observer once the
            // fetch settles.
            getLifeHealthPolicies();

        } else {
            categoriesModelList.add(new BuyPolicyCategoriesModel(1,
                    getString(R.string.policy_category_life), getString(R.string.policy_category_life_subtitle), "170", getString(R.string.policy_category_life_insurance)));
            categoriesModelList.add(new BuyPolicyCategoriesModel(2,
                    getString(R.string.policy_category_health), getString(R.string.policy_category_health_subtitle), "0", getString(R.string.policy_category_health_insurance)));
            categoriesModelList.add(new BuyPolicyCategoriesModel(3,
                    getString(R.string.policy_category_savings), getString(R.string.policy_category_savings_subtitle), "350", getString(R.string.policy_category_savings_insurance)));
            categoriesModelList.add(new BuyPolicyCategoriesModel(4,
                    getString(R.string.policy_category_special), getString(R.string.policy_category_special_subtitle), "10", getString(R.string.policy_category_special_insurance)));

            // Offline, the dialog was never shown, so the closeDialog call inside setup does
            // nothing.
            setupPolicyCategoryRecyclerView(categoriesModelList);
        }

        // set click listeners
        binding.txtBack.setOnClickListener(v -> {
            requireActivity().getSupportFragmentManager().popBackStack();
        });

        // return view
        return binding.getRoot();
    }

    /**
     * Creates a fresh adapter over the given list and then dismisses the loading dialog, so every
     * outcome of the fetch passes through here to end the wait.
     */
    private void setupPolicyCategoryRecyclerView(List<BuyPolicyCategoriesModel> categoriesList) {
        binding.policyCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        BuyPolicyListAdapter categoryListAdapter = new BuyPolicyListAdapter(requireContext(), categoriesList, this);
        categoryListAdapter.setHasStableIds(true);
        binding.policyCategoryRecyclerView.setHasFixedSize(true);
        binding.policyCategoryRecyclerView.setAdapter(categoryListAdapter);
        closeDialog();
    }


    @Override
    public void categoryItemClickEvent(BuyPolicyCategoriesModel categoriesModel) {
        // The "Coming soon" premium set when no health products remain matches this
        // case-insensitive check, so tapping that entry shows a toast instead of opening a policy
        // list.
        if (categoriesModel.getPremium().equalsIgnoreCase("coming soon")) {
            UIUtils.toast(requireContext(), "Product coming soon!");
            return;
        }
        ((CoreActivity) requireActivity()).addChildFragment(
                AllPolicyListFragment_.builder()
                        .policyType(categoriesModel.getTitle())
                        .build()
        );
    }


    private void getLifeHealthPolicies() {
        showDialog();
        List<LifeHealthProductModel> lifeHealthProductModelList = new ArrayList<>();
        // Observing with the view's lifecycle owner stops callbacks once the view is destroyed,
        // and a new observer is attached each time the view is created.
        easyLifeSharedViewModel.getLifeHealthProduct("LIFE_HEALTH").observe(getViewLifecycleOwner(), lifeHealthProductModelResource -> {
            switch (lifeHealthProductModelResource.status) {
                case SUCCESS :
                    if (lifeHealthProductModelResource.data != null) {
                        // accidental products are not listed under health
                        for (LifeHealthProductModel productModel : lifeHealthProductModelResource.data.getData()) {
                            // Accidental products are dropped. For example, a response of one
                            // health and one accidental product leaves a list of one.
                            if (!productModel.getProductType().equalsIgnoreCase("accidental")) {
                                lifeHealthProductModelList.add(productModel);
                            }
                        }

                        // Empty after filtering, so the health entry is shown with "Coming soon"
                        // instead of a premium.
                        if (lifeHealthProductModelList.isEmpty()) {
                            categoriesModelList.add(new BuyPolicyCategoriesModel(2,
                                    getString(R.string.policy_category_health),
                                    getString(R.string.policy_category_health_subtitle),
                                    "Coming soon",
                                    getString(R.string.policy_category_health_insurance)));

                            // The health entry was appended last, so sorting by id moves it (2)
                            // between life (1) and savings (3).
                            categoriesModelList.sort(Comparator.comparingLong(BuyPolicyCategoriesModel::getPolicyId));
                            setupPolicyCategoryRecyclerView(categoriesModelList);
                        } else {
                            filterLowestPremium(lifeHealthProductModelList);
                        }
                    } else {
                        // Success with no data shows the message and binds only the three entries
                        // added before the fetch, with no health category.
                        UIUtils.alert(requireContext(), lifeHealthProductModelResource.message);
                        setupPolicyCategoryRecyclerView(categoriesModelList);
                    }

                    break;
                case ERROR :
                    // On error the list is still bound without the health entry, so the dialog is
                    // closed.
                    Toast.makeText(getContext(), lifeHealthProductModelResource.message, Toast.LENGTH_SHORT).show();
                    setupPolicyCategoryRecyclerView(categoriesModelList);
                    break;
                // Any other status leaves the dialog showing until SUCCESS or ERROR arrives.
                default:
                    break;
            }
        });
    }

    private void filterLowestPremium(List<LifeHealthProductModel> lifeHealthProductModelList) {
        // Starting at the largest double means the first parsed premium always replaces it. If no
        // product has variants, the value stays at MAX_VALUE, and the later (int) cast yields
        // Integer.MAX_VALUE.
        double healthLowestPremium = Double.MAX_VALUE;
        for (int i = 0; i < lifeHealthProductModelList.size(); i++) {
            if (lifeHealthProductModelList.get(i).getVariants().size() > 0) {
                for (LifeHealthVariantsModel variantsModel : lifeHealthProductModelList.get(i).getVariants()) {
                    // Premiums arrive as strings and are parsed for comparison. For example,
                    // variants "1250.75" and "980.5" leave 980.5 as the lowest.
                    if (Double.parseDouble(variantsModel.getBasicPremium()) < healthLowestPremium) {
                        healthLowestPremium = Double.parseDouble(variantsModel.getBasicPremium());
                    }
                }
            }
        }

        // The (int) cast truncates the lowest premium, so 980.5 is shown as "980". Adding this
        // entry and sorting keeps the same order as the offline list.
        categoriesModelList.add(new BuyPolicyCategoriesModel(2,
                getString(R.string.policy_category_health),
                getString(R.string.policy_category_health_subtitle),
                String.valueOf((int) healthLowestPremium),
                getString(R.string.policy_category_health_insurance)));

        categoriesModelList.sort(Comparator.comparingLong(BuyPolicyCategoriesModel::getPolicyId));
        setupPolicyCategoryRecyclerView(categoriesModelList);
    }

    void showDialog() {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }

    /**
     * Checking that the dialog exists and is showing lets setup call this on every path, including
     * the offline one where the dialog never appeared.
     */
    void closeDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
