/*
 * Lists the user's medicine orders from the activity-scoped CashlessMedicineSharedViewModel and
 * reloads them in onResume each time the page shows. The adapter reports taps back through
 * TrackOrderItemClickListener. A tap on an order hands it to the shared view model and opens
 * OrderTrackDetailsFragment over the activity's content. A delete tap asks for confirmation, sends
 * the cancel request, and removes the row only when the server answers "success".
 */
package com.torriren.easylife.cashlessMedicine.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.adapter.TrackOrderItemAdapter;
import com.torriren.easylife.cashlessMedicine.model.trackOrderModule.OrdersItem;
import com.torriren.easylife.cashlessMedicine.viewmodel.CashlessMedicineSharedViewModel;
import com.torriren.easylife.databinding.FragmentOrdersBinding;

import java.util.List;

/**
 * The user's medicine orders (third page of the store). Loaded each time the page shows; a tap
 * opens the order's tracking details, and a pending order can be cancelled.
 */
public class OrdersFragment extends Fragment implements TrackOrderItemAdapter.TrackOrderItemClickListener {
    private Context context;
    private FragmentOrdersBinding binding;
    private CashlessMedicineSharedViewModel medicineSharedViewModel;
    private TrackOrderItemAdapter trackOrderItemAdapter;

    public static OrdersFragment newInstance() {
        return new OrdersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Scoped to the activity rather than this fragment, so other fragments of the same
        // activity get this same instance and whatever is passed into it.
        medicineSharedViewModel = new ViewModelProvider(requireActivity()).get(CashlessMedicineSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);

        binding.ordersRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        trackOrderItemAdapter = new TrackOrderItemAdapter(context, this);
        trackOrderItemAdapter.setHasStableIds(true);
        binding.ordersRecyclerView.setAdapter(trackOrderItemAdapter);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the page fetches the orders again; the observer
        // is tied to the view's lifecycle and is dropped when the view is destroyed.
        getOrders();
    }

    private void getOrders() {
        medicineSharedViewModel.trackOrder().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    List<OrdersItem> orders = resource.data != null ? resource.data.getOrders() : null;
                    // A null body, a null list and an empty list all count as no orders: the
                    // no-orders layout shows, the list hides, and the adapter keeps its old rows
                    // unseen.
                    boolean empty = orders == null || orders.isEmpty();
                    binding.noOrdersLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                    binding.ordersRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                    if (!empty) {
                        trackOrderItemAdapter.updateList(orders);
                    }
                    break;
                // An error shows the no-orders layout and the server's message; a loading status
                // falls through and changes nothing.
                case ERROR:
                    binding.noOrdersLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void orderItemClickEvent(OrdersItem model) {
        // Passed before the transaction is committed, so the shared view model already holds this
        // order when the details fragment is created.
        medicineSharedViewModel.passOrderedItemDetailsToOrderTrackPage(model);

        // Added over android.R.id.content, the activity's whole content area, and put on the back
        // stack so Back removes the details page and shows this list again.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                )
                .add(android.R.id.content, OrderTrackDetailsFragment.newInstance())
                .addToBackStack(null)
                .setReorderingAllowed(true)
                .commit();
    }

    @Override
    public void orderItemDeleteClickEvent(OrdersItem model, int position, View view) {
        new AlertDialog.Builder(context)
                .setTitle("Order #" + model.getId())
                .setMessage("Do you want to cancel this order?")
                .setPositiveButton("Yes", (dialog, which) ->
                        medicineSharedViewModel.deleteOrderItem(model.getId()).observe(getViewLifecycleOwner(), status -> {
                            // Only the exact status "success" removes the row; a null answer or
                            // any other status shows the server's message, or a fallback text when
                            // there is no answer.
                            if (status != null && "success".equals(status.getStatus())) {
                                trackOrderItemAdapter.removeItem(model, position, view);
                                Snackbar.make(binding.getRoot(), "Order cancelled", Snackbar.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, status != null ? status.getMsg() : "Something went wrong. Try again!", Toast.LENGTH_SHORT).show();
                            }
                        }))
                .setNegativeButton("No", (dialog, which) -> dialog.cancel())
                .show();
    }
}
