/*
 * Handles banner ad events for MusicFilesActivity. On load it shows the cardView and, when the
 * loaded ad is the activity's current nativeBannerAd, fills it through populateAdView. On error it
 * hides the cardView and logs the message. Clicks, impressions and media downloads are ignored.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

class MusicFilesAdListener implements NativeAdListener {
    final MusicFilesActivity activity;

    MusicFilesAdListener(MusicFilesActivity musicFilesActivity) {
        activity = musicFilesActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("divrsity", "onAdLoaded: " + ad);
        activity.findViewById(R.id.cardView).setVisibility(View.VISIBLE);
        // The identity check skips an ad object that is no longer the activity's current one.
        if (activity.nativeBannerAd != null && activity.nativeBannerAd == ad) {
            activity.populateAdView(activity.nativeBannerAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("diversity", "onError: " + adError.getErrorMessage());
        activity.findViewById(R.id.cardView).setVisibility(View.GONE);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
