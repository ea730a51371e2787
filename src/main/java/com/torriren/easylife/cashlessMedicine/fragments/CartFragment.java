/*
 * Shows the user's cart, keeps running price totals and hands the order on to address selection.
 * Cart data comes from the activity-scoped CashlessMedicineSharedViewModel in getCartItems. The
 * adapter then reports each item back through getCartItemsForCalculation, which fills
 * updatedCartItemList and recomputes MRP, discount, delivery fee and net price once every item has
 * reported. That same list feeds the proceed button, which builds a PlaceOrder for the view model,
 * as well as item removal and onDetach. onDetach writes the list to local storage unless the
 * shared placed-order flag has fired. cartItems must be loaded before any calculation or proceed
 * click, because both read its thresholds.
 */
package com.torriren.easylife.cashlessMedicine.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.Resource;
import com.torriren.easylife.cashlessMedicine.adapter.CartItemsAdapter;
import com.torriren.easylife.cashlessMedicine.model.cartModule.AddToCart;
import com.torriren.easylife.cashlessMedicine.model.cartModule.CartMedicines;
import com.torriren.easylife.cashlessMedicine.model.cartModule.GetCartItems;
import com.torriren.easylife.cashlessMedicine.model.cartModule.MedicinesItem;
import com.torriren.easylife.cashlessMedicine.model.orderPlaceModule.OrderWithMedicine;
import com.torriren.easylife.cashlessMedicine.model.orderPlaceModule.PlaceOrder;
import com.torriren.easylife.cashlessMedicine.viewmodel.CashlessMedicineSharedViewModel;
import com.torriren.easylife.databinding.FragmentCartBinding;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CartFragment extends Fragment implements CartItemsAdapter.CartItemClickListener {
    private Context context;
    private FragmentCartBinding binding;
    private CashlessMedicineSharedViewModel medicineSharedViewModel;
    private CartItemsAdapter cartItemsAdapter;
    /**
     * Latest reported state of each cart item, matched by id: an item with an id already present
     * replaces the old entry instead of being added twice. Its size is compared with the adapter's
     * item count to decide when the totals can be computed.
     */
    private final List<MedicinesItem> updatedCartItemList = new ArrayList<>();
    /**
     * Rounded-up MRP minus discount, without the delivery fee; the proceed button compares this
     * against the cart's minimum order.
     */
    private double netPriceForMinimumOrderAmountCheck;
    /**
     * Set only by a successful, non-empty load; supplies the minimum order, the free-delivery
     * threshold and the delivery fee.
     */
    private GetCartItems cartItems;
    /**
     * Becomes true once the shared view model signals a placed order, so onDetach skips writing
     * the cart to local storage.
     */
    private boolean isOrderPlaced = false;
    private NumberFormat numberFormat;
    private AlertDialog alertDialog;
    /**
     * Fee shown on screen and sent with the order; it is reset to 0 whenever the discounted price
     * is above the free-delivery threshold.
     */
    private int deliveryFee = 0;

    public CartFragment() {
        // Required empty public constructor
    }

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        // Scoped to the activity, so this screen shares one instance, and the values stored in it,
        // with the other screens of the same activity.
        medicineSharedViewModel = new ViewModelProvider(requireActivity()).get(CashlessMedicineSharedViewModel.class);
        // Uses the default locale with exactly two decimals, so 1234.5 prints as "1,234.50" under
        // a locale with comma grouping.
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);

        // Runs each time the view is rebuilt, so coming back to a destroyed cart view observes the
        // cart again and rebuilds the list and adapter.
        getCartItems();

        binding.backBtn.setOnClickListener(view -> getParentFragmentManager().popBackStack());

        binding.proceedBtn.setOnClickListener(view -> {
            // The check uses the discounted price without delivery. With a minimum of 200 and a
            // discounted price of 180, the order stops here even if the delivery fee would lift
            // the total above 200.
            if (netPriceForMinimumOrderAmountCheck < cartItems.getMinimumOrder()) {
                String msg = "Minimum order amount " + cartItems.getMinimumOrder() + " taka";
                Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_SHORT).show();

                return;
            }

            showAnimatedLoading();

            ArrayList<OrderWithMedicine> orderWithMedicineList = new ArrayList<>();
            PlaceOrder placeOrder = new PlaceOrder();

            // Each reported item becomes one order line with its id and quantity; the item's unit
            // size goes into the order line's unit field.
            for (MedicinesItem medicinesItem : updatedCartItemList) {
                OrderWithMedicine medicine = new OrderWithMedicine();
                medicine.setId(medicinesItem.getId());
                medicine.setQuantity(medicinesItem.getQuantity());
                medicine.setUnit(medicinesItem.getUnitSize());

                orderWithMedicineList.add(medicine);
            }

            placeOrder.setMedicines(orderWithMedicineList);
            placeOrder.setDeliveryFee(deliveryFee);
            placeOrder.setPaymentMethod("cash");

            // The order travels through the shared view model, not fragment arguments, so it is
            // stored before the address screen is opened below.
            medicineSharedViewModel.passOrderDetailsFromCartToAddressPage(placeOrder);

            // Building the order is synchronous, so the loading dialog closes straight away.
            closeAnimatedLoading();

            // pre-set animation
            getParentFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                    )
                    .add(android.R.id.content, new AddressListFragment())
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();
        });

        // A value of 1 marks the order as placed. The flag is reset to 0 at once so a later
        // observation does not pop again, and isOrderPlaced stops onDetach from saving the cart.
        medicineSharedViewModel.getFlagForPlacedOrder().observe(getViewLifecycleOwner(), flag -> {
            if (flag.equals(1)) {
                isOrderPlaced = true;
                medicineSharedViewModel.setFlagForPlacedOrder(0);

                getParentFragmentManager().popBackStack();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view must be focusable and focused to receive key events at all.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // Only the back key's ACTION_DOWN pops one back-stack entry and consumes the event; the
        // matching up event and every other key fall through unhandled.
        view.setOnKeyListener((view1, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_BACK)) {
                getParentFragmentManager().popBackStack();

                return true;
            } else {
                return false;
            }
        });
    }

    private void getCartItems() {
        // The loading dialog closes on the first emission, whatever its status.
        showAnimatedLoading();

        medicineSharedViewModel.getCartItems().observe(getViewLifecycleOwner(), listResource -> {
            closeAnimatedLoading();

            switch (listResource.status) {
                case SUCCESS:
                    // A null result and an empty medicine list are both shown as an empty cart.
                    if (listResource.data != null && !listResource.data.getMedicines().isEmpty()) {
                        // Stored before the adapter is built, because the calculation callback and
                        // the proceed button read its thresholds.
                        cartItems = listResource.data;

                        setupCartItemRecyclerView(cartItems.getMedicines());

                        deliveryFee = cartItems.getDeliveryFee();
                        // Locale.ENGLISH keeps the %d output in ASCII digits whatever the device
                        // locale, for example "৳ 50".
                        binding.deliveryChargeTV.setText(String.format(Locale.ENGLISH, "৳ %d", deliveryFee));
                    } else {
                        binding.cartEmptyLayout.setVisibility(View.VISIBLE);
                    }

                    break;
                case ERROR:
                    binding.cartEmptyLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(getContext(), listResource.message, Toast.LENGTH_SHORT).show();

                    break;
                // Any other status leaves the screen as it is.
                default:
                    break;
            }
        });
    }

    private void setupCartItemRecyclerView(List<MedicinesItem> cartList) {
        // Switches from the empty-cart state to the list, payment summary and proceed button.
        binding.cartEmptyLayout.setVisibility(View.GONE);

        binding.cartItemRecyclerView.setVisibility(View.VISIBLE);
        binding.paymentDetailsView.setVisibility(View.VISIBLE);
        binding.proceedBtn.setVisibility(View.VISIBLE);

        binding.cartItemRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        cartItemsAdapter = new CartItemsAdapter(context, cartList, this);
        // Must be set before setAdapter, because RecyclerView refuses the call once the adapter
        // has registered observers.
        cartItemsAdapter.setHasStableIds(true);
        binding.cartItemRecyclerView.setAdapter(cartItemsAdapter);
    }

    /**
     * Asks for confirmation, then removes the item on the server. On success it also removes the
     * item from updatedCartItemList, from the adapter and from local storage, and recomputes the
     * totals from the adapter's remaining items.
     */
    @Override
    public void cartItemClickEventToRemove(MedicinesItem medicinesItem, int itemCount, View view) {
        AlertDialog.Builder build = new AlertDialog.Builder(context);

        build.setTitle(medicinesItem.getMedicineName() + " " + medicinesItem.getStrength());
        build.setMessage("Do you want to remove this item?");
        build.setPositiveButton("Yes", (dialogInterface, i) -> {
            showAnimatedLoading();

            // The request is keyed by the item's cart id, not its medicine id, and passes "single"
            // as the second argument.
            medicineSharedViewModel.removeCartItem(medicinesItem.getCartId(), "single")
                    .observe(getViewLifecycleOwner(), statusCode -> {
                        // Only status 202 counts as a successful removal. Any other code leaves
                        // the calculation list, the adapter and local storage unchanged.
                        if (statusCode.equals(202)) {
                            // Removing by id keeps the calculation list in step with the adapter,
                            // so onDetach and the proceed button no longer include the item.
                            updatedCartItemList.removeIf(item -> item.getId() == medicinesItem.getId());
                            cartItemsAdapter.removeItem(medicinesItem, itemCount, view);
                            medicineSharedViewModel.removeCartItemFromLocalStorage(medicinesItem, context);

                            Snackbar.make(binding.getRoot(), "Item Removed Successfully", Snackbar.LENGTH_LONG).show();

                            // The recompute is posted to run 305 ms later. Unlike
                            // getCartItemsForCalculation, it takes its totals from the adapter
                            // rather than from updatedCartItemList.
                            new Handler().postDelayed(() -> {
                                // With no items left, the empty-cart layout replaces the list, the
                                // summary, the button and the offer text.
                                if (cartItemsAdapter.getItemCount() == 0) {
                                    binding.cartEmptyLayout.setVisibility(View.VISIBLE);
                                    binding.cartItemRecyclerView.setVisibility(View.GONE);
                                    binding.paymentDetailsView.setVisibility(View.GONE);
                                    binding.proceedBtn.setVisibility(View.GONE);

                                    binding.offerTV.setVisibility(View.GONE);
                                } else {
                                    double mrpPrice = cartItemsAdapter.getTotalMRPValue();
                                    double discountAmount = cartItemsAdapter.getTotalDiscountValue();
                                    // For example, MRP 120.50 with a discount of 10.25 gives
                                    // 110.25, which rounds up to 111.
                                    double discountedPrice = Math.ceil(mrpPrice - discountAmount);
                                    double netPrice;

                                    // check delivery charge
                                    if (discountedPrice > cartItems.getChargeFreeOrderAmount()) {
                                        deliveryFee = 0;
                                        netPrice = discountedPrice;

                                        binding.offerTV.setVisibility(View.GONE);
                                    } else {
                                        deliveryFee = cartItems.getDeliveryFee();
                                        netPrice = deliveryFee + discountedPrice;

                                        if (discountedPrice > cartItems.getChargeFreeOrderAmount()) {
                                            binding.offerTV.setVisibility(View.GONE);
                                        } else {
                                            binding.offerTV.setVisibility(View.VISIBLE);
                                        }

                                        // The +1 pushes the suggested spend strictly past the
                                        // threshold: with a threshold of 500 and a price of 450
                                        // the text reads "Add 51.00 taka more".
                                        String offerMsg1 = String.format("Add %s taka more to get free delivery!",
                                                numberFormat.format(cartItems.getChargeFreeOrderAmount() - discountedPrice + 1));

                                        binding.offerTV.setText(offerMsg1);
                                    }

                                    binding.deliveryChargeTV.setText(String.format(Locale.ENGLISH, "৳ %d", deliveryFee));
                                    binding.totalMrpTV.setText(String.format("৳ %s", numberFormat.format(cartItemsAdapter.getTotalMRPValue())));
                                    binding.discountTV.setText(String.format("৳ %s", numberFormat.format(cartItemsAdapter.getTotalDiscountValue())));
                                    binding.netPriceTV.setText(String.format("৳ %s", numberFormat.format(netPrice)));

                                    // Updated here so the minimum-order check sees the smaller
                                    // cart.
                                    netPriceForMinimumOrderAmountCheck = discountedPrice;
                                }
                            }, 350 - 45);
                        } else {
                            Toast.makeText(context, "Something went wrong. Try again!", Toast.LENGTH_SHORT).show();
                        }

                        // Closes the loading dialog on both outcomes.
                        closeAnimatedLoading();
                    });

            // The confirmation dialog closes at once; the request carries on under the loading
            // dialog.
            dialogInterface.cancel();
        }).setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.cancel());

        AlertDialog dialog = build.create();
        dialog.show();

        // getButton only returns the buttons after show(), so the colours are applied afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * Opens product details with replace, unlike the add used for the address screen. The cart
     * view is therefore destroyed, and it reloads the cart when rebuilt on return.
     */
    @Override
    public void cartItemClickEvent(MedicinesItem medicinesItem) {
        // The slug is put in the shared view model before the transaction, so it is already there
        // when ProductDetailsFragment is created.
        medicineSharedViewModel.setSlugForProductDetailsFragment(medicinesItem.getSlug());

        // pre-set animation
        getParentFragmentManager().beginTransaction()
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

    /**
     * Called by the adapter once for each item. Totals are computed only when the number of
     * distinct reported ids equals totalItemCount, so a partial report leaves the display
     * unchanged.
     */
    @Override
    public void getCartItemsForCalculation(
            MedicinesItem medicinesItem, int i, int totalItemCount) {
        updatedCartItemList.removeIf(item -> item.getId() == medicinesItem.getId());
        updatedCartItemList.add(medicinesItem);

        if (updatedCartItemList.size() == totalItemCount) {
            double totalMRP = 0;
            double totalDiscount = 0;

            for (MedicinesItem updatedItem : updatedCartItemList) {
                totalMRP += updatedItem.getMRP();
                totalDiscount += updatedItem.getDiscountAmount();
            }

            // Free delivery needs strictly more than the threshold: a price exactly equal to it
            // still pays the fee.
            double discountedPrice = Math.ceil(totalMRP - totalDiscount);
            double netPrice;

            if (discountedPrice > cartItems.getChargeFreeOrderAmount()) {
                deliveryFee = 0;
                netPrice = discountedPrice;

                binding.offerTV.setVisibility(View.GONE);
            } else {
                deliveryFee = cartItems.getDeliveryFee();
                netPrice = deliveryFee + discountedPrice;

                if (discountedPrice > cartItems.getChargeFreeOrderAmount()) {
                    binding.offerTV.setVisibility(View.GONE);
                } else {
                    binding.offerTV.setVisibility(View.VISIBLE);
                }

                String offerMsg1 = String.format("Add %s taka more to get free delivery!",
                        numberFormat.format(cartItems.getChargeFreeOrderAmount() - discountedPrice + 1));

                binding.offerTV.setText(offerMsg1);
            }

            // MRP and discount are shown unrounded, while the net price uses the rounded-up
            // discounted price plus any fee.
            binding.totalMrpTV.setText(String.format("৳ %s", numberFormat.format(totalMRP)));
            binding.discountTV.setText(String.format("৳ %s", numberFormat.format(totalDiscount)));
            binding.netPriceTV.setText(String.format("৳ %s", numberFormat.format(netPrice)));
            binding.deliveryChargeTV.setText(String.format(Locale.ENGLISH, "৳ %d", deliveryFee));

            netPriceForMinimumOrderAmountCheck = discountedPrice;
        }
    }

    /**
     * Runs when the fragment leaves its host, including after a back press, and saves the reported
     * cart unless an order was placed.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (!isOrderPlaced) {
            updateCartItems();
        }
    }

    /**
     * Converts each reported item into a CartMedicines entry with its id, quantity, unit and unit
     * size. An empty list writes nothing, so after the last item is removed, local storage stays
     * as the per-item removals left it.
     */
    private void updateCartItems() {
        ArrayList<CartMedicines> cartMedicinesList = new ArrayList<>();
        AddToCart addToCart = new AddToCart();

        for (MedicinesItem medicinesItem : updatedCartItemList) {
            CartMedicines medicines = new CartMedicines();

            medicines.setId(medicinesItem.getId());
            medicines.setQuantity(medicinesItem.getQuantity());
            medicines.setUnit(medicinesItem.getUnit());
            medicines.setUnitSize(medicinesItem.getUnitSize());

            cartMedicinesList.add(medicines);
        }

        if (!cartMedicinesList.isEmpty()) {
            addToCart.setCartMedicines(cartMedicinesList);

            medicineSharedViewModel.updateCartItemInLocalStorage(cartMedicinesList, context);
        }
    }

    /**
     * Each call builds and shows a new full-screen dialog with a transparent background and
     * overwrites alertDialog, so closeAnimatedLoading only reaches the most recent one.
     */
    private void showAnimatedLoading() {
        View loadingDialogView = View.inflate(context, R.layout.animated_loading_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(loadingDialogView);
        alertDialog = builder.create();
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    private void closeAnimatedLoading() {
        // The reference is null before the first loading dialog, and only a dialog that is still
        // showing is cancelled, so repeated calls do nothing.
        if (alertDialog != null) {
            if (alertDialog.isShowing())
                alertDialog.cancel();
        }
    }
}
