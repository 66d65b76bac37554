/*
 * Callback handed to the SDK in MainActivity. Its single method writes the int it receives to the
 * log under the tag "SDK" and changes no state.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.util.Log;

/**
 * Logs what the SDK started in MainActivity.onCreate reports.
 */
class SdkInitCallback implements ra.e_2 {
    final MainActivity activity;

    SdkInitCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(int status) {
        Log.d("SDK", "status: " + status);
    }
}
