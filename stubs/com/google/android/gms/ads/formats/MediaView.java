// Stand-in for the Google Mobile Ads SDK (not rebuilt): the view that shows an ad's media.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
