/*
 * Supplies an AlertDialog button handler that does nothing; pressing the button still closes the
 * dialog, because AlertDialog dismisses itself after calling the handler.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    EmptyDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int btnID) {
    }
}
