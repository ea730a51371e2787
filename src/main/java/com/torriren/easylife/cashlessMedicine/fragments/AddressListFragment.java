/*
 * Lists the user's saved delivery addresses, lets the user add, delete and pick one, and then
 * places a medicine order to the picked address. Every server call goes through an activity-scoped
 * shared view model and is observed as LiveData, and a full-screen loading dialog is shown around
 * most of these calls. The fragment works in one of two modes, chosen by orderDetails. When a cart
 * order has been passed in, the picked address is written into that PlaceOrder. When it is null,
 * which includes after a prescription image arrives, the address and delivery fee are kept as
 * multipart text parts and the prescription bitmap is saved as a JPEG and uploaded. Deleting the
 * picked address clears the choice, so the place-order button asks for an address again.
 */
package com.torriren.easylife.cashlessMedicine.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.adapter.AddressListAdapter;
import com.torriren.easylife.cashlessMedicine.model.cartModule.GetCartItems;
import com.torriren.easylife.cashlessMedicine.model.orderPlaceModule.PlaceOrder;
import com.torriren.easylife.cashlessMedicine.model.userAddressModule.AddressItem;
import com.torriren.easylife.cashlessMedicine.model.userAddressModule.UserAddress;
import com.torriren.easylife.cashlessMedicine.viewmodel.CashlessMedicineSharedViewModel;
import com.torriren.easylife.commons.Commons;
import com.torriren.easylife.databinding.FragmentAddressListBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddressListFragment extends Fragment implements AddressListAdapter.AddressClickListener {
    /**
     * Holds the most recent loading dialog from showAnimatedLoading so that closeAnimatedLoading
     * and onDestroyView can cancel it.
     */
    private AlertDialog alertDialog;
    private FragmentAddressListBinding binding;
    private Context context;
    /**
     * Scoped to the activity, so the order details, the prescription image and the flag set after
     * a cart order are shared with the screens that open or follow this one.
     */
    private CashlessMedicineSharedViewModel medicineSharedViewModel;

    // variables for order params
    private PlaceOrder orderDetails;
    /**
     * Multipart text part holding the picked address id; it is set only in prescription mode, and
     * a null value means no address is picked.
     */
    private RequestBody addressId;
    /**
     * Multipart text part holding the delivery fee; it stays null until the getCartItems request
     * succeeds with data.
     */
    private RequestBody deliveryFee;
    private Bitmap prescriptionImageBitmap;
    /**
     * Plain-string copy of the picked id, because a RequestBody cannot be compared;
     * addressDeleteClickEvent checks the deleted id against it.
     */
    private String selectedAddressId;

    public static AddressListFragment newInstance() {
        return new AddressListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // requireActivity() makes this the same view model instance that the other fragments of
        // the activity get.
        medicineSharedViewModel = new ViewModelProvider(requireActivity()).get(CashlessMedicineSharedViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_list, container, false);

        // The list request runs on every view creation, so the list is reloaded after returning
        // from the back stack.
        getUserAddressList();

        // order details passed from the cart, if any
        medicineSharedViewModel.getPlacedOrderDetails().observe(getViewLifecycleOwner(), orderDetails -> this.orderDetails = orderDetails);
        // If no cart order is held at this point, the fragment fetches the cart only to read its
        // delivery fee for a possible prescription upload.
        if (orderDetails==null){
            getCartItems();
        }

        // Each mode has its own "no address" test: cart mode uses an address id of 0, and
        // prescription mode uses a null addressId part.
        binding.placeOrderBtn.setOnClickListener(v -> {
            if (orderDetails != null){
                if (orderDetails.getAddressID() == 0){
                    Snackbar.make(binding.getRoot(),"Please select an address", Snackbar.LENGTH_SHORT).show();
                } else {
                    placeOrderFromPrescriptionOrCart();
                }
            } else {
                if (addressId == null){
                    Snackbar.make(binding.getRoot(),"Please select an address", Snackbar.LENGTH_SHORT).show();
                } else {
                    placeOrderFromPrescriptionOrCart();
                }
            }
        });

        // A delivered prescription image clears orderDetails, so the next place-order tap and the
        // next address click take the prescription path instead of the cart path.
        medicineSharedViewModel.getPrescriptionImage().observe(getViewLifecycleOwner(), bitmap -> {
            this.prescriptionImageBitmap = bitmap;
            orderDetails = null;
        });

        binding.addAddress.setOnClickListener(v -> addAddressDialog());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and hold focus, otherwise its key listener would not
        // receive the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN pops the back stack and consumes the event; the matching ACTION_UP
            // falls through and returns false, so a single press pops only once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getParentFragmentManager().popBackStack();
                    return true;
                }
            }
            return false;
        });
    }

    private void addAddressDialog(){
        View itemView = View.inflate(context, R.layout.add_address_dialog, null);
        AlertDialog dialog = Commons.createDialog(context, itemView);

        EditText editTextAddressLabel = itemView.findViewById(R.id.editTextAddressLabel);
        EditText editTextPhone = itemView.findViewById(R.id.editTextPhone);
        EditText editTextAddressDetails = itemView.findViewById(R.id.editTextAddressDetails);
        itemView.findViewById(R.id.closeAddressDialogBtn).setOnClickListener(view -> dialog.dismiss());

        // Input is trimmed before it is checked, so fields holding only spaces count as empty. A
        // phone number shorter than 11 characters is rejected, for example "0171234567" with 10
        // characters, and the dialog stays open until the server reports success.
        itemView.findViewById(R.id.addAddressBtn).setOnClickListener(view -> {
            String addressLabel = editTextAddressLabel.getText().toString().trim();
            String phone = editTextPhone.getText().toString().trim();
            String addressDetails = editTextAddressDetails.getText().toString().trim();
            if (TextUtils.isEmpty(addressLabel) || TextUtils.isEmpty(addressDetails) || TextUtils.isEmpty(phone)) {
                Toast.makeText(context, "Empty field", Toast.LENGTH_SHORT).show();
            } else {
                if (phone.length() < 11){
                    Toast.makeText(context, "Please enter valid phone number", Toast.LENGTH_SHORT).show();
                } else {
                    showAnimatedLoading();
                    AddressItem addressItem = new AddressItem();
                    addressItem.setPhone(phone);
                    addressItem.setAddressName(addressLabel);
                    addressItem.setAddress(addressDetails);
                    medicineSharedViewModel.addAddressDetails(addressItem).observe(getViewLifecycleOwner(), addAddressStatus -> {
                        closeAnimatedLoading();
                        if (addAddressStatus != null) {
                            // On success the list is reloaded so the new address appears. Any
                            // other status shows the server message and leaves the dialog open for
                            // the user to retry.
                            if (addAddressStatus.getStatus().equals("success")){
                                Snackbar.make(binding.getRoot(),"Address added successfully", Snackbar.LENGTH_SHORT).show();
                                closeAnimatedLoading();
                                getUserAddressList(); // get address after insert value
                                dialog.dismiss();
                            } else {
                                Toast.makeText(context, addAddressStatus.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    private void placeOrderFromPrescriptionOrCart(){
        showAnimatedLoading();
        // A non-null orderDetails means the order came from the cart and already carries its items
        // and address id; otherwise the prescription bitmap is uploaded with the separate address
        // and fee parts.
        if (orderDetails != null){ // place order from cart call
            medicineSharedViewModel.placeOrder(orderDetails).observe(getViewLifecycleOwner(), response -> {
                closeAnimatedLoading();
                switch (response.status) {
                    case SUCCESS:
                        // The order counts as placed only when the returned data equals the
                        // integer 201. For example, if the status is SUCCESS but the data is null
                        // or 200, the user sees the retry toast and stays on this screen.
                        if (response.data != null && response.data.equals(201)) {
                            Toast.makeText(context, "Order Placed Successfully", Toast.LENGTH_LONG).show();
                            // After a successful cart order, the flag is set to 1 and the shared
                            // order details are cleared, so a later visit to this fragment does
                            // not reuse the old order.
                            medicineSharedViewModel.setFlagForPlacedOrder(1);
                            medicineSharedViewModel.passOrderDetailsFromCartToAddressPage(null);
                            medicineSharedViewModel.clearCart(context);
                            getParentFragmentManager().popBackStack(); // go for popBackStack
                        } else {
                            Toast.makeText(context, "Something went wrong! Try again.", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case ERROR:
                        Toast.makeText(getContext(), response.message, Toast.LENGTH_SHORT).show();
                        break;
                }
            });
        } else { // place order from prescription call
            // If persistImage fails it returns null. Its loading dialog must then be closed here,
            // because no network callback will close it.
            File file = persistImage(prescriptionImageBitmap);
            if (file == null) {
                closeAnimatedLoading();
                Toast.makeText(context, "Something went wrong! Try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("text/plain"), file);
            // The saved JPEG is sent under the form field "prescription_image" with the cache file
            // name. The payment method is always sent as the text "cash".
            MultipartBody.Part prescriptionImage = MultipartBody.Part.createFormData("prescription_image", file.getName(), requestBody1);
            RequestBody paymentMethod = RequestBody.create(MediaType.parse("text/plain"), "cash");
            medicineSharedViewModel.uploadPrescription(prescriptionImage, addressId, deliveryFee, paymentMethod).observe(getViewLifecycleOwner(), resource -> {
                closeAnimatedLoading();
                switch (resource.status) {
                    case SUCCESS:
                        if (resource.data != null && resource.data.equals(201)) {
                            Toast.makeText(context, "Order Placed Successfully", Toast.LENGTH_LONG).show();
                            medicineSharedViewModel.clearCart(context);
                            getParentFragmentManager().popBackStack(); // go for popBackStack
                        } else {
                            Toast.makeText(context, "Something went wrong! Try again.", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(getContext(), resource.message, Toast.LENGTH_SHORT).show();
                        break;
                }
            });
        }
    }

    private File persistImage(Bitmap bitmap) {
        // The timestamp is in seconds, so two saves within the same second get the same file name,
        // and the second overwrites the first in the cache directory.
        long timestamp = System.currentTimeMillis()/1000;
        File file = new File(context.getCacheDir(), "prescription_image_"+timestamp+".jpg");
        OutputStream os = null;
        // On a write failure the error is logged, the partial file is removed and null is returned
        // to the caller.
        try {
            os = new FileOutputStream(file);
            // The image is written as JPEG at quality 80. A false return from compress is turned
            // into an exception so that it takes the same cleanup path as an I/O error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os)) {
                throw new IOException("Bitmap compression failed");
            }
            os.flush();
            os.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            file.delete();
            return null;
        }
        return file;
    }

    private void getCartItems() {
        medicineSharedViewModel.getCartItems().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) {
                        // Only the delivery fee is taken from the cart response. It is turned into
                        // a text/plain part for the prescription upload.
                        deliveryFee = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(resource.data.getDeliveryFee()));
                    }
                    break;
                case ERROR:
                    Toast.makeText(getContext(), resource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    private void getUserAddressList(){
        // The loading dialog is closed after the switch, so it closes for every status the
        // observer receives, not only SUCCESS or ERROR.
        showAnimatedLoading();
        medicineSharedViewModel.getUserAddresses().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null) {
                        recyclerViewForAddresses(resource.data.getAddress());
                    } else {
                        Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(getContext(), resource.message, Toast.LENGTH_SHORT).show();
                    break;
            }
            closeAnimatedLoading();
        });
    }

    private void recyclerViewForAddresses(List<AddressItem> addressItems){
        // A new layout manager and a new adapter are set on each reload, so the list is rebuilt
        // from scratch rather than updated in place.
        binding.addressListRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        AddressListAdapter addressListAdapter;
        if (!addressItems.isEmpty()){
            addressListAdapter = new AddressListAdapter(context, addressItems, this);
        } else {
            addressListAdapter = new AddressListAdapter(context, new ArrayList<>(), this);
        }
        // Stable ids must be set before setAdapter. RecyclerView refuses to change this setting
        // once the adapter has observers attached.
        addressListAdapter.setHasStableIds(true);
        binding.addressListRecyclerView.setAdapter(addressListAdapter);
    }

    @Override
    public void addressClickEvent(AddressItem addressItem) {
        Log.e("TAG", "addressClickEvent: " + addressItem.getId());
        // In cart mode the id goes straight into the shared PlaceOrder. In prescription mode it
        // becomes a multipart part, plus a string copy for later comparison.
        if (orderDetails != null){
            orderDetails.setAddressID(addressItem.getId());
        } else {
            addressId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(addressItem.getId()));
            selectedAddressId = String.valueOf(addressItem.getId());
        }
    }

    @Override
    public void addressDeleteClickEvent(AddressItem addressItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(addressItem.getAddressName());
        builder.setMessage("Do you want to remove this address?");
        builder.setPositiveButton("Yes", (dialog, id) -> {
            showAnimatedLoading();
            // The request starts only after the user confirms with Yes. The confirmation dialog is
            // cancelled right after the request starts, without waiting for the result.
            medicineSharedViewModel.deleteAddressDetails(addressItem.getId()).observe(getViewLifecycleOwner(), deleteAddress -> {
                closeAnimatedLoading();
                if (deleteAddress != null){
                    if (deleteAddress.getStatus().equals("success")){
                        Snackbar.make(binding.getRoot(),"Address deleted successfully", Snackbar.LENGTH_SHORT).show();
                        getUserAddressList();
                        // If the deleted address was the picked one, the selection is reset: the
                        // id becomes 0 in cart mode, and both fields become null in prescription
                        // mode. The place-order button then asks for an address again.
                        if (orderDetails != null && orderDetails.getAddressID() == addressItem.getId()){
                            orderDetails.setAddressID(0);
                        }
                        if (orderDetails == null && String.valueOf(addressItem.getId()).equals(selectedAddressId)){
                            addressId = null;
                            selectedAddressId = null;
                        }
                    } else {
                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
            dialog.cancel();
        }).setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The button colours can only be set after show(), because the dialog creates its buttons
        // at that point.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    //loading dialog
    private void showAnimatedLoading() {
        // The dialog window is resized to the full screen with a transparent background, so only
        // the inflated animation is visible over the fragment.
        View animatedLoadingView = View.inflate(context, R.layout.animated_loading_dialog, null);
        alertDialog = new AlertDialog.Builder(context).setView(animatedLoadingView).create();
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
    //close animated loading dialog
    private void closeAnimatedLoading() {
        // Cancelling only a dialog that is showing makes repeated close calls harmless, including
        // the two calls made on a successful address add.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Closing the loading dialog here keeps it from staying on screen after the fragment's
        // view has been destroyed.
        closeAnimatedLoading();
        super.onDestroyView();
    }
}
