/*
 * Completion callback for ShareActivity's player. Resetting the icon keeps it in step with
 * PlayPauseClickListener, whose next tap sees isPlaying as false and starts playback again.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.media.MediaPlayer;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

/**
 * Shows the play icon when the mix has played to its end.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final ShareActivity activity;

    PlaybackCompletionListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playPauseButton.setImageResource(R.drawable.ic_music_play);
    }
}
