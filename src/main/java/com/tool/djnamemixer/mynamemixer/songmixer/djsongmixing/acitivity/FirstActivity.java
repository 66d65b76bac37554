/*
 * Home screen that builds a sorted list of mix names from the app's Merged folder on external
 * storage and shows each one with play and options buttons; the create button starts MainActivity.
 * songNames is a static list shared with the row listeners, which receive only a position, so
 * updateList must rebuild it before the adapter refreshes. onResume calls updateList, which also
 * covers the first showing right after onCreate.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launcher: lists the saved mixes and opens the mixer. The list is read again on every resume,
 * so a new mix shows.
 */
public class FirstActivity extends AppCompatActivity {
    /**
     * Names of the mixes in songDirectory, without ".mp3".
     */
    public static List<String> songNames = new ArrayList<>();
    /**
     * Absolute path of the Merged folder under the app's folder; onCreate sets it before onResume
     * reads it.
     */
    String songDirectory;
    /**
     * Set by RenameSaveListener when the new name is already taken.
     */
    boolean nameExists = false;
    /**
     * Created in onCreate before the first onResume, so updateList always has an adapter to
     * refresh.
     */
    SongListAdapter adapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first);
        songDirectory = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/Merged";
        RecyclerView songList = findViewById(R.id.song_list);
        songList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SongListAdapter();
        songList.setAdapter(adapter);
        findViewById(R.id.create_mix).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(FirstActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateList();
    }

    /**
     * Reads the mp3 files of songDirectory into songNames and refreshes the list.
     */
    void updateList() {
        // Cleared first so that a resume never keeps the names of files that were deleted or
        // renamed.
        songNames.clear();
        File[] files = new File(songDirectory).listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, for example
        // before the first mix is saved; the list then stays empty.
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".mp3")) {
                    // Drops the four characters of ".mp3", so "beta.mp3" becomes "beta". The check
                    // is case-sensitive, so "notes.txt" and "A.MP3" are both skipped.
                    songNames.add(file.getName().substring(0, file.getName().length() - 4));
                }
            }
        }
        // Natural String order puts upper case before lower case, and row positions follow this
        // order.
        Collections.sort(songNames);
        adapter.refresh();
    }

    /**
     * One row per saved mix, with its play and options controls.
     */
    class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongViewHolder> {
        final FirstActivity activity = FirstActivity.this;

        class SongViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            Button playButton;
            Button optionsButton;

            SongViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.song_title);
                playButton = view.findViewById(R.id.song_play);
                optionsButton = view.findViewById(R.id.song_options);
            }
        }

        void refresh() {
            // The whole list is redrawn because updateList may change any number of rows.
            notifyDataSetChanged();
        }

        @Override
        public SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new SongViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.song_list_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(SongViewHolder songViewHolder, int position) {
            songViewHolder.titleView.setText(songNames.get(position));
            // Both listeners hold the position, which indexes songNames when the button is
            // clicked.
            songViewHolder.playButton.setOnClickListener(new PlayAudioListener(this, position));
            songViewHolder.optionsButton.setOnClickListener(new SongOptionsListener(this, position));
        }

        @Override
        public int getItemCount() {
            return songNames.size();
        }
    }
}
