/*
 * Receives interstitial ad callbacks from the com.facebook.ads SDK and logs only two of them under
 * the tag FB: a failed load with the SDK's error message, and a successful load.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdLogListener implements InterstitialAdListener {
    final MainActivity activity;

    InterstitialAdLogListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The display, dismissal, click and impression callbacks do nothing here.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FB", "failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("FB", "loaded and ready to be displayed!");

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
