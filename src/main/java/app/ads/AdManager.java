package app.ads;

import android.content.Context;
import android.util.Log;

import c.b.b.a.a.e_2;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads a full-screen ad and shows it before an action; the action runs when the ad closes, or at
 * once when no ad is loaded.
 */
public class AdManager {

    public interface Callback {
        void onComplete();
    }

    public interface AdCallback {
        void onAdClosed();
    }

    private final Context context;
    private InterstitialAd interstitialAd;

    public AdManager(Context context) {
        this.context = context;
    }

    public void load() {
        InterstitialAd.load(context, new e_2(new e_2.a_2()), new InterstitialAd.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(String error) {
                Log.d("AdManager", "No interstitial: " + error);
            }
        });
    }

    public void show(Callback callback) {
        showThen(callback::onComplete);
    }

    public void show(AdCallback callback) {
        showThen(callback::onAdClosed);
    }

    private void showThen(Runnable action) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            action.run();
            return;
        }
        // An ad is shown once.
        interstitialAd = null;
        ad.show(context, action);
    }
}
