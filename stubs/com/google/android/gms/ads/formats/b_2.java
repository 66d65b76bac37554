// Stand-in for the Google Mobile Ads SDK (not rebuilt), under the names the app's code uses:
// a native ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    /** An image of the ad. */
    public abstract static class b_3 {
        public abstract Drawable a();
    }
}
