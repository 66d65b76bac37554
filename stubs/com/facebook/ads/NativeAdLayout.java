// Stand-in for the Facebook Audience Network ad SDK (not rebuilt): the container of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
