/*
 * Caches one FengApi and one FengH5Api, each remembered with the base address it was built for,
 * and rebuilds a proxy when Constant's address no longer matches. Both proxies share one lazily
 * created OkHttpClient with a 15 s connect timeout and 30 s read and write timeouts. The two
 * public getters are synchronized on the class, and they are the only callers of retrofit(), so
 * the static fields change under that lock.
 */
package cn.lorbemex.ifeng.net;

import cn.lorbemex.ifeng.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API clients. The base addresses are read from Constant on every call, and a client
 * is built again only when its address has changed.
 */
public class NetWork {

    private static OkHttpClient okHttpClient;
    /**
     * Kept together with fengApiUrl so that a change of address can be detected.
     */
    private static FengApi fengApi;
    private static String fengApiUrl;
    private static FengH5Api fengH5Api;
    private static String fengH5ApiUrl;

    public static synchronized FengApi getFengApi() {
        String url = baseUrl(Constant.API_SERVER);
        // Compares the normalised address, so "host" and "host/" count as equal and do not cause a
        // rebuild. A FengApi obtained before a change keeps calling the old address.
        if (fengApi == null || !url.equals(fengApiUrl)) {
            fengApi = retrofit(url).create(FengApi.class);
            fengApiUrl = url;
        }
        return fengApi;
    }

    public static synchronized FengH5Api getFengH5Api() {
        String url = baseUrl(Constant.API_SERVER_HTML);
        if (fengH5Api == null || !url.equals(fengH5ApiUrl)) {
            fengH5Api = retrofit(url).create(FengH5Api.class);
            fengH5ApiUrl = url;
        }
        return fengH5Api;
    }

    // Retrofit only accepts a base address that ends with "/".
    private static String baseUrl(String url) {
        // An address that already ends in "/" is returned unchanged, so repeated calls never add a
        // second slash.
        return url.endsWith("/") ? url : url + "/";
    }

    private static Retrofit retrofit(String url) {
        // Built once and shared by both APIs; an address change rebuilds only the Retrofit proxy,
        // never this client.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        // Gson converts the JSON bodies, and the RxJava adapter lets the interface methods return
        // Observables.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
