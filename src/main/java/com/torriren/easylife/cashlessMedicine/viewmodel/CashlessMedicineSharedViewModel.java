/*
 * AndroidViewModel with two jobs for the medicine screens. First, network methods forward straight
 * to the repository, with no caching or transformation of their own. Second, MutableLiveData
 * fields carry values from one screen to another: the product slug, the cart lists, the order
 * draft, the prescription bitmap, the selected order and an order-placed flag. The cart itself
 * lives in PrefData, and every local cart change is written there first and then read back before
 * it is published. All setters use setValue, so they must be called on the main thread.
 */
package com.torriren.easylife.cashlessMedicine.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torriren.easylife.cashlessMedicine.CashlessMedicineRepository;
import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.cashlessMedicine.Resource;
import com.torriren.easylife.cashlessMedicine.model.ResponseStatus;
import com.torriren.easylife.cashlessMedicine.model.cartModule.AddToCart;
import com.torriren.easylife.cashlessMedicine.model.cartModule.CartMedicines;
import com.torriren.easylife.cashlessMedicine.model.cartModule.GetCartItems;
import com.torriren.easylife.cashlessMedicine.model.cartModule.MedicinesItem;
import com.torriren.easylife.cashlessMedicine.model.categoriesModule.Categories;
import com.torriren.easylife.cashlessMedicine.model.categoryWiseProductsModule.CategoryWiseProducts;
import com.torriren.easylife.cashlessMedicine.model.orderPlaceModule.PlaceOrder;
import com.torriren.easylife.cashlessMedicine.model.productDetailsModule.AdditionalProductDetails;
import com.torriren.easylife.cashlessMedicine.model.productDetailsModule.ProductDetails;
import com.torriren.easylife.cashlessMedicine.model.searchModule.SearchProducts;
import com.torriren.easylife.cashlessMedicine.model.trackOrderModule.OrdersItem;
import com.torriren.easylife.cashlessMedicine.model.trackOrderModule.TrackOrder;
import com.torriren.easylife.cashlessMedicine.model.userAddressModule.AddressItem;
import com.torriren.easylife.cashlessMedicine.model.userAddressModule.UserAddress;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CashlessMedicineSharedViewModel extends AndroidViewModel {

    /**
     * Built once from the Application, so it never holds a screen's Context and lives as long as
     * the ViewModel.
     */
    private final CashlessMedicineRepository cashlessMedicineRepository ;
    /**
     * Each field keeps its last value until it is replaced or the ViewModel is cleared, so an
     * observer that starts later still receives that value at once.
     */
    private final MutableLiveData<String> medicineSlug = new MutableLiveData<>() ;

    /**
     * Republished after every local cart change; getUpdatedCartList is only published by
     * updateCartItemInLocalStorage.
     */
    private final MutableLiveData<ArrayList<CartMedicines>> getCartListForCount = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<CartMedicines>> getUpdatedCartList = new MutableLiveData<>();
    private final MutableLiveData<PlaceOrder> placedOrderDetails = new MutableLiveData<>();
    private final MutableLiveData<OrdersItem> trackOrderDetails = new MutableLiveData<>();
    private final MutableLiveData<Integer> orderPlaced = new MutableLiveData<>();
    private final MutableLiveData<Bitmap> prescriptionPhoto = new MutableLiveData<>() ;


    public CashlessMedicineSharedViewModel(Application application) {
        super(application);
        cashlessMedicineRepository = new CashlessMedicineRepository(application);
    }


    public LiveData<Resource<Categories>> getMedicineCategories() {
        return cashlessMedicineRepository.getMedicineCategories();
    }

    public LiveData<Resource<CategoryWiseProducts>> getCategoryWiseMedicines(int category_id, int from, int to) {
        return cashlessMedicineRepository.getCategoryWiseMedicines(category_id, from, to);
    }

    public LiveData<Resource<SearchProducts>> getSearchedMedicine(String searchQuery) {
        return cashlessMedicineRepository.getSearchedMedicine(searchQuery);
    }

    public LiveData<Resource<ProductDetails>> getProductDetails(String medicineSlug) {
        return cashlessMedicineRepository.getMedicineDetails(medicineSlug);
    }

    public LiveData<Resource<AdditionalProductDetails>> getProductAdditionalDetails(String genericName, String categoryName, int id, String strength) {
        return cashlessMedicineRepository.getMedicineAdditionalDetails(genericName, categoryName, id, strength);
    }

    /**
     * Unlike most calls here, this returns a bare Integer rather than a Resource, so there is no
     * loading or error state to observe.
     */
    public LiveData<Integer> addToCart(AddToCart addToCart) {
        return cashlessMedicineRepository.addToCart(addToCart);
    }

    public LiveData<Resource<GetCartItems>> getCartItems() {
        return cashlessMedicineRepository.getCartItems();
    }

    public LiveData<Integer> removeCartItem(int cart_id, String itemDestroyType) {
        return cashlessMedicineRepository.removeItemFromCart(cart_id, itemDestroyType);
    }

    public LiveData<ResponseStatus> addAddressDetails(AddressItem addressItem) {
        return cashlessMedicineRepository.getAddressSubmitResponse(addressItem);
    }

    public LiveData<Resource<UserAddress>> getUserAddresses() {
        return cashlessMedicineRepository.getUserAddressList();
    }

    public LiveData<ResponseStatus> deleteAddressDetails(int address_id) {
        return cashlessMedicineRepository.deleteAddressResponse(address_id);
    }

    /**
     * Returns a Resource of Integer rather than the response body. How the number is produced is
     * decided inside the repository.
     */
    public LiveData<Resource<Integer>> placeOrder(PlaceOrder placeOrder) {
        return cashlessMedicineRepository.placeOrder(placeOrder);
    }

    public LiveData<Resource<Integer>> uploadPrescription(MultipartBody.Part prescription_image, RequestBody address_id, RequestBody delivery_fee, RequestBody orderPayment) {
        return cashlessMedicineRepository.uploadPrescription(prescription_image, address_id, delivery_fee, orderPayment);
    }

    public LiveData<Resource<TrackOrder>> trackOrder() {
        return cashlessMedicineRepository.trackOrder();
    }

    public LiveData<ResponseStatus> deleteOrderItem(int order_id) {
        return cashlessMedicineRepository.deleteOrderResponse(order_id);
    }

    //sending slug to ProductDetails Fragment
    public void setSlugForProductDetailsFragment(String slug) {
        // LiveData.setValue throws IllegalStateException off the main thread; use postValue from a
        // background thread.
        medicineSlug.setValue(slug);
    }

    //getting slug to ProductDetails Fragment
    public LiveData<String> getSlugForProductDetailsFragment() {
        return medicineSlug;
    }

    //saving the item in local pref data and publishing the cart list for counting
    public void setCartItemInLocalStorage(CartMedicines cartMedicines, Context context) {
        // Saves first and then reads back, so observers see the list exactly as PrefData stored
        // it, including any merging it does, rather than the item passed in.
        PrefData.getInstance(context).saveMedicineCartList(cartMedicines);
        getCartListForCount.setValue(PrefData.getInstance(context).getMedicineCartList());
    }

    //update the cart list in local storage
    public void updateCartItemInLocalStorage(ArrayList<CartMedicines> cartMedicines, Context context) {
        PrefData.getInstance(context).updateMedicineCartList(cartMedicines);
        // The updated list is published before the count list, so within this call observers of
        // the first are notified first.
        getUpdatedCartList.setValue(PrefData.getInstance(context).getMedicineCartList()) ;
        getCartListForCount.setValue(PrefData.getInstance(context).getMedicineCartList());
    }

    //cart item remove from local storage
    public void removeCartItemFromLocalStorage(MedicinesItem medicinesItem, Context context) {
        // Takes the cart module's MedicinesItem, not the track-order model of the same name.
        PrefData.getInstance(context).removeFromMedicineCartList(medicinesItem);
        getCartListForCount.setValue(PrefData.getInstance(context).getMedicineCartList());
    }

    //for clearing the whole cart
    public void clearCart(Context context) {
        PrefData.getInstance(context).clearMedicineCartList();
        // After clearing, count observers receive whatever PrefData returns for an empty cart.
        getCartListForCount.setValue(PrefData.getInstance(context).getMedicineCartList());
    }

    //getting the cart list for counting
    public LiveData<ArrayList<CartMedicines>> getCartListForCount() {
        return getCartListForCount;
    }

    //getting the updated cart list
    public LiveData<ArrayList<CartMedicines>> getUpdatedCartList() {
        return getUpdatedCartList;
    }

    //set orderPlaced flag
    public void setFlagForPlacedOrder(int flag) {
        // The meaning of each integer value is agreed between the screens that set and observe it.
        orderPlaced.setValue(flag) ;
    }

    //get the orderPlaced flag
    public LiveData<Integer> getFlagForPlacedOrder() {
        return orderPlaced ;
    }

    //passing place order details as pojo
    public void passOrderDetailsFromCartToAddressPage(PlaceOrder placeOrder) {
        // Stores the same PlaceOrder reference, so any later change the caller makes to that
        // object is seen by every observer.
        placedOrderDetails.setValue(placeOrder) ;
    }

    public LiveData<PlaceOrder> getPlacedOrderDetails() {
        return placedOrderDetails ;
    }

    public void passPrescriptionImageToAddressPage(Bitmap prescriptionPhoto) {
        // The bitmap stays in memory for the life of the ViewModel unless it is replaced.
        this.prescriptionPhoto.setValue(prescriptionPhoto);
    }

    public LiveData<Bitmap> getPrescriptionImage() {
        return prescriptionPhoto ;
    }

    //passing the ordered item to the track order details page
    public void passOrderedItemDetailsToOrderTrackPage(OrdersItem orderedItem) {
        // Holds the order tapped in the list, so the detail screen can read it without a second
        // network call.
        trackOrderDetails.setValue(orderedItem);
    }

    public LiveData<OrdersItem> getOrderedItemDetails() {
        return trackOrderDetails ;
    }

}
