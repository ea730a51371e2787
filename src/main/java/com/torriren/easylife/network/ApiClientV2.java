/*
 * Each callRetrofit call builds a new OkHttp client and a new Retrofit instance for the given base
 * URL. The interfaces it returns therefore share no client state. An interceptor adds the JSON
 * Accept header to every request, and adds the Bearer header only when the token is non-empty.
 */
package com.torriren.easylife.network;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of {@link ApiInterfaceV2}: JSON through Gson, and the user's token
 * as a Bearer authorization when there is one.
 */
public class ApiClientV2 {

    public static final String BASE_URL_SHORT = ApiEndPoint.BASE_URL_SHORT;
    /**
     * The KYC base URL is the development URL joined to the API path. Retrofit rejects a base URL
     * that does not end with "/", so the joined string must end with one.
     */
    public static final String BASE_URL_KYC = ApiEndPoint.URL_DEVELOPMENT + ApiEndPoint.API;

    public ApiInterfaceV2 callRetrofit(String baseUrl, String token) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder()
                            .header("Accept", "application/json");
                    // With a null or empty token, the request goes out without an Authorization
                    // header.
                    if (token != null && !token.isEmpty()) {
                        request.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterfaceV2.class);
    }
}
