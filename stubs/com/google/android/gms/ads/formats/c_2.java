// Stand-in for the Google Mobile Ads SDK (not rebuilt), under the names the app's code uses:
// the options of a native ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.n_2;

public class c_2 {
    /** The options' builder. */
    public static class a_2 {
        public a_2 a(n_2 videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
