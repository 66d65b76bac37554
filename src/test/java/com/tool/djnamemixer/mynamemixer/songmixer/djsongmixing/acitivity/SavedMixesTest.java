/*
 * Tests the launcher's list of saved mixes. Setup writes two one-byte files into the Merged
 * folder, and FirstActivity shows them as rows, each with an options dialog. Play and share must
 * hand the file out as a content URI from the app's FileProvider. Delete must ask before it
 * removes the file and its row. Rename must reject unusable names and keep the dialog open, and a
 * valid name renames the file.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SavedMixesTest {
    /**
     * Expected URI prefix; the path after the authority mirrors the app folder and Merged, with
     * the space encoded as %20.
     */
    private static final String MIX_URI = "content://com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.provider/external/Song%20Mixer/Merged/";
    private File merged;
    private FirstActivity launcher;
    private RecyclerView songList;

    @Before
    public void twoSavedMixes() throws Exception {
        MixerFixtures.startFresh();
        merged = MixerFixtures.appFile("Merged");
        merged.mkdirs();
        // One byte each; only the names matter to the list.
        Files.write(new File(merged, "one.mp3").toPath(), new byte[]{1});
        Files.write(new File(merged, "two.mp3").toPath(), new byte[]{2});
        // Built after the files exist, so its list includes both.
        launcher = Robolectric.buildActivity(FirstActivity.class).setup().get();
        songList = launcher.findViewById(R.id.song_list);
    }

    /**
     * Each row's options button opens a dialog, taken here as the latest dialog shown.
     */
    private Dialog options(int position) {
        MixerFixtures.row(songList, position).findViewById(R.id.song_options).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void playAndShareHandTheMixOutThroughTheProvider() {
        // Play opens ACTION_VIEW on the content URI, typed audio/mp3, with a read grant so the
        // receiving app can open it.
        MixerFixtures.row(songList, 0).findViewById(R.id.song_play).performClick();
        Intent play = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.parse(MIX_URI + "one.mp3"), play.getData());
        assertEquals("audio/mp3", play.getType());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        Dialog options = options(1);
        assertEquals("two.mp3", ((TextView) options.findViewById(R.id.songName)).getText().toString());
        // Share wraps the outgoing intent in a chooser, and the inner intent carries the URI as
        // EXTRA_STREAM.
        options.findViewById(R.id.shareSong).performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(MIX_URI + "two.mp3"), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileAndItsRow() {
        options(0).findViewById(R.id.deleteSong).performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        // While the question is showing, the file is still there.
        assertTrue(new File(merged, "one.mp3").exists());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the list update posted after deletion runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(merged, "one.mp3").exists());
        // songNames holds names without the .mp3 extension.
        assertEquals(Arrays.asList("two"), FirstActivity.songNames);
        assertEquals(1, songList.getAdapter().getItemCount());
    }

    @Test
    public void renameRefusesEmptyBlankTakenAndUnsavableNamesAndRenamesToANewOne() {
        options(0).findViewById(R.id.renameSong).performClick();
        Dialog renameDialog = ShadowDialog.getLatestDialog();
        EditText name = renameDialog.findViewById(R.id.nameInput);
        assertEquals("one", name.getText().toString());
        // Empty, blank, already taken, and with a slash: each must set an error, keep the dialog
        // and leave the file untouched.
        for (String refused : new String[]{"", " ", "two", "no/folder"}) {
            // Clears the error first so one left from the last name cannot pass this check.
            name.setError(null);
            name.setText(refused);
            renameDialog.findViewById(R.id.rename).performClick();
            assertTrue(name.getError() != null && renameDialog.isShowing());
            assertTrue(new File(merged, "one.mp3").exists());
        }

        name.setText("three");
        renameDialog.findViewById(R.id.rename).performClick();
        assertFalse(renameDialog.isShowing());
        assertFalse(new File(merged, "one.mp3").exists());
        assertTrue(new File(merged, "three.mp3").exists());
        // The new name replaces the old one in songNames.
        assertEquals(Arrays.asList("three", "two"), FirstActivity.songNames);
    }
}
