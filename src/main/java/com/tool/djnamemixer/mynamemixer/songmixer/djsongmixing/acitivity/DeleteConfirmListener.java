/*
 * Carries out a confirmed delete. It builds the track path from external storage, the AppName
 * string and the song name at the chosen position, then deletes that file. It then drops the name
 * from the shared list and asks the adapter and the activity to redraw.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.content.DialogInterface;
import android.os.Environment;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteDialogListener owner;

    DeleteConfirmListener(DeleteDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int btnID) {
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String directoryName = owner.owner.owner.activity.getResources().getString(R.string.AppName);
        // The name must be read before it is removed below, because removal shifts later entries;
        // e.g. names [a, b, c] at position 1 deletes Merged/b.mp3 and leaves [a, c].
        String fileName = FirstActivity.songNames.get(owner.owner.position);
        File file = new File(absolutePath + "/" + directoryName + "/Merged/" + fileName + ".mp3");
        file.delete();
        FileOpener.open(owner.owner.owner.activity, file, "audio/*");
        FirstActivity.songNames.remove(owner.owner.position);
        owner.owner.owner.refresh();
        owner.owner.owner.activity.updateList();
    }
}
