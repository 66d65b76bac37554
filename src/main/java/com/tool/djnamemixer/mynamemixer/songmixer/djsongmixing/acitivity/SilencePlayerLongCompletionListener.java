/*
 * Completion callback that starts MainActivity's second player when the silence player finishes.
 * The preview therefore cycles shorter track, pause, shorter track while the longer first track
 * plays on.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.media.MediaPlayer;

/**
 * Attached to the silence player when the first track is the longer one, so the second track plays
 * again after each pause ends.
 */
class SilencePlayerLongCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    SilencePlayerLongCompletionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.secondPlayer.start();
    }
}
