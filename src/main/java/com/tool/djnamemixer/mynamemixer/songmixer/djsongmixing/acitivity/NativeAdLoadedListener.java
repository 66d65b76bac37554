/*
 * When a unified native ad arrives, inflates the ad_unified layout as a UnifiedNativeAdView, lets
 * ShareActivity fill in its asset views, and swaps it into the held container.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

/**
 * Puts a loaded native ad into the given layout of ShareActivity.
 */
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ShareActivity activity;
    final LinearLayout layout;

    NativeAdLoadedListener(ShareActivity shareActivity, LinearLayout linearLayout) {
        this.activity = shareActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated without a parent, so the view takes no layout params from the container until
        // addView.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified, null);
        activity.populateNativeAd(nativeAd, adView);
        // Clearing first keeps only the latest ad if the loader delivers more than one.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
