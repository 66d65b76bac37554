/*
 * Checks the mix name typed in a dialog. When the name is not blank, it closes the dialog and
 * creates a SongMixTask with the application context, the chosen position, the activity's mix
 * folder and the trimmed name.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

class MixNameConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final EditText nameInput;
    final Dialog dialog;
    final int position;

    MixNameConfirmListener(MainActivity activity, EditText nameInput, Dialog dialog, int position) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means a name made only of spaces counts as empty, so the dialog stays
        // open and shows an error.
        if (nameInput.getText().toString().trim().isEmpty()) {
            // string resource with the error text for an empty mix name
            nameInput.setError(activity.getString(2131820601));
        }
        else {
            dialog.dismiss();
            Log.d("TAG", "DJMIXER onClick: " + nameInput.getText().toString().trim());
            Log.d("TAG", "DJMIXER onClick: " + position);
            Log.d("TAG", "DJMIXER onClick: " + activity.mixFolder);
            new SongMixTask(activity.getApplicationContext(), position, activity.mixFolder, nameInput.getText().toString().trim());
        }
    }
}
