/*
 * Seek bar listener for MainActivity that sets the device's music stream volume to the bar's
 * progress, for changes made by code as well as by the user.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * Sets the music stream volume to the volume bar's progress.
 */
class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;
    final AudioManager audioManager;

    VolumeChangeListener(MainActivity mainActivity, AudioManager audioManager) {
        this.activity = mainActivity;
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used as the volume index itself, so progress 7 sets index 7; flags 0 shows
        // no system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
