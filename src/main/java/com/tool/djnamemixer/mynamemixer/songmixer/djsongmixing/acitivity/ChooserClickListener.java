/*
 * Asks Android for any audio item through ACTION_GET_CONTENT when the view is tapped, and launches
 * the request from the held activity so that the reply comes back to it.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the system audio picker; MusicFilesActivity.onActivityResult handles request code 1.
 */
class ChooserClickListener implements View.OnClickListener {
    final MusicFilesActivity activity;

    ChooserClickListener(MusicFilesActivity musicFilesActivity) {
        this.activity = musicFilesActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        activity.startActivityForResult(intent, 1);
    }
}
