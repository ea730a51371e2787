// Stand-in for Fast Android Networking's OkHttpResponseAndParsedRequestListener (library not
// served): the OkHttp response and its body parsed by Gson.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public interface OkHttpResponseAndParsedRequestListener<T> {
    void onResponse(Response okHttpResponse, T response);

    void onError(ANError anError);
}
