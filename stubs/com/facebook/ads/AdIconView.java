// Stand-in for the Facebook Audience Network ad SDK (not rebuilt): the ad's icon view.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
