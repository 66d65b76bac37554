/*
 * Completion callback that starts MainActivity's silence player each time the second player ends.
 * SilencePlayerLongCompletionListener then starts the second track again, which closes the loop.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.media.MediaPlayer;

/**
 * Attached to the second player when the first track is the longer one, so the pause plays after
 * each run of the second track.
 */
class SecondPlayerLongCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    SecondPlayerLongCompletionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.silencePlayer.start();
    }
}
