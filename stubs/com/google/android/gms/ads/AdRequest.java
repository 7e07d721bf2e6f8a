// Stand-in for Google Mobile Ads, which no registry serves. There is no ad server: every load ends
// in onAdFailedToLoad (no fill), nothing is ever loaded and no ad shows.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The answer to every load here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
