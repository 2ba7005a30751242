// Stand-in for the ad SDK's full-screen ad (an ad service is not rebuilt): every load answers, on
// the main thread, that no ad is available.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.a.e_2;

public class InterstitialAd {
    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);

        void onAdFailedToLoad(String error);
    }

    public static void load(Context context, e_2 request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No ad available"));
    }

    /** Shows the ad; onClosed runs when it closes. */
    public void show(Context context, Runnable onClosed) {
        onClosed.run();
    }
}
