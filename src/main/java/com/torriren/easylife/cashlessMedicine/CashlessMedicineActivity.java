/*
 * Hosts the medicine store. It has a three-page ViewPager2 (store, search, orders) that changes
 * page only through the bottom bar, the search icon and the back button, plus a cart button and a
 * prescription upload flow. A view model scoped to the activity drives the cart badge, sends cart
 * updates to the server and reloads the server cart into PrefData. The upload flow runs from the
 * dialog to the permission check, then to the camera or gallery chooser and a preview. It then
 * passes the bitmap to the view model and adds the address list over the content. The preview
 * views, camera path and selected bitmap fields carry state between these steps.
 */
package com.torriren.easylife.cashlessMedicine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.fragments.AddressListFragment;
import com.torriren.easylife.cashlessMedicine.fragments.CartFragment;
import com.torriren.easylife.cashlessMedicine.fragments.OrdersFragment;
import com.torriren.easylife.cashlessMedicine.fragments.SearchFragment;
import com.torriren.easylife.cashlessMedicine.fragments.StoreFragment;
import com.torriren.easylife.cashlessMedicine.model.cartModule.AddToCart;
import com.torriren.easylife.cashlessMedicine.model.cartModule.CartMedicines;
import com.torriren.easylife.cashlessMedicine.model.cartModule.GetCartItems;
import com.torriren.easylife.cashlessMedicine.model.cartModule.MedicinesItem;
import com.torriren.easylife.cashlessMedicine.viewmodel.CashlessMedicineSharedViewModel;
import com.torriren.easylife.commons.Commons;
import com.torriren.easylife.commons.GlobalActivityResult;
import com.torriren.easylife.databinding.ActivityCashlessMedicineBinding;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CashlessMedicineActivity extends AppCompatActivity {

    /**
     * Requested together in checkPermissions with request code 100; only the ones not yet granted
     * are asked for.
     */
    private final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private ActivityCashlessMedicineBinding binding;

    /**
     * Reassigned each time prescriptionUploadPopup inflates a dialog, so the picker callbacks
     * write the preview into the most recently built dialog.
     */
    private ImageView prescriptionImgView;
    private TextView addPrescriptionTV;
    /**
     * Kept so the capture callback can decode the file after the camera app returns.
     */
    private String pictureImagePath;
    /**
     * Null means no image is chosen. It is reset when the dialog closes and after an upload, so
     * the next dialog starts empty.
     */
    private Bitmap selectedPrescriptionImage;

    /**
     * Created while the activity is being constructed, before it starts; each launch below
     * supplies its own result callback.
     */
    protected final GlobalActivityResult<Intent, ActivityResult> activityLauncher
            = GlobalActivityResult.registerActivityForResult(this);

    private CashlessMedicineSharedViewModel medicineSharedViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_cashless_medicine, null, false);
        setContentView(binding.getRoot());

        // Scoped to this activity through ViewModelProvider, so it outlives configuration changes.
        CashlessMedicineSharedViewModel medicineSharedViewModel = new ViewModelProvider(this).get(CashlessMedicineSharedViewModel.class);
        this.medicineSharedViewModel = medicineSharedViewModel;

        // viewPager is an instance field holding this activity's pager.
        viewPager = binding.viewPager;
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(this);

        CompositePageTransformer transformer = new CompositePageTransformer();

        viewPager.setPageTransformer(transformer);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages change only through setCurrentItem in selectFragment.
        viewPager.setUserInputEnabled(false);

        // selectFragment itself sets the current item, so this also fires after a tab tap and
        // applies the same toolbar state again.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                selectFragment(position);
            }
        });

        // Also moves the bottom bar highlight to index 1 so the bar and the pager agree.
        binding.medicineSearchIv.setOnClickListener(v -> {
            binding.bottomNavBar.setItemActiveIndex(1);
            selectFragment(1);
        });

        // Bar indices 0, 1 and 2 map to the store, search and orders pages; any other index is
        // rejected by returning false.
        binding.bottomNavBar.setOnItemSelectedListener(index -> {
            switch (index) {
                case 2:
                    selectFragment(2);
                    return true;
                case 1:
                    selectFragment(1);
                    return true;
                case 0:
                    selectFragment(0);
                    return true;
                default:
                    return false;
            }
        });

        // The badge counts list entries, not the sum of their quantities; for example, three cart
        // lines show 3.
        medicineSharedViewModel.getCartListForCount().observe(this, pharmaCartModels -> {
            binding.cartBadgeIcon.setBadgeValue(pharmaCartModels.size());
        });

        // Each non-empty updated list is sent as one AddToCart; an empty list sends nothing. The
        // response is only logged: 201 counts as created and any other code as an error.
        medicineSharedViewModel.getUpdatedCartList().observe(this, pharmaCartModels -> {
            if (!pharmaCartModels.isEmpty()) {
                AddToCart addToCart = new AddToCart();
                addToCart.setCartMedicines(pharmaCartModels);
                medicineSharedViewModel.addToCart(addToCart).observe(CashlessMedicineActivity.this, responseCode -> {
                    if (responseCode.equals(201))
                        Log.e("CashlessMedActivity", "addToCart: created");
                    else
                        Log.e("CashlessMedActivity", "addToCart: Error");
                });
            }
        });

        // Reconciles the local cart with the server copy. An empty server cart clears the local
        // one; otherwise each item's id, quantity, unit and unit size is written to PrefData and
        // the badge is reset from it. Non-success statuses are ignored.
        medicineSharedViewModel.getCartItems().observe(this, cartItems -> {
            switch (cartItems.status) {
                case SUCCESS:
                    if (cartItems.data == null)
                        return;

                    if (((GetCartItems) cartItems.data).getMedicines().isEmpty()) {
                        medicineSharedViewModel.clearCart(CashlessMedicineActivity.this);
                        return;
                    }

                    ArrayList<CartMedicines> cartMedicines = new ArrayList<>();
                    AddToCart addToCart = new AddToCart();

                    for (MedicinesItem item : ((GetCartItems) cartItems.data).getMedicines()) {
                        CartMedicines medicine = new CartMedicines();
                        medicine.setId(item.getId());
                        medicine.setQuantity(item.getQuantity());
                        medicine.setUnit(item.getUnit());
                        medicine.setUnitSize(item.getUnitSize());

                        cartMedicines.add(medicine);
                    }

                    if (!cartMedicines.isEmpty()) {
                        addToCart.setCartMedicines(cartMedicines);
                        PrefData.getInstance(this).updateMedicineCartList(cartMedicines);
                        binding.cartBadgeIcon.setBadgeValue(PrefData.getInstance(this).getMedicineCartList().size());
                    }
                    break;
                default:
                    break;
            }
        });

        // Replaces the content view with the cart and adds the change to the back stack, so back
        // returns to the pager.
        binding.cartBadgeIcon.setOnClickListener(v -> {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                    )
                    .replace(android.R.id.content, new CartFragment())
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();
        });

        binding.uploadPrescriptionBtn.setOnClickListener(v -> {
            prescriptionUploadPopup();
        });

        binding.backBtn.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Builds a fresh dialog on every call and points the preview fields at its views.
     */
    private void prescriptionUploadPopup() {
        View uploadPrescriptionDialogView = View.inflate(this, R.layout.upload_prescription_dialog, null);

        AlertDialog dialog = Commons.createDialog(CashlessMedicineActivity.this, uploadPrescriptionDialogView);

        prescriptionImgView = uploadPrescriptionDialogView.findViewById(R.id.prescriptionImg);
        addPrescriptionTV = uploadPrescriptionDialogView.findViewById(R.id.addPhoto);

        uploadPrescriptionDialogView.findViewById(R.id.closeDialogBtn).setOnClickListener(v -> {
            selectedPrescriptionImage = null;
            dialog.dismiss();
        });

        // Upload needs a chosen image. The bitmap goes to the view model before
        // AddressListFragment is added on top of the content, leaving the pager underneath, and
        // the field is then cleared.
        uploadPrescriptionDialogView.findViewById(R.id.uploadPrescriptionBtn).setOnClickListener(v -> {
            if (selectedPrescriptionImage == null) {
                Toast.makeText(CashlessMedicineActivity.this, "Please select an image", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            medicineSharedViewModel.passPrescriptionImageToAddressPage(selectedPrescriptionImage);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            android.R.animator.fade_in,
                            android.R.animator.fade_out,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                    )
                    .add(android.R.id.content, new AddressListFragment())
                    .addToBackStack(null)
                    .setReorderingAllowed(true)
                    .commit();

            selectedPrescriptionImage = null;
        });

        addPrescriptionTV.setOnClickListener(v -> {
            checkPermissions();
        });

        dialog.show();
    }

    /**
     * Collects only the permissions not yet granted. If all three are granted, the chooser opens
     * at once; otherwise the answer arrives in onRequestPermissionsResult with code 100.
     */
    private void checkPermissions() {
        List<String> allNeededPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allNeededPermissions.add(permission);
            }
        }

        if (!allNeededPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, allNeededPermissions.toArray(new String[0]), 100);
        } else {
            imageChooserDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first entry of grantResults is checked; with several permissions requested,
            // the chooser opens when the first one listed was granted. The camera option checks
            // its own permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(binding.getRoot(), "Permission granted", Snackbar.LENGTH_SHORT).show();
                imageChooserDialog();
            } else {
                Snackbar.make(binding.getRoot(), "Permission denied", Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    private void imageChooserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");

        String[] options = {"From Camera", "From Gallery"};
        builder.setItems(options, (dialog, which) -> {

            if (which == 0) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Snackbar.make(binding.getRoot(), "Permission denied", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                // The file name is a timestamp under the public Pictures directory; the fixed
                // English locale keeps the digits in ASCII.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                pictureImagePath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                                + "/" + timeStamp + ".jpg";

                // The camera app writes to this FileProvider content URI, so the authority must
                // match the provider declared for the app.
                Uri photoUri = FileProvider.getUriForFile(this, "com.torriren.easylife.fileprovider",
                        new File(pictureImagePath));

                Intent cameraPictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraPictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                activityLauncher.launch(cameraPictureIntent, result -> {
                    // A cancelled capture leaves no photo to read.
                    if (result.getResultCode() != RESULT_OK) return;
                    // The capture is decoded from the saved file and rotated by
                    // Commons.getRotateImage before display. An IOException leaves the previous
                    // selection and preview unchanged.
                    Bitmap myBitmap = BitmapFactory.decodeFile(new File(pictureImagePath).getAbsolutePath());
                    Bitmap rotatedBitmap = null;
                    try {
                        rotatedBitmap = Commons.getRotateImage(pictureImagePath, myBitmap);
                        prescriptionImgView.setImageBitmap(rotatedBitmap);
                        addPrescriptionTV.setVisibility(View.GONE);
                        selectedPrescriptionImage = rotatedBitmap;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                Intent chooseIntent = new Intent();
                chooseIntent.setType("image/*");
                chooseIntent.setAction(Intent.ACTION_GET_CONTENT);
                activityLauncher.launch(chooseIntent, result -> {
                    if (result.getData() == null) return;
                    Uri filePath = result.getData().getData();
                    try {
                        // Only IOException is handled; a null Bitmap from an undecodable
                        // stream is still shown and stored.
                        try (InputStream inputStream = getContentResolver().openInputStream(filePath)) {
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            prescriptionImgView.setImageBitmap(bitmap);
                            addPrescriptionTV.setVisibility(View.GONE);
                            selectedPrescriptionImage = bitmap;
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        builder.show();
    }

    private ViewPager2 viewPager;

    /**
     * Keeps the pager and toolbar in step. The search icon is hidden only on page 1. Page 2 shows
     * the "My Orders" title and hides the upload button; pages 0 and 1 clear the title and show
     * the button.
     */
    private void selectFragment(int position) {
        viewPager.setCurrentItem(position);
        if (position == 1) {
            binding.medicineSearchIv.setVisibility(View.GONE);
        } else
            binding.medicineSearchIv.setVisibility(View.VISIBLE);

        if (position == 2) {
            binding.toolbarTitle.setText("My Orders");
            binding.uploadPrescriptionBtn.setVisibility(View.GONE);
        } else {
            binding.toolbarTitle.setText("");
            binding.uploadPrescriptionBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always has three pages; any position other than 1 or 2 gets the store page.
     */
    private static class MyPagerAdapter extends FragmentStateAdapter {

        public MyPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public int getItemCount() {
            return 3;
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 1:
                    return SearchFragment.newInstance("Search Fragment");
                case 2:
                    return OrdersFragment.newInstance();
                default:
                    return StoreFragment.newInstance("Store Fragment");
            }
        }
    }

    /**
     * Back from the search or orders page returns to the store page; only from page 0 does the
     * default back handling run.
     */
    @Override
    public void onBackPressed() {
        if (binding.bottomNavBar.getItemActiveIndex() != 0) {
            binding.bottomNavBar.setItemActiveIndex(0);
            selectFragment(0);
        } else
            super.onBackPressed();
    }
}
