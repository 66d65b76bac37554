/*
 * Plays a saved track when its list row is clicked, by sending an ACTION_VIEW intent for
 * songDirectory/<name>.mp3 with the type audio/mp3.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class PlayAudioListener implements View.OnClickListener {
    final FirstActivity.SongListAdapter adapter;
    final int position;

    PlayAudioListener(FirstActivity.SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Log.d("iiiiiiiiiiiiiiiiii", "" + Uri.parse("file://" + adapter.activity.songDirectory + "/" + FirstActivity.songNames.get(position) + ".mp3"));
        String songFile = adapter.activity.songDirectory + "/" + FirstActivity.songNames.get(position) + ".mp3";
        File file = new File(songFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri fileUri;
        // From API 22 on, the file is exposed through a FileProvider whose authority is the
        // package name plus .provider; that authority must match a provider declared for the app.
        // Older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            fileUri = FileProvider.getUriForFile(adapter.activity.getApplicationContext(),
                    adapter.activity.getPackageName() + ".provider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        intent.setDataAndType(fileUri, "audio/mp3");
        // addFlags keeps the flags set above, whereas another setFlags call would replace them;
        // the read grant lets the receiving app open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        adapter.activity.startActivity(intent);
    }
}
