/*
 * Completion callback for the first player when the first track is the longer one. Once that track
 * ends, the preview is over, so the second, silence and first players are torn down in that order.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.media.MediaPlayer;

/**
 * Ends playback after the longer first track finishes. All three players are released and set to
 * null, so later code must check for null before using them.
 */
class FirstPlayerLongCompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    FirstPlayerLongCompletionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The shorter track and the pause may still be mid-loop, so each is stopped before reset,
        // and release frees its native resources.
        this.activity.secondPlayer.stop();
        this.activity.secondPlayer.reset();
        this.activity.secondPlayer.release();
        this.activity.secondPlayer = null;
        this.activity.silencePlayer.stop();
        this.activity.silencePlayer.reset();
        this.activity.silencePlayer.release();
        this.activity.silencePlayer = null;
        // The first player is the one that just completed, so it is reset without a stop.
        this.activity.firstPlayer.reset();
        this.activity.firstPlayer.release();
        this.activity.firstPlayer = null;
    }
}
