/*
 * At application start, builds an OkHttpClient with 60-second connect, read and write timeouts and
 * no proxy, and hands it to c.e.a.a.b_2.b.
 */
package com.lanreren.mp3download;

import b.s.b_2;

import c.e.a.a.e.a.a_2;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApp extends b_2 {
    @Override
    public void onCreate() {
        super.onCreate();

        a_2 requestQueue = new a_2(getApplicationContext());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.proxy(Proxy.NO_PROXY);
        c.e.a.a.b_2.b(builder.build());
    }
}
