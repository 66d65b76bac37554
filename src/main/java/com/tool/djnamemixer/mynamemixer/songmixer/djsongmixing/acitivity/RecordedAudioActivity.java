/*
 * Screen for a new recording, whose file path arrives as the "path" extra. One MediaPlayer lives
 * as long as the screen: it is reused for every tap on the play control and released in onDestroy.
 * Changes to recording_toggle are handled by AudioToggleListener.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import java.io.IOException;

/**
 * Shows a new recording (extra "path"). The toggle shows the control that plays it.
 */
public class RecordedAudioActivity extends AppCompatActivity implements View.OnClickListener {
    MediaPlayer mediaPlayer;
    boolean checked = false;
    LinearLayout toggleLayout;
    String path;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_recorded_audio);
        path = getIntent().getStringExtra("path");
        mediaPlayer = new MediaPlayer();
        toggleLayout = findViewById(R.id.toggle_layout);
        ((CompoundButton) findViewById(R.id.recording_toggle)).setOnCheckedChangeListener(new AudioToggleListener(this));
        findViewById(R.id.play_recording).setOnClickListener(this);
    }

    /**
     * Plays the recording from its start.
     */
    @Override
    public void onClick(View view) {
        try {
            // reset returns the player to idle whether it was fresh, playing or finished, which
            // allows setDataSource again, so each tap plays from the start.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // prepare runs synchronously on the main thread until the file is ready to play.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // A file that cannot be read is only logged; nothing plays and the screen stays open.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; setting the field to null marks the player as unusable.
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
