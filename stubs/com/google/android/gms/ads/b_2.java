// Stand-in for the Google Mobile Ads SDK (not rebuilt), under the names the app's code uses:
// the ad listener.
package com.google.android.gms.ads;

public abstract class b_2 {
    /** The ad failed to load with the given error code. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
