/*
 * A Runnable that posts itself again after each run, moving ShareActivity's seek bar and elapsed
 * time forward once a second.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.os.Handler;

/**
 * Moves the seek bar (whole seconds) and the elapsed time to the player's position, then runs again
 * a second later on the same handler, until the screen is destroyed.
 */
class SeekBarUpdater implements Runnable {
    final ShareActivity activity;
    final Handler handler;

    SeekBarUpdater(ShareActivity shareActivity, Handler handler) {
        this.activity = shareActivity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // This is where the loop ends: once the activity is destroyed, the run returns without
        // posting again, so no further ticks happen.
        if (activity.isDestroyed()) {
            return;
        }
        int position = activity.mediaPlayer.getCurrentPosition();
        // Integer division floors the position to whole seconds; for example, 65400 ms gives
        // progress 65.
        activity.seekBar.setProgress(position / 1000);
        activity.elapsedTimeView.setText(ShareActivity.formatDuration(position));
        handler.postDelayed(this, 1000);
    }
}
