/*
 * Gives the delete confirmation's cancel button a handler that does nothing; the AlertDialog still
 * closes itself when any of its buttons is pressed.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteDialogListener owner;

    DeleteCancelListener(DeleteDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int btnID) {
    }
}
