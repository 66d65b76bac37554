/*
 * Completion handler for the second track in the preview, used when the second track is at least
 * as long as the first. It stops, resets and releases all three of MainActivity's players and sets
 * their fields to null, which the null checks elsewhere skip.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.media.MediaPlayer;

class ReleasePlayersListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    ReleasePlayersListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.firstPlayer.stop();
        this.activity.firstPlayer.reset();
        this.activity.firstPlayer.release();
        this.activity.firstPlayer = null;
        this.activity.silencePlayer.stop();
        this.activity.silencePlayer.reset();
        this.activity.silencePlayer.release();
        this.activity.silencePlayer = null;
        // The second player has just completed, so it is reset and released without a stop call.
        this.activity.secondPlayer.reset();
        this.activity.secondPlayer.release();
        this.activity.secondPlayer = null;
    }
}
