/*
 * Robolectric test of FirstActivity. It prepares a Merged folder through MixerFixtures and checks
 * three things: that only the mp3 files are listed, in sorted order; that a file added later
 * appears after a pause and resume; and that the create button starts MainActivity.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void theLauncherListsTheSavedMixesReadsThemAgainOnResumeAndOpensTheMixer() throws Exception {
        MixerFixtures.startFresh();
        File merged = MixerFixtures.appFile("Merged");
        merged.mkdirs();
        // The files are created out of order and alongside a .txt file, so the assertions test
        // both the sorting and the mp3 filter.
        new File(merged, "beta.mp3").createNewFile();
        new File(merged, "alpha.mp3").createNewFile();
        new File(merged, "notes.txt").createNewFile();

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms that FirstActivity really is the manifest's launcher before the test drives it.
        assertEquals(FirstActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class, launch).setup();
        FirstActivity launcher = controller.get();
        RecyclerView songList = launcher.findViewById(R.id.song_list);
        // songNames is static, so the test reads it directly; the names appear without their
        // extension.
        assertEquals(Arrays.asList("alpha", "beta"), FirstActivity.songNames);
        // Row 1 shows "beta" only because the list was sorted.
        assertEquals("beta", ((TextView) MixerFixtures.row(songList, 1).findViewById(R.id.song_title)).getText().toString());

        new File(merged, "gamma.mp3").createNewFile();
        // Pausing and then resuming runs onResume again, which rereads the folder; the count of 3
        // is alpha, beta and gamma.
        controller.pause().resume();
        assertEquals(3, songList.getAdapter().getItemCount());

        launcher.findViewById(R.id.create_mix).performClick();
        // getNextStartedActivity returns the intent that the click passed to startActivity;
        // Robolectric records the intent rather than launching the activity.
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
