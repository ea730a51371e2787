/*
 * Runs the cashless medicine jobs end to end in the test host. Each test logs in at
 * LoginActivityV2, opens the medicine item of the home screen's sheet, registers, and then works
 * the store, search, details, cart, address, prescription and order screens against MedicineStore.
 * The helpers chain in a fixed order because each expects the screen the previous one left:
 * register ends on the store, and addToCart returns to the category on show. cartToAddresses and
 * prescriptionToAddresses end on the delivery address screen. placeOrderTo needs an address with
 * that label already listed.
 */
package com.torriren.easylife.cashlessMedicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torriren.easylife.R;
import com.torriren.easylife.cashlessMedicine.model.cartModule.CartMedicines;
import com.torriren.easylife.ui.HomeActivityV2;
import com.torriren.easylife.ui.LoginActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.host.DeviceCamera;
import stubs.host.Host;
import stubs.host.HostRunner;
import stubs.server.MedicineStore;

/** The cashless medicine jobs, each from the home screen's more-services sheet against the medicine store's stand-in. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashlessMedicineTest {

    /**
     * On the first visit, the sheet item opens registration prefilled with the login phone. Once
     * registration saves a token in PrefData, the same item opens CashlessMedicineActivity
     * directly.
     */
    @Test
    public void registeringSavesTheStoresTokenAndOpensTheStoreFromThenOn() throws IOException {
        moreServices();
        Host.runUntil(() -> Host.top() instanceof CashlessMedicineRegistrationActivity, 20000);
        assertEquals("01711000001", text(R.id.editTextPhone));
        Host.writeScreen("cashless-register");
        completeRegistration();
        // A non-empty value here shows that registration saved the store's token in PrefData.
        assertFalse(PrefData.getInstance(Host.top()).isMedEasyAuthTokenAvailable().isEmpty());
        Host.top().onBackPressed();
        Host.runUntil(() -> Host.top() instanceof HomeActivityV2, 20000);
        Host.click(R.id.moreItem);
        Host.click(R.id.drGuardianItem);
        Host.runUntil(() -> Host.top() instanceof CashlessMedicineActivity, 20000);
    }

    @Test
    public void storeListsTheCategoriesAndTheProductsOfTheChosenOne() throws IOException {
        register();
        assertEquals("Fever & Pain", text(R.id.categoryHeader));
        assertFalse(Host.dump().contains("All Medicines"));
        Host.clickText("Vitamins");
        Host.awaitText("Calbone D");
        assertEquals("Vitamins", text(R.id.categoryHeader));
        assertTrue(Host.dump().contains("৳276.00"));
        Host.writeScreen("cashless-store");
        // Feverex's details list Feverex Extend, whose discount is fractional
        Host.clickText("Fever & Pain");
        Host.clickText("Feverex");
        Host.awaitText("Fever, headache, toothache and mild to moderate pain.");
    }

    @Test
    public void searchListsTheMatchesAsTypedAndOpensOne() throws IOException {
        register();
        Host.click(R.id.medicineSearchIv);
        // The list follows the text as typed. "paracetamol" finds Feverex Extend 665 mg, whose
        // name lacks that word, and "omep" narrows the list to exactly one row.
        Host.type(R.id.medicineSearchView, "paracetamol");
        Host.awaitText("Feverex Extend 665 mg");
        Host.type(R.id.medicineSearchView, "omep");
        Host.awaitText("Omeprol 20 mg");
        assertEquals(1, ((RecyclerView) Host.find(R.id.searchMedicineRecyclerView)).getAdapter().getItemCount());
        Host.writeScreen("cashless-search");
        Host.clickText("Omeprol 20 mg");
        Host.awaitText("Proton pump inhibitors");
    }

    @Test
    public void productDetailsAddTheChosenQuantityToTheCartAndOpenFromIt() throws IOException {
        register();
        Host.clickText("Antibiotics");
        Host.clickText("Amoxin");
        Host.awaitText("Penicillins");
        // Two taps raise the quantity from 1 to 3, and the expected prices scale with it: 288.00
        // is three units at 96.00, and 259.20 is 288.00 less 10 percent.
        Host.click(R.id.increaseBtn);
        Host.click(R.id.increaseBtn);
        assertEquals("৳ 288.00", text(R.id.productMRP));
        assertEquals("৳ 259.20", text(R.id.netPrice));
        Host.writeScreen("cashless-details");
        Host.click(R.id.addToCartBtn);
        Host.awaitText("Added to cart");
        // The product's line saved in PrefData must hold id 21 and the quantity of 3 chosen above.
        CartMedicines line = PrefData.getInstance(Host.top()).getMedicineCartList().get(0);
        assertEquals(21, line.getId());
        assertEquals(3, line.getQuantity());
        Host.top().onBackPressed();
        Host.click(R.id.cartBadgeIcon);
        Host.clickText("Amoxin 500 mg");
        Host.awaitText("Penicillins");
    }

    @Test
    public void cartChangesLinesUnitsAndQuantitiesAndRecountsTheTotals() throws IOException {
        register();
        addToCart("Feverex", 1);
        Host.clickText("Antibiotics");
        addToCart("Amoxin", 1);
        Host.clickText("Vitamins");
        addToCart("Calbone D", 1);
        Host.click(R.id.cartBadgeIcon);
        Host.awaitText("Calbone D 500 mg");
        assertEquals("৳ 408.00", text(R.id.totalMrpTV));
        assertEquals("৳ 34.80", text(R.id.discountTV));
        assertEquals("৳ 424.00", text(R.id.netPriceTV));
        // The line's delete button is tapped, then android.R.id.button1, the dialog's positive
        // button, confirms it; the list must then shrink to two lines.
        Host.click(R.id.cartItemDeleteBtn);
        Host.click(android.R.id.button1);
        Host.awaitText("Item Removed Successfully");
        Host.runUntil(() -> ((RecyclerView) Host.find(R.id.cartItemRecyclerView)).getAdapter().getItemCount() == 2, 20000);
        ((Spinner) Host.find(R.id.unitListDropDownSpinner)).setSelection(1);
        Host.run(100);
        Host.click(R.id.increaseBtn);
        assertEquals("৳ 1,060.00", text(R.id.totalMrpTV));
        assertEquals("৳ 100.00", text(R.id.discountTV));
        assertEquals("৳ 0", text(R.id.deliveryChargeTV));
        assertEquals("৳ 960.00", text(R.id.netPriceTV));
        // an emptied quantity counts on from the line's quantity
        Host.type(R.id.productQuantityET, "");
        Host.click(R.id.increaseBtn);
        assertEquals("3", text(R.id.productQuantityET));
        Host.writeScreen("cashless-cart");
        Host.click(R.id.proceedBtn);
        Host.awaitText("Delivery address");
        addAddress("Office", "Level 5, Gulshan Avenue");
        placeOrderTo("Office");
        String orders = MedicineStore.orders();
        assertTrue(orders, orders.contains("\"name\":\"Amoxin\"") && orders.contains("\"name\":\"Calbone D\""));
    }

    @Test
    public void aRemovalTheStoreRefusesKeepsTheLineCounted() throws IOException {
        register();
        addToCart("Feverex", 1);
        Host.clickText("Antibiotics");
        addToCart("Amoxin", 1);
        Host.click(R.id.cartBadgeIcon);
        Host.awaitText("Amoxin 500 mg");
        // Emptying the store's carts makes the coming removal fail at the store, so the app shows
        // its error toast and the line stays listed.
        MedicineStore.emptyCarts();
        Host.click(R.id.cartItemDeleteBtn);
        Host.click(android.R.id.button1);
        Host.runUntil(() -> "Something went wrong. Try again!".equals(Host.toast()), 20000);
        ((RecyclerView) Host.find(R.id.cartItemRecyclerView)).getChildAt(1).findViewById(R.id.increaseBtn).performClick();
        assertEquals("৳ 204.00", text(R.id.totalMrpTV));
    }

    @Test
    public void anOrderBelowTheMinimumStaysInTheCart() {
        register();
        addToCart("Feverex", 1);
        Host.click(R.id.cartBadgeIcon);
        Host.click(R.id.proceedBtn);
        // Feverex alone stays under the order minimum, so the address screen with its place-order
        // button never opens.
        Host.awaitText("Minimum order amount 200 taka");
        assertNull(Host.find(R.id.placeOrderBtn));
    }

    @Test
    public void addressesAreAddedAndDeletedAndTheCartIsOrderedToOne() throws IOException {
        register();
        cartToAddresses();
        addAddress("Home", "House 12, Road 4, Dhanmondi");
        addAddress("Office", "Level 5, Gulshan Avenue");
        Host.writeScreen("cashless-addresses");
        // The deletion must take the Home address, so its text is awaited to disappear before
        // Office is chosen for the order.
        Host.click(R.id.addressDeleteBtn);
        Host.click(android.R.id.button1);
        Host.awaitText("Address deleted successfully");
        Host.runUntil(() -> !Host.dump().contains("House 12, Road 4, Dhanmondi"), 20000);
        Host.clickText("Office");
        Host.click(R.id.placeOrderBtn);
        Host.runUntil(() -> "Order Placed Successfully".equals(Host.toast()), 20000);
        String orders = MedicineStore.orders();
        assertTrue(orders, orders.contains("\"name\":\"Amoxin\"") && orders.contains("\"quantity\":3")
                && orders.contains("Level 5, Gulshan Avenue"));
        assertTrue(PrefData.getInstance(Host.top()).getMedicineCartList().isEmpty());
        Host.await(R.id.storeFragmentView);
    }

    @Test
    public void anEmptyAddressFormIsRefused() {
        register();
        cartToAddresses();
        // Submitting the form with no field filled shows "Empty field" and leaves the form open,
        // unlike the save that addAddress waits for.
        Host.click(R.id.addAddress);
        Host.click(R.id.addAddressBtn);
        assertEquals("Empty field", Host.toast());
        assertNotNull(Host.find(R.id.editTextAddressLabel));
    }

    @Test
    public void aPrescriptionPhotoFromTheCameraIsOrderedToAnAddress() throws IOException {
        register();
        Host.click(R.id.uploadPrescriptionBtn);
        Host.click(R.id.addPhoto);
        // Tapping addPhoto before any permission is granted must ask for one.
        // prescriptionToAddresses grants the permissions next and, finding addPhoto already shown,
        // does not tap the upload button again.
        assertNotNull(shadowOf(Host.top()).getLastRequestedPermission());
        prescriptionToAddresses(true);
        addAddress("Office", "Level 5, Gulshan Avenue");
        placeOrderTo("Office");
        // The order sent must carry the uploaded photo as an image path under
        // media/prescriptions/.
        assertTrue(MedicineStore.orders().contains("\"prescription_image\":\"media/prescriptions/"));
    }

    @Test
    public void ordersShowTheirStatusAsItChangesAndAPendingOneIsCancelled() throws IOException {
        register();
        prescriptionToAddresses(false);
        addAddress("Office", "Level 5, Gulshan Avenue");
        placeOrderTo("Office");
        // advance is called twice so the first order shows "on the way" while the second, placed
        // afterwards, is still pending.
        MedicineStore.advance();
        MedicineStore.advance();
        prescriptionToAddresses(false);
        placeOrderTo("Office");
        Host.clickText("Orders");
        Host.awaitText("on the way");
        Host.awaitText("pending");
        Host.click(R.id.cancelOrderBtn);
        Host.click(android.R.id.button1);
        Host.awaitText("Order cancelled");
        String orders = MedicineStore.orders();
        // After cancelling, the store's orders keep id 102 and no longer hold id 103.
        assertTrue(orders, orders.contains("\"id\":102") && !orders.contains("\"id\":103"));
        RecyclerView list = Host.find(R.id.ordersRecyclerView);
        Host.runUntil(() -> list.getAdapter().getItemCount() == 1, 20000);
        // the order on the way offers no cancel
        Host.runUntil(() -> Host.find(R.id.cancelOrderBtn) == null, 5000);
        Host.clickText("Prescription");
        Host.awaitText("Delivery person");
        assertEquals("on the way", text(R.id.orderStatus));
        assertFalse(text(R.id.orderDeliveryManName).isEmpty());
        Host.writeScreen("cashless-track");
    }

    /** Logs the policy holder in from the launcher and taps the medicine item of the more-services sheet. */
    private static void moreServices() {
        // Host.launch with no intent starts from the launcher, which leads to LoginActivityV2. The
        // phone typed here is the one registration later shows prefilled.
        Host.launch();
        Host.runUntil(() -> Host.top() instanceof LoginActivityV2, 10000);
        Host.type(R.id.contactNumberET, "01711000001");
        Host.type(R.id.pinET, "1234");
        Host.click(R.id.nextBtn);
        Host.runUntil(() -> Host.top() instanceof HomeActivityV2, 20000);
        Host.click(R.id.moreItem);
        Host.click(R.id.drGuardianItem);
    }

    /** Fills the age that the registration form lacks and registers; the store opens. */
    private static void completeRegistration() {
        // Only the age is typed, and the store counts as open once Feverex, from the first
        // category, is shown.
        Host.type(R.id.editTextAge, "34");
        Host.click(R.id.buttonContinue);
        Host.runUntil(() -> Host.top() instanceof CashlessMedicineActivity, 20000);
        Host.awaitText("Feverex");
    }

    private static void register() {
        moreServices();
        Host.runUntil(() -> Host.top() instanceof CashlessMedicineRegistrationActivity, 20000);
        completeRegistration();
    }

    /** Opens a product of the store's category on show and adds this quantity of it to the cart. */
    private static void addToCart(String product, int quantity) {
        Host.clickText(product);
        // the button shows before the product's details (and units) have come
        Host.runUntil(() -> text(R.id.medicineDetailsName).startsWith(product + " "), 20000);
        // The loop starts at 1 because a product opens at quantity 1, so quantity 3 means two taps
        // and quantity 1 means none.
        for (int i = 1; i < quantity; i++) {
            Host.click(R.id.increaseBtn);
        }
        Host.click(R.id.addToCartBtn);
        Host.awaitText("Added to cart");
        Host.top().onBackPressed();
        // Backing out returns to the store, and the pause lets it settle before the next category
        // or product is tapped.
        Host.run(500);
    }

    private static void cartToAddresses() {
        Host.clickText("Antibiotics");
        // Three Amoxin units bring the cart above the order minimum, so proceeding reaches the
        // address screen.
        addToCart("Amoxin", 3);
        Host.click(R.id.cartBadgeIcon);
        Host.click(R.id.proceedBtn);
        Host.awaitText("Delivery address");
    }

    private static void addAddress(String label, String address) {
        Host.click(R.id.addAddress);
        Host.type(R.id.editTextAddressLabel, label);
        Host.type(R.id.editTextPhone, "01711000001");
        Host.type(R.id.editTextAddressDetails, address);
        Host.click(R.id.addAddressBtn);
        // The form closing, seen as the label field gone, marks the save; the new address must
        // then be listed.
        Host.runUntil(() -> Host.find(R.id.editTextAddressLabel) == null, 20000);
        Host.awaitText(address);
    }

    /**
     * Takes a photo from the camera or the gallery into the upload dialog and uploads it (storage
     * and camera allowed).
     */
    private static void prescriptionToAddresses(boolean camera) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The upload dialog may already be open from an earlier tap, so the upload button is
        // tapped only when addPhoto is absent.
        if (Host.find(R.id.addPhoto) == null) {
            Host.click(R.id.uploadPrescriptionBtn);
        }
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.CYAN);
        DeviceCamera.show(Camera.CameraInfo.CAMERA_FACING_BACK, photo);
        Host.click(R.id.addPhoto);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, camera ? 0 : 1, camera ? 0 : 1);
        Host.run(100);
        if (!camera) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "prescription.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // For the gallery, the picture is saved as a PNG in the cache, and its Uri is returned
            // with RESULT_OK as the chosen image.
            Host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        // This second tap on the upload button sends the chosen photo and leads on to the address
        // screen.
        Host.click(R.id.uploadPrescriptionBtn);
        Host.awaitText("Delivery address");
    }

    private static void placeOrderTo(String label) {
        Host.clickText(label);
        Host.click(R.id.placeOrderBtn);
        Host.runUntil(() -> "Order Placed Successfully".equals(Host.toast()), 20000);
        Host.run(500);
    }

    private static String text(int id) {
        // Awaiting the view makes each read wait until it is on screen, so a freshly opened screen
        // is read only once present.
        return ((TextView) Host.await(id)).getText().toString();
    }
}
