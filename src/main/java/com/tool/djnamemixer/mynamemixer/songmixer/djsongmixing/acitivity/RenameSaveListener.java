/*
 * Saves a rename from the rename dialog. It rejects an empty or single-space name, then rejects a
 * name already in the shared song list. Otherwise it renames the merged mp3 on external storage
 * and updates the list entry and the views. The dialog stays open after every rejection.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import java.io.File;
import java.util.Objects;

class RenameSaveListener implements View.OnClickListener {
    final RenameDialogListener owner;
    final EditText nameInput;
    final Dialog dialog;

    RenameSaveListener(RenameDialogListener owner, EditText nameInput, Dialog dialog) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = nameInput.getText().toString();
        if (name.equals("") || name.equals(" ")) {
            nameInput.setError(owner.owner.owner.activity.getResources().getString(R.string.enter_correct_name));
            return;
        }
        // The flag ends true only when some entry equals the name, because the loop breaks on a
        // match and every other pass sets it false; e.g. names [a, b] with input b gives false,
        // then true. Keeping the current name also counts as taken.
        for (int x = 0; x <= FirstActivity.songNames.size() - 1; x++) {
            if (Objects.equals(name, FirstActivity.songNames.get(x))) {
                nameInput.setError(owner.owner.owner.activity.getResources().getString(R.string.the_name_you_have_entered_has_already_exist));
                owner.owner.owner.activity.nameExists = true;
                break;
            } else {
                owner.owner.owner.activity.nameExists = false;
            }
        }
        if (!owner.owner.owner.activity.nameExists) {
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String directoryName = owner.owner.owner.activity.getResources().getString(R.string.AppName);
            String fileName = FirstActivity.songNames.get(owner.owner.position);
            File from = new File(absolutePath + "/" + directoryName + "/Merged/" + fileName + ".mp3");
            File to = new File(absolutePath + "/" + directoryName + "/Merged/" + name + ".mp3");
            // A name the storage refuses, such as one with a slash, leaves the file and its entry
            // as they were.
            if (!from.renameTo(to)) {
                nameInput.setError(owner.owner.owner.activity.getResources().getString(R.string.enter_correct_name));
                return;
            }
            // The list entry changes only after the file rename succeeds, which keeps the list and
            // the disk in step.
            FirstActivity.songNames.set(owner.owner.position, name);
            owner.owner.owner.activity.updateList();
            owner.owner.owner.refresh();
            dialog.dismiss();
        }
    }
}
