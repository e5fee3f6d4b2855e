/*
 * Initializes the interstitial ad helper once per process, when the application is created.
 */
package com.mirelor.kawaid_arabya;

import android.app.Application;

import com.mirelor.kawaid_arabya.ads.InterstitialHelper;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        InterstitialHelper.init(this);
    }
}
