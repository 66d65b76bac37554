package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.content.Intent;
import android.view.View;

/**
 * Handles a tap on a tone row. Position 0 clears the chosen file, 1 opens the system audio picker,
 * and 2 starts a recording. Any other position does nothing.
 */
class ToneOptionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int position;

    ToneOptionClickListener(MainActivity mainActivity, int position2) {
        this.activity = mainActivity;
        this.position = position2;
    }

    @Override
    public void onClick(View view) {
        int i = this.position;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                // These mix defaults match the record button case in MainActivity.onClick; keep
                // the two in step.
                this.activity.selectedTone = 2;
                MixSettings.firstTrackVolume = "0.6";
                MixSettings.secondTrackVolume = "0.6";
                MixSettings.speedPercent = "110";
                MixSettings.balance = "0.5";
                cafe.adriel.androidaudiorecorder.a_2 recorderBuilder = cafe.adriel.androidaudiorecorder.a_2.a(this.activity);
                recorderBuilder.a(this.activity.recordingPath);
                recorderBuilder.a(this.activity.getResources().getColor(2131099704));
                recorderBuilder.b(0);
                recorderBuilder.a(L.e_2.MIC);
                recorderBuilder.a(L.b_2.STEREO);
                recorderBuilder.a(L.c_2.HZ_48000);
                recorderBuilder.a(false);
                recorderBuilder.b(true);
                recorderBuilder.a();
                return;
            }
            this.activity.selectedTone = 1;
            Intent intent = new Intent();
            intent.setType("audio/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            // MainActivity.onActivityResult matches request code 1 to read the picked file.
            this.activity.startActivityForResult(intent, 1);
            return;
        }
        // Option 0 drops any picked or recorded file, so the second track stays unset until a new
        // one is chosen.
        this.activity.chooserLayout.setVisibility(8);
        this.activity.selectedTone = 0;
        MainActivity.secondTrackPath = null;
        MainActivity.selectedFileName = null;
        this.activity.selectedFileView.setText(this.activity.toneNames[0]);
    }
}
