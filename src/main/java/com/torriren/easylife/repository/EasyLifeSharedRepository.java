/*
 * Wraps each backend endpoint of the app in a method that starts a Retrofit request in the
 * background and returns a LiveData, which later receives the outcome. The constructor builds
 * three API clients: one with an empty token, one with the stored user token, and one pointed at
 * the KYC base URL. Every method creates its own MutableLiveData, enqueues a single call and
 * returns that LiveData while it is still empty. The callback then posts one value: a
 * Resource.success with the parsed body, or a Resource.error with a message; the eKYC and profile
 * calls post a plain map instead. The only mutable shared state is the authorized client, which
 * setupUserPin replaces, so every call made through that field afterwards sends the token passed
 * to setupUserPin.
 */
package com.torriren.easylife.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torriren.easylife.cashlessMedicine.PrefData;
import com.torriren.easylife.helpers.NetworkUtils;
import com.torriren.easylife.helpers.Resource;
import com.torriren.easylife.models.AdBannerResponse;
import com.torriren.easylife.models.CancerCarePremiumResponse;
import com.torriren.easylife.models.CancerCareProposerCreateResponse;
import com.torriren.easylife.models.CancerCareQuestionModel;
import com.torriren.easylife.models.CancerPlanDeclarationResponse;
import com.torriren.easylife.models.CommonResponse;
import com.torriren.easylife.models.CommonResponseV2;
import com.torriren.easylife.models.CreateProposerModel;
import com.torriren.easylife.models.GetAreaListResponse;
import com.torriren.easylife.models.GetCurrentTimeResponse;
import com.torriren.easylife.models.GetDistrictListResponse;
import com.torriren.easylife.models.GetDivisionListResponse;
import com.torriren.easylife.models.GetHospitalListResponse;
import com.torriren.easylife.models.LifeHealthProductResponse;
import com.torriren.easylife.models.LoyaltyCardCategoryWiseOffersResponse;
import com.torriren.easylife.models.LoyaltyCardOfferCategoriesResponse;
import com.torriren.easylife.models.LoyaltyCardOffersDetailsResponse;
import com.torriren.easylife.models.LoyaltyCardResponseModel;
import com.torriren.easylife.models.MyPolicy;
import com.torriren.easylife.models.PolicyStatementResponse;
import com.torriren.easylife.models.SaveProspect;
import com.torriren.easylife.models.SpecialProductPriceResponse;
import com.torriren.easylife.models.TaxCertificateResponse;
import com.torriren.easylife.models.UserEmailModel;
import com.torriren.easylife.models.UserPINModel;
import com.torriren.easylife.models.preferenceV2.GuardianNIDInfoResponse;
import com.torriren.easylife.models.preferenceV2.NomineeNIDInfoResponse;
import com.torriren.easylife.models.preferenceV2.PostEKYCData;
import com.torriren.easylife.models.preferenceV2.UserNIDInfoResponse;
import com.torriren.easylife.network.ApiClientV2;
import com.torriren.easylife.network.ApiInterfaceV2;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Caches nothing: each call to a method returns a new LiveData and fires a new request, so an
 * observer only sees the result of the call that returned its LiveData. Error text comes from one
 * of three sources. It is the HTTP reason phrase, or a message parsed from the error body by
 * NetworkUtils.parseError with a fixed fallback text, or the Throwable's message when the request
 * never got a response.
 */
public class EasyLifeSharedRepository {

    private final Application application;
    /**
     * Built with an empty token string. It is read only by verifyUserPin; every other method goes
     * through the authorized client or the KYC client.
     */
    private final ApiInterfaceV2 apiInterface;
    /**
     * Not final because setupUserPin reassigns it. Its first value carries the token that PrefData
     * held when this repository was constructed. A token saved to PrefData later is not picked up
     * by this instance unless setupUserPin rebuilds the client.
     */
    private ApiInterfaceV2 apiInterfaceWithToken;
    /**
     * Uses the KYC base URL and the stored user token. Only the user, nominee and guardian NID
     * lookups call through it, and setupUserPin never rebuilds it.
     */
    private final ApiInterfaceV2 apiInterfaceForKYCTest;

    /**
     * All three clients are created eagerly here, so the stored token is read at construction time
     * and not again for each request.
     */
    public EasyLifeSharedRepository(Application application) {
        this.application = application;
        // The short base URL with an empty token string; this client is used for the PIN check,
        // which sends no user token.
        apiInterface = new ApiClientV2().callRetrofit(ApiClientV2.BASE_URL_SHORT, "");
        // Same base URL as the client above but with the user token read from PrefData now; most
        // methods below call through this field.
        apiInterfaceWithToken = new ApiClientV2().callRetrofit(ApiClientV2.BASE_URL_SHORT, PrefData.getInstance(application).getUserToken());
        // Reads the user token from PrefData a second time, for the KYC base URL; this client
        // keeps that token for the life of the instance.
        apiInterfaceForKYCTest = new ApiClientV2().callRetrofit(ApiClientV2.BASE_URL_KYC, PrefData.getInstance(application).getUserToken());
    }

    /**
     * The three arguments are forwarded unchanged. On a non-2xx response the error text is the
     * HTTP reason phrase, and the error body is not parsed. On a network failure the localized
     * message of the Throwable is used.
     */
    public MutableLiveData<Resource<LoyaltyCardResponseModel>> getLoyaltyCardResponse(String mobile, String loginAs, String memberId) {
        MutableLiveData<Resource<LoyaltyCardResponseModel>> loyaltyCardResponseLiveData = new MutableLiveData<>();
        // enqueue returns at once and the callback runs later, so the LiveData returned below has
        // no value until the server answers or the call fails.
        apiInterfaceWithToken.getLoyaltyCardResponse(mobile, loginAs, memberId).enqueue(new Callback<LoyaltyCardResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<LoyaltyCardResponseModel> call, @NonNull Response<LoyaltyCardResponseModel> response) {
                if (response.isSuccessful()) {
                    // postValue can be called from any thread and delivers the value to observers
                    // on the main thread. The body is passed through as Retrofit parsed it.
                    loyaltyCardResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    loyaltyCardResponseLiveData.postValue(Resource.error(response.message(), null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoyaltyCardResponseModel> call, @NonNull Throwable t) {
                // Only the localized message of the failure goes to observers; the Throwable
                // itself is dropped.
                loyaltyCardResponseLiveData.postValue(Resource.error(t.getLocalizedMessage(), null));
            }
        });
        return loyaltyCardResponseLiveData;
    }

    /**
     * This is the user NID lookup through the KYC client. It is the only NID lookup that also
     * sends easyLifeUserId, easyLifeUserEmail and otpVerified, all forwarded unchanged.
     */
    public MutableLiveData<Resource<UserNIDInfoResponse>> getUserNIDResponse(String dateOfBirth, String nationalId, String easyLifeUserId, String easyLifeUserEmail, int otpVerified) {
        // Unlike the other two lookups, a non-2xx response whose error body gives no text can fall
        // back to the message of a parsed body. The fixed text is used only when no body is
        // present.
        MutableLiveData<Resource<UserNIDInfoResponse>> userNidInfoResponseLiveData = new MutableLiveData<>();
        apiInterfaceForKYCTest.getUserNIDInfo(dateOfBirth, nationalId, easyLifeUserId, easyLifeUserEmail, otpVerified).enqueue(new Callback<UserNIDInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<UserNIDInfoResponse> call, @NonNull Response<UserNIDInfoResponse> response) {
                if (response.isSuccessful()) {
                    userNidInfoResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    // Starts empty so the emptiness check below can tell whether the error body
                    // produced any text.
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            // The error body is a one-shot stream, so it is read into a String
                            // once here and parsed from that String.
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        // Example: a 400 response whose error body parses to an empty string. If
                        // body() is non-null its getMessage() is used, otherwise the text becomes
                        // "Something went wrong!".
                        error_msg = response.body() != null ? response.body().getMessage() : "Something went wrong!";
                    }
                    userNidInfoResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserNIDInfoResponse> call, @NonNull Throwable t) {
                // A transport failure, such as no connection or a timeout, is reported with the
                // localized message and a null payload.
                userNidInfoResponseLiveData.postValue(Resource.error(t.getLocalizedMessage(), null));
            }
        });
        return userNidInfoResponseLiveData;
    }

    /**
     * This is the nominee NID lookup through the KYC client. On a non-2xx response the error text
     * is parsed from the error body, as in the user and guardian lookups.
     */
    public MutableLiveData<Resource<NomineeNIDInfoResponse>> getNomineeNIDResponse(String dateOfBirth, String nationalId) {
        // Takes only a date of birth and national ID, forwarded as given, and calls through the
        // KYC client.
        MutableLiveData<Resource<NomineeNIDInfoResponse>> nomineeNidInfoResponseLiveData = new MutableLiveData<>();
        apiInterfaceForKYCTest.getNomineeNIDInfo(dateOfBirth, nationalId).enqueue(new Callback<NomineeNIDInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<NomineeNIDInfoResponse> call, @NonNull Response<NomineeNIDInfoResponse> response) {
                if (response.isSuccessful()) {
                    nomineeNidInfoResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        // Unlike the user lookup, there is no second try with a response body; an
                        // empty parsed message goes straight to the fixed text.
                        error_msg = "Something went wrong!";
                    }
                    nomineeNidInfoResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<NomineeNIDInfoResponse> call, @NonNull Throwable t) {
                // Uses getMessage rather than getLocalizedMessage, so the error text is the
                // Throwable's plain message.
                nomineeNidInfoResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return nomineeNidInfoResponseLiveData;
    }

    /**
     * Calls through the KYC client with a date of birth and national ID. Errors are handled like
     * the nominee lookup, except that only IOException is caught while reading the error body.
     */
    public MutableLiveData<Resource<GuardianNIDInfoResponse>> getGuardianNIDResponse(String dateOfBirth, String nationalId) {
        MutableLiveData<Resource<GuardianNIDInfoResponse>> guardianNidInfoResponseLiveData = new MutableLiveData<>();
        apiInterfaceForKYCTest.getGuardianNIDInfo(dateOfBirth, nationalId).enqueue(new Callback<GuardianNIDInfoResponse>() {
            @Override
            public void onResponse(@NonNull Call<GuardianNIDInfoResponse> call, @NonNull Response<GuardianNIDInfoResponse> response) {
                if (response.isSuccessful()) {
                    guardianNidInfoResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    // Both the parsed message and the fixed fallback reach observers as a
                    // Resource.error with a null payload.
                    guardianNidInfoResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GuardianNIDInfoResponse> call, @NonNull Throwable t) {
                guardianNidInfoResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return guardianNidInfoResponseLiveData;
    }

    /**
     * Posts the raw response map rather than a Resource. Success and failure arrive as the same
     * Map type, so an observer can tell them apart only by the entries the map holds.
     */
    public MutableLiveData<Map<String, String>> saveEKYCDataResponse(PostEKYCData data) {
        MutableLiveData<Map<String, String>> saveEKYCResponseLiveData = new MutableLiveData<>();
        // Sends the PostEKYCData object as the request body through the authorized client.
        apiInterfaceWithToken.postEKYCData(data).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(@NonNull Call<Map<String, String>> call, @NonNull Response<Map<String, String>> response) {
                if (response.isSuccessful()) {
                    // On a 2xx response the parsed map is posted as it is.
                    saveEKYCResponseLiveData.postValue(response.body());
                } else {
                    Map<String, String> error_map = new HashMap<>();
                    // The failure map holds a single "message" entry with the HTTP reason phrase;
                    // the error body is not read.
                    error_map.put("message", response.message());
                    saveEKYCResponseLiveData.postValue(error_map);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Map<String, String>> call, @NonNull Throwable t) {
                Map<String, String> error_map = new HashMap<>();
                // The Throwable's message is checked for null here, so the "message" entry always
                // holds a string. The fixed text is used when the Throwable has no message.
                error_map.put("message", t.getMessage() != null ? t.getMessage() : "Something went wrong!");
                saveEKYCResponseLiveData.postValue(error_map);

            }
        });
        return saveEKYCResponseLiveData;
    }

    /**
     * The four profile fields are forwarded unchanged. As with the eKYC call, the result is a
     * plain map rather than a Resource.
     */
    public MutableLiveData<Map<String, String>> updateProfileResponse(String name, String email, String gender, String maritalStatus) {
        MutableLiveData<Map<String, String>> updateProfileResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.updateProfile(name, email, gender, maritalStatus).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(@NonNull Call<Map<String, String>> call, @NonNull Response<Map<String, String>> response) {
                if (response.isSuccessful()) {
                    updateProfileResponseLiveData.postValue(response.body());
                } else {
                    Map<String, String> error_map = new HashMap<>();
                    // The error text goes under the key "success", not "message" as in
                    // saveEKYCDataResponse. An observer reading the failure text must look up
                    // "success" here.
                    error_map.put("success", response.message());
                    updateProfileResponseLiveData.postValue(error_map);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Map<String, String>> call, @NonNull Throwable t) {
                Map<String, String> error_map = new HashMap<>();
                // Same null guard as the eKYC failure path: the Throwable's message, or the fixed
                // text when it is null, stored under "success".
                error_map.put("success", t.getMessage() != null ? t.getMessage() : "Something went wrong!");
                updateProfileResponseLiveData.postValue(error_map);

            }
        });
        return updateProfileResponseLiveData;
    }

    /**
     * Takes no arguments and expects a JSON array that Retrofit parses into a List of MyPolicy.
     */
    public MutableLiveData<Resource<List<MyPolicy>>> getRenewalPoliciesResponse() {
        MutableLiveData<Resource<List<MyPolicy>>> getRenewalPoliciesResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getRenewalPolicies().enqueue(new Callback<List<MyPolicy>>() {
            @Override
            public void onResponse(@NonNull Call<List<MyPolicy>> call, @NonNull Response<List<MyPolicy>> response) {
                if (response.isSuccessful()) {
                    getRenewalPoliciesResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    // Uses the HTTP reason phrase, so a server error message in the body is not
                    // surfaced for this call.
                    getRenewalPoliciesResponseLiveData.postValue(Resource.error(response.message(), null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<MyPolicy>> call, @NonNull Throwable t) {
                getRenewalPoliciesResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return getRenewalPoliciesResponseLiveData;
    }

    /**
     * dateOfBirth, planNumber, term, mode and sumAssured are all passed through unchanged.
     */
    public MutableLiveData<Resource<CancerCarePremiumResponse>> getCancerCarePremiumCalculationResponse(String dateOfBirth, String planNumber, int term, String mode, int sumAssured) {
        // The arguments go to the endpoint as given, and nothing here computes or checks a
        // premium. Non-2xx responses report the reason phrase; failures report the localized
        // message.
        MutableLiveData<Resource<CancerCarePremiumResponse>> cancerPremiumResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getCancerCarePremiumCalculationResponse(dateOfBirth, planNumber, term, mode, sumAssured).enqueue(new Callback<CancerCarePremiumResponse>() {
            @Override
            public void onResponse(@NonNull Call<CancerCarePremiumResponse> call, @NonNull Response<CancerCarePremiumResponse> response) {
                if (response.isSuccessful()) {
                    cancerPremiumResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    cancerPremiumResponseLiveData.postValue(Resource.error(response.message(), null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CancerCarePremiumResponse> call, @NonNull Throwable t) {
                cancerPremiumResponseLiveData.postValue(Resource.error(t.getLocalizedMessage(), null));
            }
        });
        return cancerPremiumResponseLiveData;
    }

    /**
     * The CreateProposerModel is sent as the request body. A non-2xx response is reported with the
     * message parsed from its error body, or "Something went wrong!" when none can be parsed.
     */
    public MutableLiveData<Resource<CancerCareProposerCreateResponse>> createProposerDataResponse(CreateProposerModel requestModel) {
        MutableLiveData<Resource<CancerCareProposerCreateResponse>> createProposerResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.createProposer(requestModel).enqueue(new Callback<CancerCareProposerCreateResponse>() {
            @Override
            public void onResponse(@NonNull Call<CancerCareProposerCreateResponse> call, @NonNull Response<CancerCareProposerCreateResponse> response) {
                if (response.isSuccessful()) {
                    createProposerResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Covers both a null error body and an error body from which parseError
                    // extracts an empty string.
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    createProposerResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CancerCareProposerCreateResponse> call, @NonNull Throwable t) {
                createProposerResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return createProposerResponseLiveData;
    }

    /**
     * Sends the question model as the body. Unlike createProposerDataResponse, a non-2xx response
     * here reports only the HTTP reason phrase.
     */
    public MutableLiveData<Resource<CancerPlanDeclarationResponse>> cancerPlanDeclaration(CancerCareQuestionModel model) {
        MutableLiveData<Resource<CancerPlanDeclarationResponse>> cancerPlanDeclarationResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.cancerPlanDeclaration(model).enqueue(new Callback<CancerPlanDeclarationResponse>() {
            @Override
            public void onResponse(@NonNull Call<CancerPlanDeclarationResponse> call, @NonNull Response<CancerPlanDeclarationResponse> response) {
                if (response.isSuccessful()) {
                    cancerPlanDeclarationResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    cancerPlanDeclarationResponseLiveData.postValue(Resource.error(response.message(), null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CancerPlanDeclarationResponse> call, @NonNull Throwable t) {
                cancerPlanDeclarationResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return cancerPlanDeclarationResponseLiveData;
    }

    /**
     * Takes no arguments. Non-2xx responses go through the error-body parsing path with the fixed
     * fallback text.
     */
    public MutableLiveData<Resource<LoyaltyCardOfferCategoriesResponse>> getLoyaltyCardOfferCategories() {
        MutableLiveData<Resource<LoyaltyCardOfferCategoriesResponse>> loyaltyCardOfferCategoriesResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getLoyaltyCardOfferCategories().enqueue(new Callback<LoyaltyCardOfferCategoriesResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoyaltyCardOfferCategoriesResponse> call, @NonNull Response<LoyaltyCardOfferCategoriesResponse> response) {
                if (response.isSuccessful()) {
                    loyaltyCardOfferCategoriesResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    loyaltyCardOfferCategoriesResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoyaltyCardOfferCategoriesResponse> call, @NonNull Throwable t) {
                loyaltyCardOfferCategoriesResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return loyaltyCardOfferCategoriesResponseLiveData;
    }

    /**
     * categoryId is forwarded unchanged. Error handling matches the offer categories call: the
     * message parsed from the error body, else the fixed text.
     */
    public MutableLiveData<Resource<LoyaltyCardCategoryWiseOffersResponse>> getLoyaltyCardCategoryWiseOffers(String categoryId) {
        MutableLiveData<Resource<LoyaltyCardCategoryWiseOffersResponse>> loyaltyCardCategoryWiseOffersResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getLoyaltyCardCategoryWiseOffers(categoryId).enqueue(new Callback<LoyaltyCardCategoryWiseOffersResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoyaltyCardCategoryWiseOffersResponse> call, @NonNull Response<LoyaltyCardCategoryWiseOffersResponse> response) {
                if (response.isSuccessful()) {
                    loyaltyCardCategoryWiseOffersResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    loyaltyCardCategoryWiseOffersResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoyaltyCardCategoryWiseOffersResponse> call, @NonNull Throwable t) {
                loyaltyCardCategoryWiseOffersResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return loyaltyCardCategoryWiseOffersResponseLiveData;
    }

    /**
     * Fetches one offer by the given id. Both the response and the error handling follow the same
     * pattern as the two offer list calls above.
     */
    public MutableLiveData<Resource<LoyaltyCardOffersDetailsResponse>> getLoyaltyCardOfferDetails(String id) {
        MutableLiveData<Resource<LoyaltyCardOffersDetailsResponse>> loyaltyCardOfferDetailsResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getLoyaltyCardOfferDetails(id).enqueue(new Callback<LoyaltyCardOffersDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoyaltyCardOffersDetailsResponse> call, @NonNull Response<LoyaltyCardOffersDetailsResponse> response) {
                if (response.isSuccessful()) {
                    loyaltyCardOfferDetailsResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    loyaltyCardOfferDetailsResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoyaltyCardOffersDetailsResponse> call, @NonNull Throwable t) {
                loyaltyCardOfferDetailsResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return loyaltyCardOfferDetailsResponseLiveData;
    }

    /**
     * This passes the mobile, customer name, discount and brand name to the endpoint unchanged.
     * The outcome is reported the same way as the other CommonResponse calls.
     */
    public MutableLiveData<Resource<CommonResponse>> sendSMSForLoyaltyOffer(String mobile, String customerName, String discount, String brandName) {
        // A 2xx response counts as success whatever the CommonResponse body says. Checking any
        // status field inside it is left to the observer.
        MutableLiveData<Resource<CommonResponse>> sendSMSResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.sendSMSForLoyaltyOffer(mobile, customerName, discount, brandName).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    sendSMSResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    sendSMSResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                sendSMSResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return sendSMSResponseLiveData;
    }

    /**
     * The new client stays in the field after this method returns. Every later call through the
     * authorized client sends accessToken instead of the token read at construction. That covers
     * every method except verifyUserPin and the three NID lookups, and the KYC client keeps its
     * original token.
     */
    public MutableLiveData<Resource<CommonResponse>> setupUserPin(UserPINModel requestModel, String accessToken) {
        // Rebuild the authorized client with the token passed in for this request
        apiInterfaceWithToken = new ApiClientV2().callRetrofit(ApiClientV2.BASE_URL_SHORT, accessToken);
        // The LiveData is created after the client swap, but the swap happens even if this request
        // later fails, so the new token stays in use.
        MutableLiveData<Resource<CommonResponse>> setupPinResponseLiveData = new MutableLiveData<>();
        // This call uses the client built just above, so this request carries accessToken.
        apiInterfaceWithToken.setupPin(requestModel).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    setupPinResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    setupPinResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                setupPinResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        // The error path is the same as the other CommonResponse calls: the message parsed from
        // the error body, else the fixed fallback text.
        return setupPinResponseLiveData;
    }

    /**
     * Uses the client built with an empty token rather than the stored token or one passed in, and
     * is the only method that calls through it.
     */
    public MutableLiveData<Resource<CommonResponse>> verifyUserPin(UserPINModel requestModel) {
        MutableLiveData<Resource<CommonResponse>> verifyPinResponseLiveData = new MutableLiveData<>();
        apiInterface.verifyPin(requestModel).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    verifyPinResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    // A wrong or rejected PIN that the server answers with a non-2xx status
                    // arrives here as an error carrying the parsed server message.
                    verifyPinResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                verifyPinResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return verifyPinResponseLiveData;
    }

    /**
     * Takes no arguments and calls through the authorized client. Errors are parsed from the error
     * body, with the fixed text as fallback.
     */
    public MutableLiveData<Resource<GetDivisionListResponse>> getDivisionList() {
        MutableLiveData<Resource<GetDivisionListResponse>> divisionListResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getDivisionList().enqueue(new Callback<GetDivisionListResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetDivisionListResponse> call, @NonNull Response<GetDivisionListResponse> response) {
                if (response.isSuccessful()) {
                    divisionListResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    divisionListResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetDivisionListResponse> call, @NonNull Throwable t) {
                divisionListResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return divisionListResponseLiveData;
    }

    /**
     * divisionId is forwarded as given; nothing here checks it against the result of
     * getDivisionList.
     */
    public MutableLiveData<Resource<GetDistrictListResponse>> getDistrictList(String divisionId) {
        MutableLiveData<Resource<GetDistrictListResponse>> districtListResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getDistrictList(divisionId).enqueue(new Callback<GetDistrictListResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetDistrictListResponse> call, @NonNull Response<GetDistrictListResponse> response) {
                if (response.isSuccessful()) {
                    districtListResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    districtListResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetDistrictListResponse> call, @NonNull Throwable t) {
                districtListResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return districtListResponseLiveData;
    }

    /**
     * districtId is forwarded unchanged, and errors are handled the same way as in the division
     * and district lists.
     */
    public MutableLiveData<Resource<GetAreaListResponse>> getAreaList(String districtId) {
        MutableLiveData<Resource<GetAreaListResponse>> areaListResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getAreaList(districtId).enqueue(new Callback<GetAreaListResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetAreaListResponse> call, @NonNull Response<GetAreaListResponse> response) {
                if (response.isSuccessful()) {
                    areaListResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    areaListResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetAreaListResponse> call, @NonNull Throwable t) {
                areaListResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return areaListResponseLiveData;
    }

    /**
     * area is an area name from getAreaList. This shares GetHospitalListResponse with
     * getHospitalListByName, so both results can go to the same handling.
     */
    public MutableLiveData<Resource<GetHospitalListResponse>> getHospitalListByArea(String area) {
        // The area string is forwarded unchanged. A non-2xx response is reported with the parsed
        // error-body message, or the fixed text.
        MutableLiveData<Resource<GetHospitalListResponse>> hospitalListResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getHospitalListByArea(area).enqueue(new Callback<GetHospitalListResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetHospitalListResponse> call, @NonNull Response<GetHospitalListResponse> response) {
                if (response.isSuccessful()) {
                    hospitalListResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    hospitalListResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetHospitalListResponse> call, @NonNull Throwable t) {
                hospitalListResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return hospitalListResponseLiveData;
    }

    /**
     * The keyword is forwarded as given; the method does not trim it or check for an empty string.
     * The result arrives in the same response type as the area lookup.
     */
    public MutableLiveData<Resource<GetHospitalListResponse>> getHospitalListByName(String keyword) {
        MutableLiveData<Resource<GetHospitalListResponse>> hospitalListResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getHospitalListByName(keyword).enqueue(new Callback<GetHospitalListResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetHospitalListResponse> call, @NonNull Response<GetHospitalListResponse> response) {
                if (response.isSuccessful()) {
                    hospitalListResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    hospitalListResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetHospitalListResponse> call, @NonNull Throwable t) {
                hospitalListResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return hospitalListResponseLiveData;
    }

    /**
     * Both policyNumber and financialYear are sent, so the same policy number can yield different
     * certificates for different financial years.
     */
    public MutableLiveData<Resource<TaxCertificateResponse>> getTaxCertificate(String policyNumber, String financialYear) {
        // The two strings are forwarded as given. On a non-2xx response the error text is the
        // message parsed from the error body, or "Something went wrong!" when none can be parsed.
        MutableLiveData<Resource<TaxCertificateResponse>> taxCertificateResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getTaxCertificate(policyNumber, financialYear).enqueue(new Callback<TaxCertificateResponse>() {
            @Override
            public void onResponse(@NonNull Call<TaxCertificateResponse> call, @NonNull Response<TaxCertificateResponse> response) {
                if (response.isSuccessful()) {
                    taxCertificateResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    taxCertificateResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<TaxCertificateResponse> call, @NonNull Throwable t) {
                taxCertificateResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return taxCertificateResponseLiveData;
    }

    /**
     * Takes a single policy number and handles the response and errors like getTaxCertificate.
     */
    public MutableLiveData<Resource<PolicyStatementResponse>> getPolicyStatement(String policyNo) {
        MutableLiveData<Resource<PolicyStatementResponse>> policyStatementResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getPolicyStatement(policyNo).enqueue(new Callback<PolicyStatementResponse>() {
            @Override
            public void onResponse(@NonNull Call<PolicyStatementResponse> call, @NonNull Response<PolicyStatementResponse> response) {
                if (response.isSuccessful()) {
                    policyStatementResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    policyStatementResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<PolicyStatementResponse> call, @NonNull Throwable t) {
                policyStatementResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return policyStatementResponseLiveData;
    }

    /**
     * This is served by the getSpecialProduct endpoint with productType, sent as its type.
     */
    public MutableLiveData<Resource<LifeHealthProductResponse>> getLifeHealthProduct(String productType) {
        // Forwards productType unchanged. Unlike most callbacks here, these overrides carry no
        // @NonNull annotations, which has no effect on runtime behaviour.
        MutableLiveData<Resource<LifeHealthProductResponse>> lifeHealthProductResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getSpecialProduct(productType).enqueue(new Callback<LifeHealthProductResponse>() {
            @Override
            public void onResponse(Call<LifeHealthProductResponse> call, Response<LifeHealthProductResponse> response) {
                if (response.isSuccessful()) {
                    lifeHealthProductResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    // The error path is identical to the other error-body callers: the parsed
                    // message if it is non-empty, otherwise the fixed text.
                    lifeHealthProductResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(Call<LifeHealthProductResponse> call, Throwable t) {
                lifeHealthProductResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return lifeHealthProductResponseLiveData;
    }

    /**
     * Takes no arguments. A 2xx response is posted as success, and anything else goes through
     * error-body parsing.
     */
    public MutableLiveData<Resource<AdBannerResponse>> getAdBanners() {
        MutableLiveData<Resource<AdBannerResponse>> adBannerResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getAdBanners().enqueue(new Callback<AdBannerResponse>() {
            @Override
            public void onResponse(Call<AdBannerResponse> call, Response<AdBannerResponse> response) {
                if (response.isSuccessful()) {
                    adBannerResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    adBannerResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(Call<AdBannerResponse> call, Throwable t) {
                adBannerResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return adBannerResponseLiveData;
    }

    /**
     * Takes no arguments and adds no local clock fallback: a failed call yields only an error
     * Resource, never a device-side time.
     */
    public MutableLiveData<Resource<GetCurrentTimeResponse>> getCurrentTime() {
        MutableLiveData<Resource<GetCurrentTimeResponse>> getCurrentTimeLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getCurrentTime().enqueue(new Callback<GetCurrentTimeResponse>() {
            @Override
            public void onResponse(Call<GetCurrentTimeResponse> call, Response<GetCurrentTimeResponse> response) {
                if (response.isSuccessful()) {
                    getCurrentTimeLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    getCurrentTimeLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(Call<GetCurrentTimeResponse> call, Throwable t) {
                getCurrentTimeLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return getCurrentTimeLiveData;
    }

    /**
     * Success needs three things together: a non-null body, a 2xx status and getIsSuccess() equal
     * to 1. The error body is never parsed here; only the HTTP reason phrase or the fixed text is
     * reported.
     */
    public MutableLiveData<Resource<SpecialProductPriceResponse>> getSpecialProductPrice(String productId, String validity) {
        MutableLiveData<Resource<SpecialProductPriceResponse>> getProductPriceLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getSpecialProductPrice(productId, validity).enqueue(new Callback<SpecialProductPriceResponse>() {
            @Override
            public void onResponse(@NonNull Call<SpecialProductPriceResponse> call, @NonNull Response<SpecialProductPriceResponse> response) {
                // Retrofit leaves body() null for non-2xx responses, so HTTP errors fall through
                // to the outer else branch.
                if (response.body() != null) {
                    // Example: HTTP 200 with a body whose getIsSuccess() returns 0 goes to the
                    // inner else branch. That posts an error carrying the reason phrase, such as
                    // "OK", rather than a server-side message.
                    if (response.isSuccessful() && response.body().getIsSuccess() == 1) {
                        getProductPriceLiveData.postValue(Resource.success(response.body()));
                    } else {
                        // An empty reason phrase is replaced with "Something went wrong!", so
                        // observers never receive an empty error string from this branch.
                        getProductPriceLiveData.postValue(Resource.error(response.message().equals("") ? "Something went wrong!" : response.message(), null));
                    }
                } else {
                    // This branch handles a non-2xx response, or a 2xx response with no body, the
                    // same way: the reason phrase, or the fixed text when the phrase is empty.
                    getProductPriceLiveData.postValue(Resource.error(response.message().equals("") ? "Something went wrong!" : response.message(), null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<SpecialProductPriceResponse> call, @NonNull Throwable t) {
                getProductPriceLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return getProductPriceLiveData;
    }

    /**
     * productId and term are sent as ints and comDate and customerNid as given. The LiveData name
     * matches the price call but carries a CommonResponseV2.
     */
    public MutableLiveData<Resource<CommonResponseV2>> getProductPurchaseAvailabilityCheck(int productId, String comDate, int term, String customerNid) {
        // Success is decided by the text of the body's message, not by a numeric flag. The int
        // arguments are forwarded unconverted.
        MutableLiveData<Resource<CommonResponseV2>> getProductPriceLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.getPurchaseAvailabilityCheck(productId, comDate, term, customerNid).enqueue(new Callback<CommonResponseV2>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponseV2> call, @NonNull Response<CommonResponseV2> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The comparison ignores case, so "Success" and "SUCCESS" both pass. Any other
                    // text, for example "Not eligible", is posted as the error message itself.
                    if (response.body().getMessage().equalsIgnoreCase("success")) {
                        getProductPriceLiveData.postValue(Resource.success(response.body()));
                    } else {
                        getProductPriceLiveData.postValue(Resource.error(response.body().getMessage(), null));
                    }
                } else {
                    // A non-2xx status or a missing body reports only the reason phrase, or the
                    // fixed text when it is empty; the error body is not parsed.
                    getProductPriceLiveData.postValue(Resource.error(response.message().equals("") ? "Something went wrong!" : response.message(), null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponseV2> call, @NonNull Throwable t) {
                getProductPriceLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return getProductPriceLiveData;
    }

    /**
     * Sends the SaveProspect object as the request body. A 2xx response is success whatever the
     * CommonResponse says; otherwise the parsed error message or fixed text is posted.
     */
    public MutableLiveData<Resource<CommonResponse>> saveProspect(SaveProspect saveProspect) {
        MutableLiveData<Resource<CommonResponse>> saveProspectResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.saveProspects(saveProspect).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    saveProspectResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    saveProspectResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                saveProspectResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return saveProspectResponseLiveData;
    }

    /**
     * Sends the email model through the authorized client, so the request carries whichever token
     * that field currently holds. After setupUserPin, that is the token passed to it.
     */
    public MutableLiveData<Resource<CommonResponse>> requestOtpMail(UserEmailModel model) {
        MutableLiveData<Resource<CommonResponse>> otpMailResponseLiveData = new MutableLiveData<>();
        apiInterfaceWithToken.requestEmailOTP(model).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    otpMailResponseLiveData.postValue(Resource.success(response.body()));
                } else {
                    String error_msg = "";
                    try {
                        if (response.errorBody() != null) {
                            String error_response = response.errorBody().string();
                            error_msg = NetworkUtils.parseError(error_response);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (error_msg.equals("")) {
                        error_msg = "Something went wrong!";
                    }
                    // Like the other CommonResponse calls, a rejected request reports the message
                    // parsed from the error body. The fixed fallback is used when parsing gives
                    // nothing.
                    otpMailResponseLiveData.postValue(Resource.error(error_msg, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable t) {
                otpMailResponseLiveData.postValue(Resource.error(t.getMessage(), null));
            }
        });
        return otpMailResponseLiveData;
    }
}
