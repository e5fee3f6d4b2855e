// Stand-in for the AdMob SDK (not rebuilt here): a plain view that shows a solid grey bar of
// banner height once an ad is loaded, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize = AdSize.SMART_BANNER;
    private String adUnitId;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = loaded ? Math.round(adSize.heightDp * getResources().getDisplayMetrics().density) : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
