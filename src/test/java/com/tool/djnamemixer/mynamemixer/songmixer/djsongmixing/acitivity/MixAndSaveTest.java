/*
 * Drives the mixer end to end under Robolectric. Setup picks the built-in tone as the music. It
 * generates a one-second 1000 Hz voice file with the bundled ffmpeg binary, returns it as the
 * picker's result, and registers durations so the app's duration lookups get answers. The main
 * test clicks mix, works the name dialog and waits for the share screen. It then decodes the saved
 * MP3 with ffmpeg to 8 kHz mono 16-bit PCM and measures single frequencies with a Goertzel filter,
 * to show where the voice and the music can be heard. The other tests remove an input to reach the
 * error paths.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import org.bytedeco.javacpp.Loader;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MixAndSaveTest {
    /**
     * Used as the decode rate (-ar), in the Goertzel coefficient and to turn seconds into sample
     * indexes, so all three agree: one second is 8000 samples.
     */
    private static final int RATE = 8000;
    private MainActivity mixer;
    private File voice;

    /** Music: the built-in 440 Hz tone (6 s); voice: a 1000 Hz tone (1 s); pause: the default 1 s. */
    @Before
    public void chooseInputs() throws Exception {
        // Clears static selections left by an earlier test before any activity reads them.
        MixerFixtures.startFresh();
        mixer = Robolectric.buildActivity(MainActivity.class).setup().get();
        MusicFilesActivity music = Robolectric.buildActivity(MusicFilesActivity.class).setup().get();
        // Row 1 of the tones list is the built-in tone (row 0 is none, as MixerInputsTest shows);
        // clicking it sets MainActivity.firstTrackPath.
        MixerFixtures.row((RecyclerView) music.findViewById(R.id.tones_recycler_view), 1).performClick();
        voice = new File(Environment.getExternalStorageDirectory(), "voice.mp3");
        // The voice must exist at mix time; the failure test deletes it to make ffmpeg fail.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=1000:duration=1", voice.getPath());
        // Voice option 1 starts a picker for result; the next line answers it with the generated
        // file's URI as if the user had chosen it.
        MixerFixtures.row((RecyclerView) mixer.findViewById(R.id.voice_option_list), 1).performClick();
        shadowOf(mixer).receiveResult(shadowOf(mixer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(voice)));
        // The media shadows know no real lengths, so each chosen path gets one: 6 s music, 1 s
        // voice, 1 s pause, which gives the 6 s mix checked below.
        MixerFixtures.registerDuration(MainActivity.firstTrackPath, 6000);
        MixerFixtures.registerDuration(MainActivity.secondTrackPath, 1000);
        MixerFixtures.registerDuration(MainActivity.silencePath, 1000);
    }

    /**
     * Runs the ffmpeg executable that JavaCPP unpacks, with -y so existing outputs are
     * overwritten, and returns all of stdout; stderr is discarded so its pipe cannot fill and
     * stall the process. A non-zero exit fails the test.
     */
    private static byte[] ffmpeg(String... arguments) throws Exception {
        String[] command = new String[arguments.length + 2];
        command[0] = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        command[1] = "-y";
        System.arraycopy(arguments, 0, command, 2, arguments.length);
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Stdout is drained before waitFor; waiting first could block forever once decoded output
        // filled the pipe.
        try (InputStream input = process.getInputStream()) {
            input.transferTo(output);
        }
        assertEquals(0, process.waitFor());
        return output.toByteArray();
    }

    /** Strength of one frequency between two times, by the Goertzel algorithm. */
    private static double strength(short[] samples, double from, double to, double frequency) {
        // Goertzel recurrence s[n] = x[n] + c·s[n-1] − s[n-2] with c = 2cos(2πf/RATE); for 1000 Hz
        // that is 2cos(π/4), about 1.414.
        double coefficient = 2 * Math.cos(2 * Math.PI * frequency / RATE);
        double previous = 0;
        double beforePrevious = 0;
        // For 0.2 to 0.8 s this starts at index 1600 and runs to about 6400, roughly 4800 samples;
        // the window must lie inside the decoded length or the array access throws.
        for (int i = (int) (from * RATE); i < to * RATE; i++) {
            double current = samples[i] + coefficient * previous - beforePrevious;
            beforePrevious = previous;
            previous = current;
        }
        // Squared magnitude at the target frequency; it grows with window length and with
        // amplitude squared, so the tests only compare windows of similar length.
        return previous * previous + beforePrevious * beforePrevious - coefficient * previous * beforePrevious;
    }

    /**
     * With every input set, mix shows the name dialog, taken here as the latest dialog Robolectric
     * recorded.
     */
    private Dialog openNameDialog() {
        mixer.findViewById(R.id.mix_button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Polls so that a start happening after the click returns is still seen: up to 600 rounds, 100
     * ms apart (about 60 s), each running pending main-looper tasks before checking; null means
     * nothing started.
     */
    private static Intent awaitStartedActivity() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void aNamedMixHoldsBothTracksForTheMusicLengthAndOpensOnTheShareScreen() throws Exception {
        Dialog nameDialog = openNameDialog();
        EditText name = nameDialog.findViewById(R.id.mix_name_input);
        // The dialog opens prefilled with a default name.
        assertTrue(name.getText().toString().startsWith("Djmusic-"));
        // A whitespace-only name gets the empty-name error and keeps the dialog open; the padded "
        // party " is then accepted trimmed, as party.mp3 in mixFolder.
        name.setText("   ");
        nameDialog.findViewById(R.id.mix_ok).performClick();
        assertEquals(mixer.getString(R.string.empty_name_error), name.getError().toString());
        assertTrue(nameDialog.isShowing());

        name.setText(" party ");
        // Drops earlier recorded starts so the poll can only find the one the mix triggers.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        nameDialog.findViewById(R.id.mix_ok).performClick();
        assertFalse(nameDialog.isShowing());
        Intent share = awaitStartedActivity();
        assertNotNull(share);
        File mix = new File(mixer.mixFolder, "party.mp3");
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the file path as a plain string extra named URI.
        assertEquals(mix.getPath(), share.getStringExtra("URI"));
        // The mixing dialog is gone, and its moving dots have stopped with it.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // Raw little-endian signed 16-bit mono at RATE on stdout ("-"), so every two bytes make
        // one sample.
        ByteBuffer pcm = ByteBuffer.wrap(ffmpeg("-i", mix.getPath(), "-f", "s16le", "-ac", "1", "-ar", String.valueOf(RATE), "-")).order(ByteOrder.LITTLE_ENDIAN);
        short[] samples = new short[pcm.remaining() / 2];
        pcm.asShortBuffer().get(samples);
        assertEquals(6.0, samples.length / (double) RATE, 0.2);
        // voice, pause, voice again, while the music goes on throughout
        double voiceStrength = strength(samples, 0.2, 0.8, 1000);
        // Voice 0–1 s, pause 1–2 s, voice 2–3 s: 1000 Hz must be over 100 times stronger at the
        // start than in the pause, and at least half as strong in the repeat.
        assertTrue(voiceStrength > 100 * strength(samples, 1.3, 1.8, 1000));
        assertTrue(strength(samples, 2.2, 2.8, 1000) > voiceStrength / 2);
        // 440 Hz keeps at least half its opening strength during the pause and at 5.2–5.8 s, so
        // the music outlasts the voice.
        assertTrue(strength(samples, 1.3, 1.8, 440) > strength(samples, 0.2, 0.8, 440) / 2);
        assertTrue(strength(samples, 5.2, 5.8, 440) > strength(samples, 0.2, 0.8, 440) / 2);
    }

    @Test
    public void aMixThatFFmpegCannotMakeIsReported() throws Exception {
        // Without the voice file ffmpeg cannot build the mix; the loop then waits up to about 60 s
        // for a toast, idling the main looper after each sleep.
        assertTrue(voice.delete());
        Dialog nameDialog = openNameDialog();
        nameDialog.findViewById(R.id.mix_ok).performClick();
        for (int i = 0; i < 600 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("The mix failed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingInputShowsTheErrorInsteadOfTheNameDialog() {
        // With no voice selected, mix shows an alert dialog rather than the name dialog.
        MainActivity.secondTrackPath = null;
        mixer.findViewById(R.id.mix_button).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
