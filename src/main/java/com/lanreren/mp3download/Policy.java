/*
 * Displays the policy.html page bundled in the app's assets inside the layout's WebView.
 */
package com.lanreren.mp3download;

import android.os.Bundle;
import android.webkit.WebView;

import b.b.c.j;

public class Policy extends j {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/policy.html");

    }

}
