// Stand-in for the Google Mobile Ads SDK (not rebuilt), under the names the app's code uses:
// the video options of an ad.
package com.google.android.gms.ads;

public class n_2 {
    /** The options' builder. */
    public static class a_2 {
        public n_2 a() {
            return new n_2();
        }
    }
}
