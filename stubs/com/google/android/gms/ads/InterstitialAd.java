// Stand-in for the AdMob SDK (not rebuilt here): loadAd makes an ad loaded at once, with no
// network; show() uses it up and reports onAdClosed through the main thread, as a real ad closes
// after show returns. Like the real SDK, it refuses a second ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;
    private AdListener adListener;

    /**
     * The context is ignored, unlike the SDK's class.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
        }
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final AdListener listener = adListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
