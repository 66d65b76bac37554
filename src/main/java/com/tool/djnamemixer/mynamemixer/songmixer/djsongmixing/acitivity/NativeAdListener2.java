package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

/**
 * Toggles the native ad card on the given ShareActivity: gone after a failed load, visible after a
 * successful one.
 */
class NativeAdListener2 extends AdListener {
    final ShareActivity activity;

    NativeAdListener2(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    // Called when the native ad failed to load
    @Override
    public void onAdFailedToLoad(int i) {
        CardView cardView = (CardView) this.activity.findViewById(R.id.layout_native_admob);
        cardView.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder();
        sb.append("onAdFailedToLoad: ");
        sb.append(i);
        String sb2 = sb.toString();
        // The error code is logged under the tag "dsityadmobnative" after the card is hidden.
        Log.i("dsityadmobnative", sb2);
    }

    // Called when the native ad has loaded
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ((CardView) this.activity.findViewById(R.id.layout_native_admob)).setVisibility(View.VISIBLE);
    }
}
