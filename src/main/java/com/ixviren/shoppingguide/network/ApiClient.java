/*
 * Each call builds a new Retrofit instance and service. Gson turns the JSON into the declared
 * answer types, and the RxJava adapter makes every request an Observable.
 */
package com.ixviren.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the server's Retrofit service. The base URL comes from the system property
 * guide.api.url when it is set (runs and tests point it at the server on this machine), else
 * from the argument.
 */
public class ApiClient {

    public static final String URL_PROPERTY = "guide.api.url";

    public static ApiService create(String baseUrl) {
        // With guide.api.url unset, create(x) uses x as given. Retrofit rejects a base URL that
        // does not end with a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(URL_PROPERTY, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
