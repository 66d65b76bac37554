/*
 * Seek bar listener for ShareActivity. Progress is counted in whole seconds, the same unit
 * SeekBarUpdater uses.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.widget.SeekBar;

/**
 * Seeks the player to the second that the user drags the bar to.
 */
class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final ShareActivity activity;

    SeekBarChangeListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek; progress set by SeekBarUpdater arrives with fromUser false,
        // so it does not seek the player back.
        if (fromUser) {
            // Converts seconds to milliseconds; for example, progress 42 seeks to 42000 ms.
            activity.mediaPlayer.seekTo(progress * 1000);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
