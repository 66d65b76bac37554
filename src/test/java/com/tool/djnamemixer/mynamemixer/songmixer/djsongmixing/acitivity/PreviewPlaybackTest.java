/*
 * Checks the preview timing with Robolectric's MediaPlayer shadows on the main looper's clock.
 * Play starts music and voice together. When the shorter track ends, the pause player runs and the
 * shorter track then repeats. All three players are released and nulled once the longer track
 * ends. The paths name no real files, because the registered durations are all the shadows need.
 * Destruction during a preview and a missing input are covered too.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PreviewPlaybackTest {
    private ActivityController<MainActivity> controller;
    private MainActivity mixer;

    @Before
    public void chooseInputs() throws Exception {
        MixerFixtures.startFresh();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        mixer = controller.get();
        // Nothing is written to these paths; the durations registered here and in each test are
        // enough.
        MainActivity.firstTrackPath = MixerFixtures.appFile("music.mp3").getPath();
        MainActivity.secondTrackPath = MixerFixtures.appFile("voice.mp3").getPath();
        MainActivity.silencePath = MixerFixtures.appFile("pause.mp3").getPath();
        MixerFixtures.registerDuration(MainActivity.silencePath, 1000);
    }

    /**
     * Moves the main looper's clock, running whatever falls due, which is how shadow players reach
     * completion.
     */
    private static void advance(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Plays 10 s against 3 s with a 1 s pause: the short track, its pause and its repeat follow
     * each other until the long track ends and all three players are released.
     */
    private void playAndFollow(boolean musicIsLonger) {
        MixerFixtures.registerDuration(MainActivity.firstTrackPath, musicIsLonger ? 10000 : 3000);
        MixerFixtures.registerDuration(MainActivity.secondTrackPath, musicIsLonger ? 3000 : 10000);
        mixer.findViewById(R.id.play_button).performClick();
        MediaPlayer shortPlayer = musicIsLonger ? mixer.secondPlayer : mixer.firstPlayer;
        MediaPlayer longPlayer = musicIsLonger ? mixer.firstPlayer : mixer.secondPlayer;
        assertTrue(shortPlayer.isPlaying() && longPlayer.isPlaying());
        assertFalse(mixer.silencePlayer.isPlaying());

        // At 3.1 s the 3 s track has completed and the 1 s pause plays; at 4.1 s the pause is over
        // and the short track restarts while the long one continues.
        advance(3100);
        assertFalse(shortPlayer.isPlaying());
        assertTrue(mixer.silencePlayer.isPlaying());
        advance(1000);
        assertTrue(shortPlayer.isPlaying());
        assertFalse(mixer.silencePlayer.isPlaying());
        assertTrue(longPlayer.isPlaying());

        // By 10.1 s the 10 s track has ended, and its end releases and nulls all three players,
        // whatever the short track is doing then.
        advance(6000);
        assertNull(mixer.firstPlayer);
        assertNull(mixer.secondPlayer);
        assertNull(mixer.silencePlayer);
    }

    @Test
    public void longerMusicCarriesTheRepeatedVoice() {
        playAndFollow(true);
    }

    @Test
    public void longerVoiceCarriesTheRepeatedMusic() {
        playAndFollow(false);
    }

    @Test
    public void theSystemDestroyingTheMixerMidPreviewReleasesItsPlayers() {
        MixerFixtures.registerDuration(MainActivity.firstTrackPath, 10000);
        MixerFixtures.registerDuration(MainActivity.secondTrackPath, 3000);
        mixer.findViewById(R.id.play_button).performClick();
        // The fields stay set after destroy; each shadow reports END, the state after release().
        controller.pause().stop().destroy();
        for (MediaPlayer player : new MediaPlayer[]{mixer.firstPlayer, mixer.secondPlayer, mixer.silencePlayer}) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void aMissingInputShowsTheErrorAndPlaysNothing() {
        MainActivity.silencePath = null;
        mixer.findViewById(R.id.play_button).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The players exist but neither starts.
        assertFalse(mixer.firstPlayer.isPlaying() || mixer.secondPlayer.isPlaying());
    }
}
