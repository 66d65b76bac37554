// Stand-in for the Google Mobile Ads SDK (not rebuilt), under the names the app's code uses:
// the video controller of an ad.
package com.google.android.gms.ads;

public class m_2 {
    public void a(a_2 callbacks) {
    }

    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    /** The video's lifecycle callbacks. */
    public abstract static class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
