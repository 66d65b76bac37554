// Stand-in for the Google Mobile Ads SDK (not rebuilt), under the names the app's code uses:
// the ad loader. No ad is served, so every load answers no fill (3) through the ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.j_2;

public class c_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final b_2 adListener;

    c_2(b_2 adListener) {
        this.adListener = adListener;
    }

    public void a(d_2 adRequest) {
        if (adListener != null) {
            adListener.a(ERROR_CODE_NO_FILL);
        }
    }

    /** The loader's builder. */
    public static class a_2 {
        private b_2 adListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(j_2.a_2 onLoadedListener) {
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 nativeAdOptions) {
            return this;
        }

        public a_2 a(b_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public c_2 a() {
            return new c_2(adListener);
        }
    }
}
