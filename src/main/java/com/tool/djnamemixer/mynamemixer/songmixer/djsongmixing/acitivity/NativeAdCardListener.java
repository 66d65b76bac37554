/*
 * AdListener for ShareActivity's native ad card. It shows or hides the layout_native_admob view
 * according to whether the load succeeded, so an empty card never takes space on screen.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

/**
 * Toggles the native ad card on the given ShareActivity: gone after a failed load, visible after a
 * successful one.
 */
class NativeAdCardListener extends AdListener {
    final ShareActivity activity;

    NativeAdCardListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    // Called when the native ad failed to load
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE rather than INVISIBLE, so the card stops taking room in the layout.
        this.activity.findViewById(R.id.layout_native_admob).setVisibility(View.GONE);
        // The error code is logged under the tag "dsityadmobnative" after the card is hidden.
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }

    // Called when the native ad has loaded
    @Override
    public void onAdLoaded() {
        // The base call keeps AdListener's default handling before the card is shown.
        super.onAdLoaded();
        this.activity.findViewById(R.id.layout_native_admob).setVisibility(View.VISIBLE);
    }
}
