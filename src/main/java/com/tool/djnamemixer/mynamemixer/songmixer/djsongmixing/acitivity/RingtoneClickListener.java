/*
 * Handles a tap on a tone row by pointing MainActivity.firstTrackPath at a copy of that tone's raw
 * resource in a hidden .Ringtones folder on external storage. If the file is missing, it first
 * creates the folders and copies the resource. It then closes the list and records the position in
 * MixSettings.firstSelectedIndex.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.os.Environment;
import android.view.View;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import java.io.File;
import java.io.IOException;

class RingtoneClickListener implements View.OnClickListener {
    final MusicFilesActivity.ToneListAdapter adapter;
    final int position;

    RingtoneClickListener(MusicFilesActivity.ToneListAdapter toneListAdapter, int position) {
        adapter = toneListAdapter;
        this.position = position;
    }

    private boolean fileExists(String path) {
        return new File(path).exists();
    }

    @Override
    public void onClick(View view) {
        // The file name is the resource id number, for example "<external storage>/<app
        // name>/.Ringtones/<id>.mp3", so each tone has its own file.
        MainActivity.firstTrackPath = Environment.getExternalStorageDirectory() + "/" + adapter.activity.getString(R.string.app_name) + "/.Ringtones" + File.separator + adapter.activity.toneResIds[position] + ".mp3";
        MainActivity.firstLabel = MusicFilesActivity.toneNames[position];
        if (!fileExists(MainActivity.firstTrackPath)) {
            // mkdir creates only one level, so the app folder is made before .Ringtones.
            File file = new File(Environment.getExternalStorageDirectory() + "/" + adapter.activity.getString(R.string.app_name));
            if (!file.exists()) {
                file.mkdir();
            }
            File file2 = new File(Environment.getExternalStorageDirectory() + "/" + adapter.activity.getString(R.string.app_name) + "/.Ringtones");
            if (!file2.exists()) {
                file2.mkdir();
            }
            if (file2.exists()) {
                // Clearing the folder first leaves only the newly copied tone in it.
                adapter.activity.clearDirectory(file2);
            }
            String fileName = adapter.activity.toneResIds[position] + ".mp3";
            try {
                adapter.activity.copyRawResource(adapter.activity.toneResIds[position], file2.getAbsolutePath() + File.separator + fileName);
            } catch (IOException e) {
                e.printStackTrace();
                // The folder was cleared, so the choice falls back to "None"; a partial copy is
                // not kept for reuse, and the list stays open.
                new File(MainActivity.firstTrackPath).delete();
                MainActivity.firstTrackPath = null;
                MainActivity.firstLabel = null;
                MixSettings.firstSelectedIndex = 0;
                adapter.notifyDataSetChanged();
                return;
            }
        }
        // finish does not end this method, so the steps below still run.
        adapter.activity.finish();
        MixSettings.firstSelectedIndex = position;
        // Position 0, "None", has resource id 0, so nothing was copied, and the path and label are
        // cleared.
        if (MixSettings.firstSelectedIndex == 0) {
            MainActivity.firstTrackPath = null;
            MainActivity.firstLabel = null;
        }
        adapter.notifyDataSetChanged();
    }
}
