package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.util.Log;

/**
 * Video callbacks of ShareActivity's native ad; the end of the video is only logged.
 */
class NativeVideoCallbacks extends com.google.android.gms.ads.m_2.a_2 {
    final ShareActivity activity;

    NativeVideoCallbacks(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void a() {
        Log.d("dsityadmobnative", "video ended");
    }
}
