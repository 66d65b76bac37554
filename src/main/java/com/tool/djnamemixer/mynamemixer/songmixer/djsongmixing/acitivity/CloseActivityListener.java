/*
 * Click handler that finishes the MusicFilesActivity it was given, so a tap on its view closes
 * that screen.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
    final MusicFilesActivity activity;

    CloseActivityListener(MusicFilesActivity musicFilesActivity) {
        this.activity = musicFilesActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
