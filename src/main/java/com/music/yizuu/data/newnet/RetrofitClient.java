/*
 * Builds and caches the Retrofit instance behind ApiService on first use. It uses an OkHttp
 * client, Gson for JSON bodies, and the RxJava 2 adapter that lets ApiService methods return
 * Flowables.
 */
package com.music.yizuu.data.newnet;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

class RetrofitClient {

    public static Retrofit retrofit ;

    public static Retrofit getRetrofit() {

        // Built on the first call only; every later call returns the same instance and client.
        if (null == retrofit) {

            OkHttpClient.Builder builder;

            builder = new OkHttpClient.Builder();
            // Keeps up to 10 idle connections, each for at most 5 minutes of idleness.
            builder.connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES));
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder requestBuilder = request.newBuilder();
                    Request newRequest = requestBuilder.build();
                    return chain.proceed(newRequest);
                }
            });
            OkHttpClient okHttpClient = builder.build();


            Retrofit.Builder builder2 = new Retrofit.Builder();

            // SERVER_URL is the base, and ApiService's slash-leading paths resolve against its
            // host.
            retrofit = builder2.baseUrl(ApiService.SERVER_URL).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).build();
        }
        return retrofit;
    }
}
