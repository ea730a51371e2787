package com.quavetec.shebaekyc.networking.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the eKYC server, built on first use. Replies are handed to the
 * callbacks on the main thread, since the screens update their views in them.
 */
public class RetrofitClientInstance {

    private static final String BASE_URL = "https://ekyc.sheba.example/api/";

    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
