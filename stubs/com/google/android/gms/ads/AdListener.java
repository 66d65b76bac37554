// Stand-in for the Google Mobile Ads SDK (not rebuilt): the ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad failed to load with the given error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad loaded. */
    public void onAdLoaded() {
    }
}
