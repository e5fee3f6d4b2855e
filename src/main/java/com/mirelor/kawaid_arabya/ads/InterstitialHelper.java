/*
 * Holds one process-wide interstitial ad behind static methods, inside a constant-less enum that
 * cannot be instantiated. init creates the ad once and starts a load. showAd displays the ad if it
 * is ready and otherwise just reloads; in both cases it calls the given listener afterwards, so
 * callers can run their next step through it.
 */
package com.mirelor.kawaid_arabya.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mirelor.kawaid_arabya.R;

public enum InterstitialHelper {
    ;

    private static final String TEST_DEVICE = "B685F1556E9A9A2C5C9B1B501A04E7F1";
    private static final String TAG = "ads";
    private static InterstitialAd interstitialAd;

    /**
     * Must run before showAd or loadAd, which use interstitialAd without a null check. Repeated
     * calls keep the first ad object and only request a load if none is loaded.
     */
    public static void init(Context context) {
        // The interstitial ad unit id comes from R.string.interstialId.
        final String adID = context.getString(R.string.interstialId);

        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(adID);
        }
        loadAd();
    }

    private static void loadAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            interstitialAd.loadAd(builder.build());
        }
    }

    public static void showAd(final OnAdCloseListener listener) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    loadAd();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

            });
            interstitialAd.show();
        } else {
            loadAd();
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    public static void showAd() {
        showAd(null);
    }

}
