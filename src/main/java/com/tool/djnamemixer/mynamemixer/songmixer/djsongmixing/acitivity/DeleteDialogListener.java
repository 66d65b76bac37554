/*
 * Handles the Delete row of the song options dialog by asking for confirmation in an AlertDialog,
 * whose delete and cancel buttons get DeleteConfirmListener and DeleteCancelListener.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

class DeleteDialogListener implements View.OnClickListener {
    final SongOptionsListener owner;
    final Dialog dialog;

    DeleteDialogListener(SongOptionsListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.activity);
        builder.setTitle(owner.owner.activity.getResources().getString(R.string.are_you_sure_to_delete));
        builder.setMessage(owner.owner.activity.getResources().getString(R.string.if_you_want_to_delete_this_file_press_delete));
        // Passing this lets the confirm handler reach the song position and the activity through
        // the owner chain.
        builder.setPositiveButton(owner.owner.activity.getResources().getString(R.string.del), new DeleteConfirmListener(this));
        builder.setNegativeButton(owner.owner.activity.getResources().getString(R.string.cancel), new DeleteCancelListener(this));
        builder.show();
        // The options dialog is closed only after the alert is shown; the alert is a separate
        // window, so it stays open.
        dialog.dismiss();
        owner.owner.refresh();
    }
}
