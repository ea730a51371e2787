/*
 * Retrofit declaration of the medicine shop's HTTP endpoints: catalog, search, product details,
 * cart, addresses, orders and user registration. Each method returns a Call, which does nothing
 * until the caller enqueues or executes it. The relative paths are resolved against the base URL
 * of the Retrofit instance built from this interface. Response bodies are turned into the declared
 * types by that instance's converter.
 */
package com.torriren.easylife.cashlessMedicine.network;

import com.torriren.easylife.cashlessMedicine.Resource;
import com.torriren.easylife.cashlessMedicine.model.MedEasyRegistrationPostModel;
import com.torriren.easylife.cashlessMedicine.model.MedEasyRegistrationResponseModel;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterfaceForCashlessMedicine {
    @GET("categories/")
    Call<Categories> getMedicineCategories();

    /**
     * All three values are sent as query parameters; for example, 5, 0 and 20 yield
     * ?category_id=5&from=0&to=20.
     */
    @GET("patient/category-products/")
    Call<CategoryWiseProducts> getMedicineCategoryWiseProducts(@Query("category_id") int category_id, @Query("from") int from, @Query("to") int to);

    /**
     * Retrofit URL-encodes the text and drops the q parameter altogether when searchQuery is null.
     */
    @GET("patient/search-medicines/")
    Call<SearchProducts> getSearchedMedicine(@Query("q") String searchQuery);

    /**
     * The slug is URL-encoded into the path, and a null slug makes Retrofit throw
     * IllegalArgumentException when the call is created.
     */
    @GET("medicines/{medicine_slug}")
    Call<ProductDetails> getMedicineDetails(@Path("medicine_slug") String medicineSlug);

    /**
     * The int id is always sent. Any of the three string parameters is left out of the URL when it
     * is null.
     */
    @GET("patient/medicine-details/")
    Call<AdditionalProductDetails> getMedicineAdditionalDetails(@Query("generic_name") String genericName,
                                                                @Query("category_name") String categoryName,
                                                                @Query("id") int id,
                                                                @Query("strength") String strength);

    @POST("patient/cart/")
    Call<Resource<ResponseBody>> addToCart(@Body AddToCart addToCart);

    /**
     * Reads the cart from the v2 guardian path, while adding and removing go through
     * patient/cart/.
     */
    @GET("v2/guardian/cart/")
    Call<GetCartItems> getCartItems();

    @HTTP(method = "DELETE", path = "patient/cart/{cart_id}/", hasBody = true)
    Call<Resource<ResponseBody>> removeFromCart(@Path("cart_id") int cart_id, @Body ItemDestroyType itemDestroyType);


    @POST("patient/address/")
    Call<ResponseStatus> addAddressDetails(@Body AddressItem addressItem);

    @GET("patient/address/")
    Call<UserAddress> getAddressDetails();

    @DELETE("patient/address/{address_id}/")
    Call<ResponseStatus> deleteAddress(@Path("address_id") int address_id);

    /**
     * Shares its path with uploadPrescription. This variant sends the order as a JSON body, and
     * the other sends a multipart form that carries the image.
     */
    @Headers("Content-Type: application/json")
    @POST("patient/medicine-orders/")
    Call<Resource<ResponseBody>> placeOrder(@Body PlaceOrder placeOrder);

    @Multipart
    @POST("patient/medicine-orders/")
    Call<Resource<ResponseBody>> uploadPrescription(
            @Part MultipartBody.Part prescription_image,
            @Part("address_id") RequestBody address_id,
            @Part("delivery_fee") RequestBody delivery_fee,
            @Part("payment_method") RequestBody payment_method
    );

    /**
     * The same path read with GET returns the order list that OrdersItem and the diff callback
     * work on.
     */
    @GET("patient/medicine-orders/")
    Call<TrackOrder> trackOrder();

    @DELETE("patient/medicine-orders/{order_id}/")
    Call<ResponseStatus> deleteOrder(@Path("order_id") int order_id);

    //Registration with MedEasy
    @Headers("Content-Type: application/json")
    @POST("v2/guardian-users/register/")
    Call<MedEasyRegistrationResponseModel> postMedEasyRegistrationResponse(@Body MedEasyRegistrationPostModel resModel);


}
