/*
 * NativeAdListener for MainActivity's native banner. Only the load and error callbacks do
 * anything; the click, impression and media callbacks are left empty.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Native banner callbacks of MainActivity: a load of the current ad fills the banner, an error is
 * logged.
 */
class NativeBannerLoadListener implements NativeAdListener {
    final MainActivity activity;

    NativeBannerLoadListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check drops callbacks for any ad object other than the one MainActivity
        // currently holds, so only that ad fills the banner.
        if (activity.nativeBannerAd != null && activity.nativeBannerAd == ad) {
            activity.populateAdView(activity.nativeBannerAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FB", "native banner failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
