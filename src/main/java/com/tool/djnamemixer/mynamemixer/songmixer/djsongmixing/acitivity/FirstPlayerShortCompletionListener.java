/*
 * Completion callback that starts MainActivity's silence player each time the first player
 * finishes, which puts the pause into the preview loop.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.media.MediaPlayer;

/**
 * Attached to the first player when the second track is the longer one, so the pause plays after
 * each run of the first track.
 */
class FirstPlayerShortCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    FirstPlayerShortCompletionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.silencePlayer.start();
    }
}
