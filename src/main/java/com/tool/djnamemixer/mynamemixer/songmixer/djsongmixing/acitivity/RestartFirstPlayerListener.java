/*
 * When the preview's silence clip finishes, the first track's player is started again, which plays
 * that track from its beginning.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.media.MediaPlayer;

class RestartFirstPlayerListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    RestartFirstPlayerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.firstPlayer.start();
    }
}
