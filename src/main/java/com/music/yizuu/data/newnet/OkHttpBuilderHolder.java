/*
 * Lazily created singleton that hands out one shared OkHttpClient.Builder, which is itself created
 * on the first request for it.
 */
package com.music.yizuu.data.newnet;

import okhttp3.OkHttpClient;

public class OkHttpBuilderHolder {

    private static OkHttpBuilderHolder instance;

    public static OkHttpBuilderHolder getInstance() {
        if (instance == null) {
            synchronized (OkHttpBuilderHolder.class) {
                if (instance == null){
                    instance=new OkHttpBuilderHolder();
                }
            }
        }
        return instance;
    }


    private OkHttpClient.Builder builder;


    /**
     * Returns the same builder each time, so settings one caller adds stay on it for the next
     * caller.
     */
    public OkHttpClient.Builder getBuilder(){
        if (builder==null){
            builder = new OkHttpClient.Builder();
        }
        return builder;
    }



}
