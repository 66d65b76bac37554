/*
 * Opens the options dialog for one song row, titles it with the song's name plus .mp3, and
 * attaches share, delete and rename handlers to its three rows.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

class SongOptionsListener implements View.OnClickListener {
    final FirstActivity.SongListAdapter owner;
    final int position;

    /**
     * The position is fixed when the listener is created, so a click uses whatever entry sits at
     * that index in the shared list at that moment.
     */
    SongOptionsListener(FirstActivity.SongListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(owner.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.song_dailog);
        TextView songOption = dialog.findViewById(R.id.songName);
        RelativeLayout shareSong = dialog.findViewById(R.id.shareSong);
        RelativeLayout deleteSong = dialog.findViewById(R.id.deleteSong);
        RelativeLayout renameSong = dialog.findViewById(R.id.renameSong);
        songOption.setText(FirstActivity.songNames.get(position) + ".mp3");
        // Each handler receives this listener and the dialog, so it can reach the adapter, the
        // adapter's activity and the row position, and can close the dialog itself.
        shareSong.setOnClickListener(new ShareAudioListener(this, dialog));
        deleteSong.setOnClickListener(new DeleteDialogListener(this, dialog));
        renameSong.setOnClickListener(new RenameDialogListener(this, dialog));
        dialog.show();
    }
}
