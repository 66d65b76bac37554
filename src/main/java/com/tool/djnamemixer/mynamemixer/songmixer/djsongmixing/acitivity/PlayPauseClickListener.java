/*
 * Toggles ShareActivity's media player on each tap, and uses isPlaying to choose the branch.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.view.View;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

/**
 * Pauses or resumes the mix and swaps the icon to match.
 */
class PlayPauseClickListener implements View.OnClickListener {
    final ShareActivity activity;

    PlayPauseClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        // The icon shows what the next tap will do: play while paused, pause while playing.
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            activity.playPauseButton.setImageResource(R.drawable.ic_music_play);
        } else {
            // After playback has completed, start plays again from the beginning, because
            // completion leaves the player ready to start.
            activity.mediaPlayer.start();
            activity.playPauseButton.setImageResource(R.drawable.icon_music_pause);
        }
    }
}
