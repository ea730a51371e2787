/*
 * Shows one medicine after the activity-scoped view model publishes a slug. The slug observer
 * starts a details fetch. A successful response fills the header, the unit spinner and the price,
 * and then starts a second fetch for the descriptive sections. The loaded medicine, the selected
 * unit and the quantity text are shared by the price display and the add-to-cart action, and both
 * do nothing until a medicine and a unit are set. Adding to the cart first writes the line to
 * local storage, then posts the cart list read back from PrefData and reports the server's
 * response code.
 */
package com.torriren.easylife.cashlessMedicine.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.snackbar.Snackbar;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.cashlessMedicine.adapter.UnitPricesAdapter;
import com.torriren.easylife.cashlessMedicine.model.cartModule.AddToCart;
import com.torriren.easylife.cashlessMedicine.model.cartModule.CartMedicines;
import com.torriren.easylife.cashlessMedicine.model.productDetailsModule.Medicine;
import com.torriren.easylife.cashlessMedicine.model.productDetailsModule.MedicineDetails;
import com.torriren.easylife.cashlessMedicine.model.productDetailsModule.UnitPricesItem;
import com.torriren.easylife.cashlessMedicine.network.ApiClientForCashlessMedicine;
import com.torriren.easylife.cashlessMedicine.viewmodel.CashlessMedicineSharedViewModel;
import com.torriren.easylife.databinding.FragmentProductDetailsBinding;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * One medicine of the store, by the slug the list screens pass through the shared view model: its
 * names, unit prices and discount, the descriptive sections, and adding a quantity of a unit to
 * the cart.
 */
public class ProductDetailsFragment extends Fragment {
    /**
     * Taken once in onCreate and reused for toasts, Glide, the adapter, the loading dialog and
     * local storage.
     */
    private Context context;
    private FragmentProductDetailsBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share its slug and cart state.
     */
    private CashlessMedicineSharedViewModel medicineSharedViewModel;
    private UnitPricesAdapter unitPricesAdapter;
    /**
     * Null until the first successful details response, which keeps showPrice and addToCart from
     * acting earlier.
     */
    private Medicine medicine;
    /**
     * Set to the first unit price when the medicine has any, then replaced on each spinner
     * selection; its price drives showPrice and its unit and size go into the cart line.
     */
    private UnitPricesItem selectedUnit;
    /**
     * Configured in onCreate for exactly two fraction digits with English digits and grouping, so
     * 1234.5 prints as "1,234.50".
     */
    private NumberFormat numberFormat;
    /**
     * The loading dialog last shown, closed by the first details response or when the view is
     * destroyed.
     */
    private AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        medicineSharedViewModel = new ViewModelProvider(requireActivity()).get(CashlessMedicineSharedViewModel.class);
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details, container, false);

        binding.backBtn.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.increaseBtn.setOnClickListener(v -> changeQuantity(1));
        binding.decreaseBtn.setOnClickListener(v -> changeQuantity(-1));
        binding.addToCartBtn.setOnClickListener(v -> addToCart());

        // Tied to the view lifecycle, so observation stops with the view; each slug value,
        // including the current one when a new view starts observing, starts a new fetch.
        medicineSharedViewModel.getSlugForProductDetailsFragment().observe(getViewLifecycleOwner(), this::getProductDetails);

        return binding.getRoot();
    }

    private void getProductDetails(String slug) {
        showAnimatedLoading();
        // The first resource delivered closes the dialog, whatever its status; a status other than
        // SUCCESS or ERROR changes nothing else on screen.
        medicineSharedViewModel.getProductDetails(slug).observe(getViewLifecycleOwner(), resource -> {
            closeAnimatedLoading();
            switch (resource.status) {
                case SUCCESS:
                    // A success that carries no medicine is treated the same as no data.
                    if (resource.data != null && resource.data.getMedicine() != null) {
                        showMedicine(resource.data.getMedicine());
                    } else {
                        showNoData();
                    }
                    break;
                case ERROR:
                    showNoData();
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        });
    }

    private void showNoData() {
        binding.noDataAnimationView.setVisibility(View.VISIBLE);
        binding.productDetailsLayout.setVisibility(View.GONE);
    }

    private void showMedicine(Medicine medicine) {
        this.medicine = medicine;
        binding.noDataAnimationView.setVisibility(View.GONE);
        binding.productDetailsLayout.setVisibility(View.VISIBLE);

        // The response holds a relative image path, which is appended to the store's image base
        // URL.
        Glide.with(context).load(ApiClientForCashlessMedicine.getMedEasyBaseUrlForImage + medicine.getMedicineImage())
                .transition(DrawableTransitionOptions.withCrossFade()).into(binding.medicineDetailsImage);
        // A null strength becomes an empty string, so the name is followed by a single space.
        binding.medicineDetailsName.setText(String.format("%s %s", medicine.getMedicineName(),
                medicine.getStrength() != null ? medicine.getStrength() : ""));
        binding.medicineDetailsGenericName.setText(medicine.getGenericName());
        binding.medicineDetailsCategoryName.setText(medicine.getCategoryName());
        binding.medicineDetailsCompanyName.setText(medicine.getManufacturerName());

        // Exactly one of the add-to-cart and out-of-stock buttons is visible, chosen by
        // availability.
        binding.addToCartBtn.setVisibility(medicine.isIsAvailable() ? View.VISIBLE : View.GONE);
        binding.outOfStockBtn.setVisibility(medicine.isIsAvailable() ? View.GONE : View.VISIBLE);

        // A new adapter for each loaded medicine, so units from an earlier medicine do not remain
        // in the spinner.
        unitPricesAdapter = new UnitPricesAdapter(context);
        if (medicine.getUnitPrices() != null && !medicine.getUnitPrices().isEmpty()) {
            unitPricesAdapter.addAllItem(medicine.getUnitPrices());
            selectedUnit = medicine.getUnitPrices().get(0);
        }
        binding.unitListDropDownSpinner.setAdapter(unitPricesAdapter);
        binding.unitListDropDownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedUnit = unitPricesAdapter.getItem(i);
                showPrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The quantity is reset to 1 for each loaded medicine before the first price is drawn.
        binding.productQuantityET.setText("1");
        showPrice();

        // Sections are fetched by generic name, category, id and strength. Any resource without
        // details, including an error, passes an empty MedicineDetails, so the visibility of every
        // section is recomputed.
        medicineSharedViewModel.getProductAdditionalDetails(medicine.getGenericName(), medicine.getCategoryName(),
                medicine.getId(), medicine.getStrength()).observe(getViewLifecycleOwner(), resource -> {
            if (resource.data != null && resource.data.getMedicineDetails() != null) {
                showSections(resource.data.getMedicineDetails());
            } else {
                showSections(new MedicineDetails());
            }
        });
    }

    /** The discount in percent: the medicine's own, else 10 for a discountable one (as the store lists show). */
    private double discountPercent() {
        // A positive own value wins: 5 gives 5 even for a discountable medicine, while 0 with the
        // discountable flag gives 10.
        if (medicine.getDiscountValue() > 0) {
            return medicine.getDiscountValue();
        }
        return medicine.isIsDiscountable() ? 10 : 0;
    }

    private int quantity() {
        try {
            // Empty, non-numeric or out-of-int-range text gives 1, and 0 or negative values are
            // raised to 1: "7" gives 7, "0" gives 1, "abc" gives 1.
            return Math.max(1, Integer.parseInt(binding.productQuantityET.getText().toString()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private void changeQuantity(int by) {
        // The field is rewritten with the normalised value and never goes below 1: "3" with -1
        // becomes "2", "1" with -1 stays "1", and "abc" with +1 becomes "2".
        binding.productQuantityET.setText(String.valueOf(Math.max(1, quantity() + by)));
        showPrice();
    }

    private void showPrice() {
        // Spinner selections can arrive before a medicine or unit is set.
        if (medicine == null || selectedUnit == null) {
            return;
        }
        // Example: price 12.50, quantity 3 and discount 10 give mrp 37.50 and net 37.50 - 3.75 =
        // 33.75, shown as "37.50" and "33.75".
        double mrp = selectedUnit.getPrice() * quantity();
        double discount = discountPercent();
        double net = mrp - mrp * discount / 100.0;
        binding.productMRP.setText(String.format("৳ %s", numberFormat.format(mrp)));
        binding.netPrice.setText(String.format("৳ %s", numberFormat.format(net)));
        if (discount > 0) {
            // The strike-through is added only while a discount applies and is cleared in the
            // other branch. The same view is reused for every unit and medicine, so a flag left
            // from an earlier discounted medicine would otherwise stay.
            binding.productMRP.setPaintFlags(binding.productMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.productDiscount.setVisibility(View.VISIBLE);
            // The percentage is cut to an integer, so 12.5 shows as "12% off"; "%%" prints a
            // literal percent sign.
            binding.productDiscount.setText(String.format(Locale.ENGLISH, "%d%% off", (int) discount));
        } else {
            binding.productMRP.setPaintFlags(binding.productMRP.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            binding.productDiscount.setVisibility(View.GONE);
        }
    }

    private void showSections(MedicineDetails details) {
        showSection(binding.indicationDetailsHeader, binding.indicationDetailsTV, details.getIndications());
        showSection(binding.therapeuticClassHeader, binding.therapeuticClassTV, details.getTherapeuticClass());
        showSection(binding.pharmacologyDetailsHeader, binding.pharmacologyDetailsTV, details.getPharmacology());
        showSection(binding.dosageAdministrationDetailsHeader, binding.dosageAdministrationDetailsTV, details.getDosageAndAdministration());
        showSection(binding.interactionDetailsHeader, binding.interactionDetailsTV, details.getInteraction());
        showSection(binding.contraindicationsDetailsHeader, binding.contraindicationsDetailsTV, details.getContraindications());
        showSection(binding.sideEffectsDetailsHeader, binding.sideEffectsDetailsTV, details.getSideEffects());
        showSection(binding.pregnancyLactationDetailsHeader, binding.pregnancyLactationDetailsTV, details.getPregnancyAndLactation());
        showSection(binding.precautionsWarningsDetailsHeader, binding.precautionsWarningsDetailsTV, details.getPrecautionsAndWarnings());
        showSection(binding.overdoseEffectsDetailsHeader, binding.overdoseEffectsDetailsTV, details.getOverdoseEffects());
        showSection(binding.storageConditionsDetailsHeader, binding.storageConditionsDetailsTV, details.getStorageConditions());
    }

    private void showSection(TextView header, TextView text, String value) {
        // A null or whitespace-only value hides both the header and the text; otherwise the value
        // is rendered as HTML in legacy mode.
        boolean shown = value != null && !value.trim().isEmpty();
        header.setVisibility(shown ? View.VISIBLE : View.GONE);
        text.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            text.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    /** Keeps the line in the local cart and sends the whole local cart to the store. */
    private void addToCart() {
        // Does nothing until a medicine is loaded and a unit is selected.
        if (medicine == null || selectedUnit == null) {
            return;
        }
        CartMedicines cartMedicine = new CartMedicines();
        cartMedicine.setId(medicine.getId());
        // The quantity goes through quantity(), so an invalid field is sent as 1.
        cartMedicine.setQuantity(quantity());
        cartMedicine.setUnit(selectedUnit.getUnit());
        cartMedicine.setUnitSize(selectedUnit.getUnitSize());
        // Stored before PrefData's cart list is read below; the posted body is whatever that list
        // holds after this call.
        medicineSharedViewModel.setCartItemInLocalStorage(cartMedicine, context);

        AddToCart addToCart = new AddToCart();
        addToCart.setCartMedicines(PrefData.getInstance(context).getMedicineCartList());
        medicineSharedViewModel.addToCart(addToCart).observe(getViewLifecycleOwner(), responseCode -> {
            // Only a 201 code counts as added; any other code shows the retry toast.
            if (responseCode.equals(201)) {
                Snackbar.make(binding.getRoot(), "Added to cart", Snackbar.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Something went wrong. Try again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showAnimatedLoading() {
        alertDialog = new AlertDialog.Builder(context).setView(View.inflate(context, R.layout.animated_loading_dialog, null)).create();
        // The window is made full-screen and transparent before showing, so only the inflated
        // loading layout is visible over the screen.
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    private void closeAnimatedLoading() {
        // The guard lets the dialog be closed twice, once by the response and again in
        // onDestroyView, without effect.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Closed here so a request still loading when the view goes away does not leave the dialog
        // on screen.
        closeAnimatedLoading();
        super.onDestroyView();
    }
}
