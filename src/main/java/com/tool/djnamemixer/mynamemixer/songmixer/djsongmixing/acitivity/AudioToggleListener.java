/*
 * Reacts to a checked-state change by stopping and resetting the activity's media player when one
 * exists. It then stores the new state in the activity's checked field, and shows toggleLayout
 * when checked or removes it from the layout when unchecked.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.CompoundButton;

class AudioToggleListener implements CompoundButton.OnCheckedChangeListener {
    final RecordedAudioActivity activity;

    AudioToggleListener(RecordedAudioActivity recordedAudioActivity) {
        activity = recordedAudioActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            activity.mediaPlayer.reset();
        }
        activity.checked = isChecked;
        if (activity.checked) {
            activity.toggleLayout.setVisibility(View.VISIBLE);
        } else {
            activity.toggleLayout.setVisibility(View.GONE);
        }
    }
}
