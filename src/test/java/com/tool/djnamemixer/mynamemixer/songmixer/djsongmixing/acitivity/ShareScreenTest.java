/*
 * Robolectric tests of the share screen, each opened on one mix file whose playing time is
 * registered through MixerFixtures before the activity starts with that file's path in the "URI"
 * extra. The tests cover three areas: playback, which is driven by moving the paused main looper
 * clock; the share buttons, whose outgoing intents are read from the activity's shadow; and the ad
 * dialog. Tests that need an app installed register a launcher activity on the shadow package
 * manager first.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    /**
     * Expected prefix of every content URI the screen shares. The first test expects a file under
     * the app folder to map to "external/Song%20Mixer/...", with the space percent-encoded.
     */
    private static final String PROVIDER = "content://com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.provider/";
    private String mixPath;
    private ShareActivity share;

    @Before
    public void openOnAMix() throws Exception {
        // Must run before appFile and registerDuration, so each test starts from the same fixture
        // state.
        MixerFixtures.startFresh();
        mixPath = MixerFixtures.appFile("Merged/party.mp3").getPath();
        // 185400 ms is 185 whole seconds. The first test expects this as a seek bar maximum of 185
        // and a duration text of "0:3:5": 3 minutes and 5 seconds, with no zero padding.
        MixerFixtures.registerDuration(mixPath, 185400);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("URI", mixPath);
        // setup() carries the activity through create, start and resume, so playback has already
        // begun when a test body runs.
        share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * Runs the main looper tasks that fall due within the span and moves its clock forward.
     * advance(0) runs only tasks that are due already, such as work posted by a listener.
     */
    private static void advance(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Compares icons by the drawable resource they were made from, because the drawable objects
     * themselves cannot be matched against R ids.
     */
    private int iconResource() {
        return shadowOf(share.playPauseButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsAtOnceFollowsTheSeekBarAndPauses() {
        assertTrue(share.mediaPlayer.isPlaying());
        assertEquals("0:3:5", share.durationView.getText().toString());
        assertEquals(185, share.seekBar.getMax());
        assertEquals(R.drawable.icon_music_pause, iconResource());

        advance(1000);
        // One second of playing gives progress 1, so the seek bar counts whole seconds of
        // position.
        assertEquals(1, share.seekBar.getProgress());
        assertEquals("0:0:1", share.elapsedTimeView.getText().toString());

        // Simulates a user drag to 100 on the seek bar. The expected position of 100000 ms shows
        // that progress is multiplied by 1000 when seeking.
        shadowOf(share.seekBar).getOnSeekBarChangeListener().onProgressChanged(share.seekBar, 100, true);
        advance(0);
        assertEquals(100000, share.mediaPlayer.getCurrentPosition());

        share.playPauseButton.performClick();
        assertFalse(share.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_music_play, iconResource());
        share.playPauseButton.performClick();
        assertTrue(share.mediaPlayer.isPlaying());
        assertEquals(R.drawable.icon_music_pause, iconResource());

        // The seek left playback near 100 s, and pausing and resuming used no clock time. 100 s
        // plus 86 s is 186 s, past the 185.4 s end, so completion must turn the icon back to play.
        advance(86000);
        assertEquals(R.drawable.ic_music_play, iconResource());
    }

    /** The intent that reached an app, out of a chooser if one was shown. */
    private Intent nextSent() {
        Intent started = shadowOf(share).getNextStartedActivity();
        // Whether a chooser wraps the intent depends on the path taken, so this helper unwraps it
        // to give the intent an app would get.
        return Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    @Test
    public void sendsTheMixToAnInstalledAppOrOpensItsStorePage() {
        // The two arrays are paired by index: each button belongs to the package at the same
        // position.
        int[] buttons = {R.id.whatsapp_button, R.id.instagram_button, R.id.facebook_button};
        String[] apps = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < apps.length; i++) {
            share.findViewById(buttons[i]).performClick();
            // The package is not installed yet, so the click is expected to open that package's
            // store details page.
            assertEquals(Uri.parse("market://details?id=" + apps[i]), nextSent().getData());

            ComponentName launcher = new ComponentName(apps[i], apps[i] + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            // Adding a MAIN/LAUNCHER activity makes the package count as installed. The next click
            // must then target that package directly and attach the mix as a content URI under
            // PROVIDER.
            shadowOf(share.getPackageManager()).addActivityIfNotPresent(launcher);
            shadowOf(share.getPackageManager()).addIntentFilterForActivity(launcher, filter);
            share.findViewById(buttons[i]).performClick();
            Intent sent = nextSent();
            assertEquals(apps[i], sent.getPackage());
            assertEquals(Uri.parse(PROVIDER + "external/Song%20Mixer/Merged/party.mp3"), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        // The general share button is expected to go through a chooser every time, with the stream
        // still under PROVIDER.
        share.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(PROVIDER));

        share.findViewById(R.id.back_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }

    @Test
    public void hidesTheUnfilledAdAndShowsTheAdDialogAfterASecond() {
        // No native ad is filled in this setup, so its area must be hidden from the first frame.
        assertEquals(View.GONE, share.findViewById(R.id.layout_native_admob).getVisibility());
        // The ad dialog is posted with a one-second delay, so it exists only after the clock
        // moves.
        advance(1000);
        Dialog adDialog = ShadowDialog.getLatestDialog();
        assertTrue(adDialog.isShowing());
        // "No" only dismisses the dialog; the screen stays open.
        adDialog.findViewById(R.id.btn_no).performClick();
        assertFalse(adDialog.isShowing());
        assertFalse(share.isFinishing());

        // Reopens the dialog directly so that the exit path can be checked. Exit must dismiss the
        // dialog, set RESULT_OK and finish the screen.
        share.showAdDialog();
        adDialog = ShadowDialog.getLatestDialog();
        adDialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(adDialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }
}
