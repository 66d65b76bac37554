/*
 * Video lifecycle callbacks for ShareActivity's native ad. Only onVideoEnd is overridden, and it
 * logs under the same tag as the card listener; the held activity is never read.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.util.Log;

import com.google.android.gms.ads.VideoController;

/**
 * Video callbacks of ShareActivity's native ad; the end of the video is only logged.
 */
class NativeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    final ShareActivity activity;

    NativeVideoCallbacks(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onVideoEnd() {
        Log.d("dsityadmobnative", "video ended");
    }
}
