// Stand-in for Google Mobile Ads, which no registry serves. There is no ad server: every load ends
// in onAdFailedToLoad (no fill), nothing is ever loaded and no ad shows.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
