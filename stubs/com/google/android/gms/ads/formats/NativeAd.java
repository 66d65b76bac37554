// Stand-in for the Google Mobile Ads SDK (not rebuilt): a native ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** An image of the ad. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
