/*
 * Closes the rename dialog when its cancel button is pressed, leaving the song list and the file
 * as they were.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.app.Dialog;
import android.view.View;

class RenameCancelListener implements View.OnClickListener {
    final RenameDialogListener owner;
    final Dialog dialog;

    RenameCancelListener(RenameDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
