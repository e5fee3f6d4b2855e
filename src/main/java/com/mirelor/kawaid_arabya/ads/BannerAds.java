/*
 * A FrameLayout that creates, requests and holds one banner ad as its only child. It can be built
 * from code or from XML layouts through its constructors, all of which chain to init. The ad unit
 * id comes from a string resource.
 */
package com.mirelor.kawaid_arabya.ads;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mirelor.kawaid_arabya.R;

public class BannerAds extends FrameLayout {

    private static final String TEST_DEVICE = "B685F1556E9A9A2C5C9B1B501A04E7F1";

    public BannerAds(Context context) {
        this(context, null);
    }

    public BannerAds(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAds(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Animates layout changes of this container, such as adding the ad view below.
        setLayoutTransition(new LayoutTransition());
        // The banner ad unit id comes from R.string.bannerId.
        final String adID = context.getString(R.string.bannerId);

        AdView adView = new AdView(context);
        // SMART_BANNER lets the ad size follow the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adID);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        addView(adView);
    }
}
