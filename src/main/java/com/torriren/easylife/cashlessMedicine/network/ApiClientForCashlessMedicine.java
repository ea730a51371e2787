package com.torriren.easylife.cashlessMedicine.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service of the MedEasy medicine store. The store's images live under
 * {@link #getMedEasyBaseUrlForImage}, to which the responses' image paths are appended. Answers
 * reach the callbacks on the main thread, as the repository's observers expect.
 */
public class ApiClientForCashlessMedicine {

    public static final String MED_EASY_BASE_URL = "https://api.medeasy.example/api/";

    public static final String getMedEasyBaseUrlForImage = "https://api.medeasy.example/";

    /** The service, sending the user's MedEasy token when there is one. */
    public ApiInterfaceForCashlessMedicine callRetrofitForMedEasy(String token) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder()
                            .header("Accept", "application/json");
                    if (token != null && !token.isEmpty()) {
                        request.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(MED_EASY_BASE_URL)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterfaceForCashlessMedicine.class);
    }
}
