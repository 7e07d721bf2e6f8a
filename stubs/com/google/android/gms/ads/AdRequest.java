// Stand-in for Google Mobile Ads, which no registry serves. There is no ad server: every load ends
// in onAdFailedToLoad (no fill), nothing is ever loaded and no ad shows.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    /** The answer to every load here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Answers a load with no fill on the main thread, later, as the service answers. */
    static void noFill(AdListener adListener) {
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
        }
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
