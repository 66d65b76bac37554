/*
 * Handles a tap on one row of the pause list. It makes sure the chosen silence clip exists as an
 * mp3 in the app's hidden .Silence folder, copying it out of the raw resources on first use. It
 * then publishes the clip's path and label through MainActivity's static fields and the row index
 * through MixSettings, and finishes the list screen.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.os.Environment;
import android.view.View;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import java.io.File;
import java.io.IOException;

/**
 * Handles a tap on a pause row: prepares the pause file, records the choice, and closes the list.
 */
class DelayClickListener implements View.OnClickListener {
    /**
     * Gives access to the hosting activity, which supplies the app name string and is finished
     * after a successful choice.
     */
    final DelaytimeActivity.DelayListAdapter adapter;
    /**
     * Index into DelaytimeActivity's parallel arrays delayNames and silenceResIds.
     */
    final int position;

    DelayClickListener(DelaytimeActivity.DelayListAdapter delayListAdapter, int position) {
        adapter = delayListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The file is named after the resource id, as MainActivity.onCreate names the default one.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + adapter.activity.getString(R.string.app_name) + "/.Silence", DelaytimeActivity.silenceResIds[position] + ".mp3");
        // An existing file is reused as it is, so each pause is copied only once; for example,
        // position 2 reuses the file named after silenceResIds[2].
        if (!file.exists()) {
            // Creates the .Silence folder, and the app folder above it, before the copy writes to
            // the absolute path.
            file.getParentFile().mkdirs();
            try {
                MainActivity.instance.copyRawResource(DelaytimeActivity.silenceResIds[position], file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                // The earlier pause stays chosen, a partial copy is not kept, and the list stays open.
                file.delete();
                return;
            }
        }
        // These writes happen only after the file existed or the copy succeeded, so the mixer is
        // never pointed at a pause that failed to copy.
        MainActivity.silencePath = file.getAbsolutePath();
        MainActivity.delayLabel = DelaytimeActivity.delayNames[position];
        // Keeps the row's mark in step with the choice the next time the list is shown.
        MixSettings.secondSelectedIndex = position;
        adapter.activity.finish();
    }
}
