/*
 * Opens the rename dialog from the song options dialog. It fills the text field with the current
 * name at the chosen position and wires the rename and cancel buttons.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

class RenameDialogListener implements View.OnClickListener {
    final SongOptionsListener owner;
    final Dialog dialog;

    RenameDialogListener(SongOptionsListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog renameDialog = new Dialog(owner.owner.activity);
        renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        renameDialog.setContentView(R.layout.rename_dialog);
        EditText nameInput = renameDialog.findViewById(R.id.nameInput);
        Button rename = renameDialog.findViewById(R.id.rename);
        Button renameCancel = renameDialog.findViewById(R.id.renameCancel);
        nameInput.setText(FirstActivity.songNames.get(owner.position));
        // Both button handlers get the new rename dialog rather than the options dialog, so they
        // close the rename window; the options dialog is dismissed right after the rename dialog
        // is shown.
        rename.setOnClickListener(new RenameSaveListener(this, nameInput, renameDialog));
        renameCancel.setOnClickListener(new RenameCancelListener(this, renameDialog));
        renameDialog.show();
        dialog.dismiss();
    }
}
