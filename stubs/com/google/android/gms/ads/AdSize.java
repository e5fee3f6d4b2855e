// Stand-in for the AdMob SDK (not rebuilt here): a banner's size, full width by its height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * This is a fixed 50 dp; the SDK's smart banner height depends on the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
