// Stand-in for the AdMob SDK (not rebuilt here): callbacks of an ad.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the SDK's class has more callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
