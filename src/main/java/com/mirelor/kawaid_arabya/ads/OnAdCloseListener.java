/*
 * A callback that runs once an interstitial closes or could not be shown.
 */
package com.mirelor.kawaid_arabya.ads;

public interface OnAdCloseListener {
    void onAdClosed();
}
