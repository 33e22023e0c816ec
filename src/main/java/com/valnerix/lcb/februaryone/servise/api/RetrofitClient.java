package com.valnerix.lcb.februaryone.servise.api;

import b.x;

import d.m;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    private static String baseUrl = "http://203.0.113.10";

    private m retrofit;

    private static RetrofitClient instance;

    public RetrofitClient() {

        x.a_2 httpClient = new x.a_2()
                .a(10, TimeUnit.SECONDS);

        retrofit = new m.a_2()
                .a(baseUrl)
                .a(d.a.a.a_2.a())
                .a(httpClient.a())
                .a();

    }
    public static RetrofitClient getInstance() {
        if (instance == null)
            instance = new RetrofitClient();
        return instance;
    }

    public ApiService createApi() {
        return retrofit.a(ApiService.class);
    }
}
