/*
 * Handles a tap on one row of MainActivity's tone list, fixed to that row's position. Position 0
 * clears the chosen second track, 1 opens the system picker for any audio file, 2 opens the
 * microphone recorder, and other positions do nothing. Each sets the activity's selectedTone to
 * its own position; the picker and recorder return their results to MainActivity.onActivityResult
 * under request codes 1 and 0.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.content.Intent;
import android.view.View;

import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

class ToneOptionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int position;

    ToneOptionClickListener(MainActivity mainActivity, int position) {
        this.activity = mainActivity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.position != 0) {
            if (this.position != 1) {
                if (this.position != 2) {
                    return;
                }
                // Recording resets MixSettings to the same fixed values the record button uses and
                // writes to the activity's recordingPath, replacing any earlier recording.
                this.activity.selectedTone = 2;
                MixSettings.firstTrackVolume = "0.6";
                MixSettings.secondTrackVolume = "0.6";
                MixSettings.speedPercent = "110";
                MixSettings.balance = "0.5";
                AndroidAudioRecorder recorderBuilder = AndroidAudioRecorder.with(this.activity);
                recorderBuilder.setFilePath(this.activity.recordingPath);
                recorderBuilder.setColor(this.activity.getResources().getColor(2131099704));
                recorderBuilder.setRequestCode(0);
                recorderBuilder.setSource(AudioSource.MIC);
                recorderBuilder.setChannel(AudioChannel.STEREO);
                recorderBuilder.setSampleRate(AudioSampleRate.HZ_48000);
                recorderBuilder.setAutoStart(false);
                recorderBuilder.setKeepDisplayOn(true);
                recorderBuilder.record();
                return;
            }
            this.activity.selectedTone = 1;
            Intent intent = new Intent();
            intent.setType("audio/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            this.activity.startActivityForResult(intent, 1);
            return;
        }
        // Row 0 empties the second-track path, so play and mix show their dialog until a file is
        // chosen; the label shows the first tone name instead of a file name.
        this.activity.chooserLayout.setVisibility(View.GONE);
        this.activity.selectedTone = 0;
        MainActivity.secondTrackPath = null;
        MainActivity.selectedFileName = null;
        this.activity.selectedFileView.setText(this.activity.toneNames[0]);
    }
}
