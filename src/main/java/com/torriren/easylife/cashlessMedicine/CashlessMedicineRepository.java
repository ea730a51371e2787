/*
 * Wraps each cashless-medicine endpoint in an asynchronous Retrofit call whose outcome is
 * delivered through a LiveData created fresh for that call. Two API interfaces are built once in
 * the constructor: catalogue reads (categories, category products, search, details) go through
 * apiInterface, while cart, address and order calls go through apiInterfaceWithToken, which is
 * built from a value read from PrefData. Every method enqueues its request and returns its
 * LiveData at once, empty until the callback fills it. Results come in three shapes: a Resource
 * wrapping the body or an error message, a raw HTTP status code, or a ResponseStatus body that is
 * null when nothing usable came back.
 */
package com.torriren.easylife.cashlessMedicine;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torriren.easylife.cashlessMedicine.model.ResponseStatus;
import com.torriren.easylife.cashlessMedicine.model.cartModule.AddToCart;
import com.torriren.easylife.cashlessMedicine.model.cartModule.GetCartItems;
import com.torriren.easylife.cashlessMedicine.model.cartModule.ItemDestroyType;
import com.torriren.easylife.cashlessMedicine.model.categoriesModule.Categories;
import com.torriren.easylife.cashlessMedicine.model.categoryWiseProductsModule.CategoryWiseProducts;
import com.torriren.easylife.cashlessMedicine.model.orderPlaceModule.PlaceOrder;
import com.torriren.easylife.cashlessMedicine.model.productDetailsModule.AdditionalProductDetails;
import com.torriren.easylife.cashlessMedicine.model.productDetailsModule.ProductDetails;
import com.torriren.easylife.cashlessMedicine.model.searchModule.SearchProducts;
import com.torriren.easylife.cashlessMedicine.model.trackOrderModule.TrackOrder;
import com.torriren.easylife.cashlessMedicine.model.userAddressModule.AddressItem;
import com.torriren.easylife.cashlessMedicine.model.userAddressModule.UserAddress;
import com.torriren.easylife.cashlessMedicine.network.ApiClientForCashlessMedicine;
import com.torriren.easylife.cashlessMedicine.network.ApiInterfaceForCashlessMedicine;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-call state, so every method can be called repeatedly; each call sends a new request
 * and returns a new LiveData, and observers of an earlier result never see later ones.
 */
public class CashlessMedicineRepository {
    /**
     * Client for the read-only catalogue methods, from getMedicineCategories through
     * getMedicineAdditionalDetails.
     */
    private final ApiInterfaceForCashlessMedicine apiInterface;
    /**
     * Client for every cart, address, order and prescription call; it is built from the PrefData
     * value, so those requests depend on what was stored when this repository was created.
     */
    private final ApiInterfaceForCashlessMedicine apiInterfaceWithToken;

    public CashlessMedicineRepository(Application application) {
        this.apiInterface = new ApiClientForCashlessMedicine().callRetrofitForMedEasy("");
        // The PrefData value is read once here, and the field is final, so a value stored after
        // construction reaches these requests only through a new repository instance.
        this.apiInterfaceWithToken = new ApiClientForCashlessMedicine().callRetrofitForMedEasy(
                PrefData.getInstance(application).isMedEasyAuthTokenAvailable()
        );
    }

    // Get medicine categories from server
    public MutableLiveData<Resource<Categories>> getMedicineCategories(){
        MutableLiveData<Resource<Categories>> categoriesResponseLiveData = new MutableLiveData<>();

        // enqueue returns immediately and the request runs in the background, so the LiveData
        // returned below starts without a value and receives one value later from whichever
        // callback Retrofit invokes.
        apiInterface.getMedicineCategories().enqueue(new Callback<Categories>() {
            @Override
            public void onResponse(Call<Categories> call, Response<Categories> response) {
                // Retrofit calls onResponse for any HTTP reply, including 4xx and 5xx; for those
                // body() is null, so a Resource.success carrying null means the server answered
                // with an error status. The same holds for every body-based success in this class.
                categoriesResponseLiveData.postValue(Resource.success(response.body()));
            }

            @Override
            public void onFailure(Call<Categories> call, Throwable t) {
                // onFailure covers only requests that got no usable reply, such as a network error
                // or a body that could not be converted; the message passed on may itself be null.
                categoriesResponseLiveData.postValue(Resource.error(t.getLocalizedMessage(), null));
            }
        });

        // Returned before the request completes; the Callback keeps a reference to this LiveData
        // and fills it later.
        return categoriesResponseLiveData;
    }

    // Get category wise medicines from server
    public MutableLiveData<Resource<CategoryWiseProducts>> getCategoryWiseMedicines(int categoryId, int from, int to){
        // categoryId, from and to are passed through to the request unchanged. They are not
        // checked here.
        MutableLiveData<Resource<CategoryWiseProducts>> categoryWiseMedicineLiveData = new MutableLiveData<>();

        apiInterface.getMedicineCategoryWiseProducts(
                categoryId, from, to
        ).enqueue(new Callback<CategoryWiseProducts>() {
            @Override
            public void onResponse(Call<CategoryWiseProducts> call, Response<CategoryWiseProducts> response) {
                categoryWiseMedicineLiveData.postValue(Resource.success(response.body()));
            }

            @Override
            public void onFailure(Call<CategoryWiseProducts> call, Throwable t) {
                categoryWiseMedicineLiveData.postValue(Resource.error(t.getLocalizedMessage(), null));
            }
        });

        return categoryWiseMedicineLiveData;

    }


    // Get Search Medicine List
    public MutableLiveData<Resource<SearchProducts>> getSearchedMedicine(String searchText) {
        MutableLiveData<Resource<SearchProducts>> searchedMedicineListLiveData = new MutableLiveData<>();

        // searchText goes out exactly as given, with no trimming or empty check.
        apiInterface.getSearchedMedicine(
                searchText
        ).enqueue(new Callback<SearchProducts>() {
            @Override
            public void onResponse(Call<SearchProducts> call, Response<SearchProducts> response) {
                searchedMedicineListLiveData.postValue(Resource.success(response.body()));
            }

            @Override
            public void onFailure(Call<SearchProducts> call, Throwable t) {
                searchedMedicineListLiveData.postValue(Resource.error(t.getLocalizedMessage(), null));
            }
        });
        return searchedMedicineListLiveData;
    }


    // Get medicine details
    public MutableLiveData<Resource<ProductDetails>> getMedicineDetails(String medicineSlug){
        MutableLiveData<Resource<ProductDetails>> medicineDetailsLiveData = new MutableLiveData<>();

        apiInterface.getMedicineDetails(
                medicineSlug
        ).enqueue(new Callback<ProductDetails>() {
            @Override
            public void onResponse(Call<ProductDetails> call, Response<ProductDetails> response) {
                medicineDetailsLiveData.postValue(Resource.success(response.body()));
            }

            @Override
            public void onFailure(Call<ProductDetails> call, Throwable t) {
                medicineDetailsLiveData.postValue(Resource.error(t.getLocalizedMessage(), null));
            }
        });

        return medicineDetailsLiveData;
    }

    // Get medicine additional details
    public MutableLiveData<Resource<AdditionalProductDetails>> getMedicineAdditionalDetails(
            String genericName, String categoryName, int id, String strength
    ){
        // All four values are forwarded in this order. Swapping genericName and categoryName would still
        // compile because both are strings.
        MutableLiveData<Resource<AdditionalProductDetails>> medicineAdditionalDetailsLiveData = new MutableLiveData<>();

        apiInterface.getMedicineAdditionalDetails(
                genericName, categoryName, id, strength
        ).enqueue(new Callback<AdditionalProductDetails>() {
            @Override
            public void onResponse(Call<AdditionalProductDetails> call, Response<AdditionalProductDetails> response) {
                medicineAdditionalDetailsLiveData.postValue(Resource.success(response.body()));
            }

            @Override
            public void onFailure(Call<AdditionalProductDetails> call, Throwable t) {
                medicineAdditionalDetailsLiveData.postValue(Resource.error(t.getLocalizedMessage(), null));
            }
        });
        return medicineAdditionalDetailsLiveData;
    }

    // Apply medicine to cart
    public LiveData<Integer> addToCart(AddToCart addToCart){
        // The result is the raw HTTP status, for example 200, or 401 when the token is rejected,
        // and -1 when no answer came. No body is read.
        MutableLiveData<Integer> cartResponseLiveData = new MutableLiveData<>();

        // The Call is declared with a Resource body type, but only the status code is read, so the
        // body is never used by this method.
        apiInterfaceWithToken.addToCart(addToCart).enqueue(new Callback<Resource<ResponseBody>>() {
            @Override
            public void onResponse(Call<Resource<ResponseBody>> call, Response<Resource<ResponseBody>> response) {
                cartResponseLiveData.postValue(response.code());
            }

            @Override
            public void onFailure(Call<Resource<ResponseBody>> call, Throwable t) {
                // -1 cannot clash with a real HTTP status, which is a positive three-digit code,
                // so observers can tell a lost request from a server reply.
                cartResponseLiveData.postValue(-1);
            }
        });

        return cartResponseLiveData;
    }

    // Get cart medicines from server
    public MutableLiveData<Resource<GetCartItems>> getCartItems(){
        // Cart requests, unlike catalogue reads, go through apiInterfaceWithToken.
        MutableLiveData<Resource<GetCartItems>> cartMedicineLiveData = new MutableLiveData<>();

        apiInterfaceWithToken.getCartItems().enqueue(new Callback<GetCartItems>() {
            @Override
            public void onResponse(Call<GetCartItems> call, Response<GetCartItems> response) {
                cartMedicineLiveData.postValue(Resource.success(response.body()));
            }

            @Override
            public void onFailure(Call<GetCartItems> call, Throwable t) {
                cartMedicineLiveData.postValue(Resource.error(t.getLocalizedMessage(), null));
            }
        });

        return cartMedicineLiveData;
    }

    // Remove item from cart
    public MutableLiveData<Integer> removeItemFromCart(
            int cartId, String destroyType
    ){
        // destroyType is wrapped in an ItemDestroyType and sent as the request body alongside
        // cartId.
        ItemDestroyType itemDestroyType = new ItemDestroyType();
        // The wrapper only carries destroyType in the request body; its value is not checked, so
        // any string is sent.
        itemDestroyType.setDestroyType(destroyType);

        MutableLiveData<Integer> removeFromCartLiveData = new MutableLiveData<>();

        // Reports status codes the same way as addToCart: the HTTP code for any reply, -1 when
        // none arrived.
        apiInterfaceWithToken.removeFromCart(cartId, itemDestroyType).enqueue(new Callback<Resource<ResponseBody>>() {
            @Override
            public void onResponse(Call<Resource<ResponseBody>> call, Response<Resource<ResponseBody>> response) {
                removeFromCartLiveData.postValue(response.code());
            }

            @Override
            public void onFailure(Call<Resource<ResponseBody>> call, Throwable t) {
                removeFromCartLiveData.postValue(-1);
            }
        });

        return removeFromCartLiveData;

    }


    // Submit address details
    public MutableLiveData<ResponseStatus> getAddressSubmitResponse(AddressItem body){
        MutableLiveData<ResponseStatus> addressResponseLiveData = new MutableLiveData<>();

        // body is sent as given; no field is checked before the request.
        apiInterfaceWithToken.addAddressDetails(body).enqueue(new Callback<ResponseStatus>() {
            @Override
            public void onResponse(Call<ResponseStatus> call, Response<ResponseStatus> response) {
                // setValue, unlike postValue, must run on the main thread, which these address and
                // order callbacks rely on. Observers get null both for a non-2xx reply, whose body
                // is null, and for onFailure, so null alone does not tell which happened.
                addressResponseLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ResponseStatus> call, Throwable t) {
                addressResponseLiveData.setValue(null);
            }
        });

        return addressResponseLiveData;
    }

    // Get address details
    public MutableLiveData<Resource<UserAddress>> getUserAddressList(){
        MutableLiveData<Resource<UserAddress>> addressResponseLiveData = new MutableLiveData<>();

        apiInterfaceWithToken.getAddressDetails().enqueue(new Callback<UserAddress>() {
            @Override
            public void onResponse(Call<UserAddress> call, Response<UserAddress> response) {
                // Unlike the catalogue methods this uses setValue, so the result is applied
                // synchronously inside the callback rather than queued for the main thread.
                addressResponseLiveData.setValue(Resource.success(response.body()));
            }

            @Override
            public void onFailure(Call<UserAddress> call, Throwable t) {
                addressResponseLiveData.setValue(Resource.error(t.getLocalizedMessage(),null));
            }
        });

        return addressResponseLiveData;

    }

    // Delete address details
    public MutableLiveData<ResponseStatus> deleteAddressResponse(int userAddressId){

        MutableLiveData<ResponseStatus> deleteAddressResponseLiveData = new MutableLiveData<>();

        // userAddressId selects the address; the outcome is reported like
        // getAddressSubmitResponse, as a ResponseStatus or null.
        apiInterfaceWithToken.deleteAddress(userAddressId).enqueue(new Callback<ResponseStatus>() {
            @Override
            public void onResponse(Call<ResponseStatus> call, Response<ResponseStatus> response) {
                deleteAddressResponseLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ResponseStatus> call, Throwable t) {
                deleteAddressResponseLiveData.setValue(null);
            }
        });

        return deleteAddressResponseLiveData;

    }

    // Place order
    public LiveData<Resource<Integer>> placeOrder(PlaceOrder placeOrder){
        // Unlike addToCart, the status code is wrapped in a Resource, so a missing reply shows as
        // an error state with null data rather than as -1.
        MutableLiveData<Resource<Integer>> placeOrderResponseLiveData = new MutableLiveData<>();

        apiInterfaceWithToken.placeOrder(placeOrder).enqueue(new Callback<Resource<ResponseBody>>() {
            @Override
            public void onResponse(Call<Resource<ResponseBody>> call, Response<Resource<ResponseBody>> response) {
                // success here wraps the status code, not a body, so a 500 reply still arrives as
                // success(500); callers must inspect the number to tell a 2xx reply from an error
                // reply.
                placeOrderResponseLiveData.postValue(Resource.success(response.code()));
            }

            @Override
            public void onFailure(Call<Resource<ResponseBody>> call, Throwable t) {
                // Throwable.getLocalizedMessage returns getMessage unless a subclass overrides it,
                // so in the default case this text matches the other error paths.
                placeOrderResponseLiveData.postValue(Resource.error(t.getMessage(),null));
            }
        });

        return placeOrderResponseLiveData;
    }

    // Upload prescription
    public LiveData<Resource<Integer>> uploadPrescription(
            MultipartBody.Part prescriptionImage,
            RequestBody addressId,
            RequestBody deliveryFee,
            RequestBody paymentMethod
            ){
        MutableLiveData<Resource<Integer>> uploadPrescriptionResponseLiveData = new MutableLiveData<>();

        // The four parts are sent in this order as one multipart request; the caller builds the
        // image part and the three RequestBody fields and chooses their content types.
        apiInterfaceWithToken.uploadPrescription(
                prescriptionImage, addressId, deliveryFee, paymentMethod
        ).enqueue(new Callback<Resource<ResponseBody>>() {
            @Override
            public void onResponse(Call<Resource<ResponseBody>> call, Response<Resource<ResponseBody>> response) {
                // As in placeOrder, success carries only the HTTP status code, so an error reply
                // still arrives as a success state.
                uploadPrescriptionResponseLiveData.postValue(Resource.success(response.code()));
            }

            @Override
            public void onFailure(Call<Resource<ResponseBody>> call, Throwable t) {
                uploadPrescriptionResponseLiveData.postValue(Resource.error(t.getMessage(),null));
            }
        });

        return uploadPrescriptionResponseLiveData;
    }


    // Track all orders
    public LiveData<Resource<TrackOrder>> trackOrder(){
        MutableLiveData<Resource<TrackOrder>> orderTrackLiveData = new MutableLiveData<>();

        // Takes no arguments, so the request depends only on the token-side client; the TrackOrder
        // body is delivered like the other body-based reads, with null on a non-2xx reply.
        apiInterfaceWithToken.trackOrder().enqueue(new Callback<TrackOrder>() {
            @Override
            public void onResponse(Call<TrackOrder> call, Response<TrackOrder> response) {
                orderTrackLiveData.postValue(Resource.success(response.body()));
            }

            @Override
            public void onFailure(Call<TrackOrder> call, Throwable t) {
                orderTrackLiveData.postValue(Resource.error(t.getMessage(),null));
            }
        });

        return orderTrackLiveData;
    }

    // Delete order details
    public MutableLiveData<ResponseStatus> deleteOrderResponse(int orderId){

        // orderId identifies the order to delete. The result follows the same main-thread
        // setValue and null-body rules as deleteAddressResponse.
        MutableLiveData<ResponseStatus> deleteOrderResponseLiveData = new MutableLiveData<>();

        apiInterfaceWithToken.deleteOrder(orderId).enqueue(new Callback<ResponseStatus>() {
            @Override
            public void onResponse(Call<ResponseStatus> call, Response<ResponseStatus> response) {
                // A null value here means either an error status with no body or, in onFailure
                // below, no reply at all.
                deleteOrderResponseLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<ResponseStatus> call, Throwable t) {
                deleteOrderResponseLiveData.setValue(null);
            }
        });

        return deleteOrderResponseLiveData;

    }

}
