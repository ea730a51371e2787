/*
 * Shows one tracked order taken from the activity-scoped shared view model: its id, a coloured
 * status, the delivery address, the delivery person when known, and either the prescription image
 * or the ordered medicines. onCreateView observes getOrderedItemDetails and passes each emitted
 * OrdersItem to setupUIWithData, which fills the bound views. The back button and the back key
 * both pop the back stack.
 */
package com.torriren.easylife.cashlessMedicine.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.adapter.OrderedMedicineItemAdapter;
import com.torriren.easylife.cashlessMedicine.model.trackOrderModule.OrdersItem;
import com.torriren.easylife.cashlessMedicine.network.ApiClientForCashlessMedicine;
import com.torriren.easylife.cashlessMedicine.viewmodel.CashlessMedicineSharedViewModel;
import com.torriren.easylife.databinding.FragmentOrderTrackDetailsBinding;

public class OrderTrackDetailsFragment extends Fragment {
    private FragmentOrderTrackDetailsBinding binding;
    private CashlessMedicineSharedViewModel medicineSharedViewModel;
    private Context context;

    public static OrderTrackDetailsFragment newInstance() {
        return new OrderTrackDetailsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        // Scoped to the activity, so the order details observed here are whatever the activity's
        // shared instance currently holds.
        medicineSharedViewModel = new ViewModelProvider(requireActivity()).get(CashlessMedicineSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_track_details, container, false);

        // Every emission reruns setupUIWithData, which sets the texts again and builds a new
        // adapter when the order has medicines.
        medicineSharedViewModel.getOrderedItemDetails()
                .observe(getViewLifecycleOwner(), ordersItem -> setupUIWithData(ordersItem));

        binding.backBtn.setOnClickListener(view -> getParentFragmentManager().popBackStack());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view must be focusable and focused to receive key events; only the back key's
        // ACTION_DOWN is consumed, by popping one back-stack entry.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener((view1, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_BACK)) {
                getParentFragmentManager().popBackStack();

                return true;
            } else {
                return false;
            }
        });
    }

    private void setupUIWithData(OrdersItem ordersItem) {
        binding.orderID.setText(String.valueOf(ordersItem.getId()));
        binding.orderStatus.setText(ordersItem.getStatus());

        // The comparison ignores case, so "Delivered" and "DELIVERED" both turn green; any status
        // other than the three listed keeps the layout's text colour.
        if (ordersItem.getStatus().equalsIgnoreCase("delivered")) {
            binding.orderStatus.setTextColor(ContextCompat.getColor(context, R.color.green_500));
        } else if (ordersItem.getStatus().equalsIgnoreCase("pending")) {
            binding.orderStatus.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else if (ordersItem.getStatus().equalsIgnoreCase("cancelled")) {
            binding.orderStatus.setTextColor(ContextCompat.getColor(context, R.color.red_A700));
        }

        binding.orderAddressLabel.setText(ordersItem.getAddress().getAddressName());
        binding.orderAddressDetails.setText(ordersItem.getAddress().getAddress());
        binding.orderAddressPhone.setText(ordersItem.getAddress().getPhone());

        // Delivery person details are filled in only when both name and mobile are present;
        // otherwise those views keep their layout defaults.
        if ((ordersItem.getDeliveryManDetails().getName() != null) &&
                (ordersItem.getDeliveryManDetails().getMobile() != null)) {
            // The photo URL is the image base URL followed by the returned photo path, loaded by
            // Glide with a cross-fade.
            Glide.with(context)
                    .load(ApiClientForCashlessMedicine.getMedEasyBaseUrlForImage + ordersItem.getDeliveryManDetails().getPhoto())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.deliveryManImage);

            binding.orderDeliveryManName.setText(ordersItem.getDeliveryManDetails().getName());
            binding.orderDeliveryManPhone.setText(ordersItem.getDeliveryManDetails().getMobile());
        }

        // These views are only ever made visible here, never hidden, so an order without medicines
        // shows just the prescription image and the list stays in its layout state.
        if (ordersItem.getMedicines().isEmpty()) { // Prescription image
            binding.orderPrescriptionImageLayout.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(ApiClientForCashlessMedicine.getMedEasyBaseUrlForImage + ordersItem.getPrescriptionImage())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.prescriptionImage);
        } else { // Medicines items
            binding.orderedItemsRecyclerView.setVisibility(View.VISIBLE);

            binding.orderedItemsRecyclerView.setLayoutManager(
                    new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

            OrderedMedicineItemAdapter adapter = new OrderedMedicineItemAdapter(context, ordersItem.getMedicines());
            // Set before setAdapter, because RecyclerView refuses the call once the adapter has
            // registered observers.
            adapter.setHasStableIds(true);

            binding.orderedItemsRecyclerView.setAdapter(adapter);
        }
    }
}
