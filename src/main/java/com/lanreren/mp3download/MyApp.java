package com.lanreren.mp3download;

import b.s.b_2;

import c.e.a.a.e.a.a_2;

import e.b0;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

/**
 * Configures the shared HTTP client once per process: sixty-second timeouts and direct connections
 * without any proxy.
 */
public class MyApp extends b_2 {
    @Override
    public void onCreate() {
        super.onCreate();

        a_2 requestQueue = new a_2(getApplicationContext());
        b0.a_2 builder = new b0.a_2();
        builder.b(60, TimeUnit.SECONDS);
        builder.d(60, TimeUnit.SECONDS);
        builder.e(60, TimeUnit.SECONDS);
        builder.c(Proxy.NO_PROXY);
        c.e.a.a.b_2.b(builder.a());
    }
}
