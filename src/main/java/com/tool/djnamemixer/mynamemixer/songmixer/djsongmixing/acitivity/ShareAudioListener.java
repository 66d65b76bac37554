/*
 * Shares the selected track through a system chooser, using an ACTION_SEND intent that carries the
 * file as EXTRA_STREAM, and then closes the song options dialog.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

class ShareAudioListener implements View.OnClickListener {
    final SongOptionsListener owner;
    final Dialog dialog;

    ShareAudioListener(SongOptionsListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Parsing a plain path and turning it back into a string gives the same path, so both
        // branches build the File from songDirectory/<name>.mp3.
        Uri audioFilePath = Uri.parse(owner.owner.activity.songDirectory + "/" + FirstActivity.songNames.get(owner.position) + ".mp3");
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        Uri fileUri;
        // From API 22 on, a content Uri comes from the FileProvider under the fixed authority
        // string, and the read grant below lets the receiving app open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            fileUri = FileProvider.getUriForFile(owner.owner.activity,
                    "com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.provider",
                    new File(String.valueOf(audioFilePath)));
        } else {
            File file = new File(audioFilePath.toString());
            fileUri = Uri.fromFile(file);
        }
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        owner.owner.activity.startActivity(Intent.createChooser(share, "Share audio File"));
        dialog.dismiss();
    }
}
