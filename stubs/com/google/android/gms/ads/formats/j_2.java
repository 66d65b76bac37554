// Stand-in for the Google Mobile Ads SDK (not rebuilt), under the names the app's code uses:
// a unified native ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.m_2;

import java.util.List;

public abstract class j_2 extends b_2 {
    /** The advertiser. */
    public abstract String a();

    /** The body text. */
    public abstract String b();

    /** The call to action. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** The icon. */
    public abstract b_2.b_3 e();

    /** The images. */
    public abstract List<b_2.b_3> f();

    /** The price. */
    public abstract String g();

    /** The star rating. */
    public abstract Double h();

    /** The store. */
    public abstract String i();

    /** The video controller. */
    public abstract m_2 j();

    /** Receives a loaded unified native ad. */
    public interface a_2 {
        void a(j_2 unifiedNativeAd);
    }
}
