// Stand-in for the Google Mobile Ads SDK (not rebuilt), under the names the app's code uses:
// an ad request.
package com.google.android.gms.ads;

public class d_2 {
    /** The request's builder. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
