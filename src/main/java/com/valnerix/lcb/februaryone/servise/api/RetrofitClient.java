/*
 * Builds one shared Retrofit instance with a Gson converter and a 10-second connect timeout, hands
 * it out through getInstance, and creates ApiService proxies from it.
 */
package com.valnerix.lcb.februaryone.servise.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    /**
     * Read once when the class loads, so setting the api.base.url system property afterwards has
     * no effect.
     */
    private static String baseUrl = System.getProperty("api.base.url", "http://203.0.113.10");

    private Retrofit retrofit;

    private static RetrofitClient instance;

    public RetrofitClient() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

    }
    /**
     * Creates the client on the first call and returns that same object afterwards.
     */
    public static RetrofitClient getInstance() {
        if (instance == null)
            instance = new RetrofitClient();
        return instance;
    }

    public ApiService createApi() {
        // Each call returns a new proxy over the same Retrofit and OkHttp client.
        return retrofit.create(ApiService.class);
    }
}
