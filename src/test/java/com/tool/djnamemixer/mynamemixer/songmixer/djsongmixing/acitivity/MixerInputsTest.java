/*
 * Covers how the three mixer inputs are chosen and cleared: the music from the built-in tone list
 * or a device file, the voice from a picker, a documents-provider URI or a recording, and the
 * pause from the delay list. It also covers the volume bar and the close button's two stages. The
 * selections sit in static fields of MainActivity and MixSettings, so one screen sets them and
 * another reads them. Calling controller.pause().resume() makes the mixer redraw its labels from
 * these fields.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import static com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity.MixerFixtures.appFile;
import static com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity.MixerFixtures.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MixerInputsTest {
    /**
     * Kept so tests can cycle the mixer's lifecycle; the labels are re-read on resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity mixer;

    @Before
    public void openMixer() throws Exception {
        MixerFixtures.startFresh();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        mixer = controller.get();
    }

    private String label(int id) {
        return ((TextView) mixer.findViewById(id)).getText().toString();
    }

    /**
     * Voice options as these tests use them: 0 clears the voice, 1 opens a file picker, 2 starts
     * the recorder.
     */
    private View voiceOption(int position) {
        return row((RecyclerView) mixer.findViewById(R.id.voice_option_list), position);
    }

    @Test
    public void builtInToneFromTheMusicScreenIsTheMusicAndNoneClearsIt() {
        // The intent the mixer starts is reused to build MusicFilesActivity, as if launched by it.
        mixer.findViewById(R.id.music_button).performClick();
        Intent musicScreen = shadowOf(mixer).getNextStartedActivity();
        MusicFilesActivity music = Robolectric.buildActivity(MusicFilesActivity.class, musicScreen).setup().get();
        row((RecyclerView) music.findViewById(R.id.tones_recycler_view), 1).performClick();

        assertTrue(music.isFinishing());
        // A built-in tone is copied into .Ringtones under its raw resource id, and the copy must
        // not be empty.
        assertEquals(appFile(".Ringtones/" + R.raw.alone + ".mp3").getPath(), MainActivity.firstTrackPath);
        assertTrue(new File(MainActivity.firstTrackPath).length() > 0);
        // The label only updates once the mixer resumes.
        controller.pause().resume();
        assertEquals("Alone", label(R.id.music_label));

        music = Robolectric.buildActivity(MusicFilesActivity.class, musicScreen).setup().get();
        // Row 0 clears the music and the label falls back to not_selected.
        row((RecyclerView) music.findViewById(R.id.tones_recycler_view), 0).performClick();
        assertNull(MainActivity.firstTrackPath);
        controller.pause().resume();
        assertEquals(mixer.getString(R.string.not_selected), label(R.id.music_label));
    }

    @Test
    public void deviceFilesBecomeTheMusicOrTheVoiceAndVoiceOptionNoneClearsIt() {
        // RingtoneManager answers for a picked file once the player knows it (the host's part).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicFilesActivity music = Robolectric.buildActivity(MusicFilesActivity.class).setup().get();
        music.findViewById(R.id.choose_ringtone_layout).performClick();
        ShadowActivity.IntentForResult musicPicker = shadowOf(music).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, musicPicker.intent.getAction());
        assertEquals("audio/*", musicPicker.intent.getType());
        File song = new File(Environment.getExternalStorageDirectory(), "Music/song.mp3");
        shadowOf(music).receiveResult(musicPicker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        assertEquals(song.getPath(), MainActivity.firstTrackPath);
        assertEquals("song.mp3", MainActivity.firstLabel);
        assertTrue(music.isFinishing());

        // The system's external-storage documents provider (the host's part).
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = new ProviderInfo();
        documents.providerInfo.authority = "com.android.externalstorage.documents";
        // Registering the provider lets the mixer resolve a document URI to a file path.
        shadowOf(mixer.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
        voiceOption(1).performClick();
        ShadowActivity.IntentForResult voicePicker = shadowOf(mixer).getNextStartedActivityForResult();
        // The voice picker uses request code 1; the recorder uses 0.
        assertEquals(1, voicePicker.requestCode);
        Uri document = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Voice/hello.mp3");
        shadowOf(mixer).receiveResult(voicePicker.intent, Activity.RESULT_OK, new Intent().setData(document));
        // The document id primary:Voice/hello.mp3 resolves under the external storage root.
        assertEquals(Environment.getExternalStorageDirectory() + "/Voice/hello.mp3", MainActivity.secondTrackPath);
        assertEquals("hello.mp3", label(R.id.voice_label));

        // Here clearing the voice shows "None", not the not_selected string used elsewhere.
        voiceOption(0).performClick();
        assertNull(MainActivity.secondTrackPath);
        assertEquals("None", label(R.id.voice_label));
    }

    @Test
    public void aRecordingBecomesTheVoiceAndACancelledOneIsReported() {
        voiceOption(2).performClick();
        ShadowActivity.IntentForResult recorder = shadowOf(mixer).getNextStartedActivityForResult();
        assertEquals(0, recorder.requestCode);
        // Speed is already set to 110 percent when the recorder starts, before any result arrives.
        assertEquals("110", MixSettings.speedPercent);
        // An OK result with no data is enough: the voice becomes mixer.recordingPath.
        shadowOf(mixer).receiveResult(recorder.intent, Activity.RESULT_OK, null);
        assertEquals(mixer.recordingPath, MainActivity.secondTrackPath);
        assertEquals("RecordedAudio.mp3", label(R.id.voice_label));

        // After recording, the mixer also opens the review screen.
        Intent review = shadowOf(mixer).getNextStartedActivity();
        assertEquals(RecordedAudioActivity.class.getName(), review.getComponent().getClassName());
        // Registered before the review screen is built so its player has a duration.
        MixerFixtures.registerDuration(mixer.recordingPath, 2000);
        RecordedAudioActivity recorded = Robolectric.buildActivity(RecordedAudioActivity.class, review).setup().get();
        CompoundButton toggle = recorded.findViewById(R.id.recording_toggle);
        // Checking the toggle shows the play controls and play starts the player; unchecking hides
        // them and stops playback.
        toggle.setChecked(true);
        assertEquals(View.VISIBLE, recorded.toggleLayout.getVisibility());
        recorded.findViewById(R.id.play_recording).performClick();
        assertTrue(recorded.mediaPlayer.isPlaying());
        toggle.setChecked(false);
        assertEquals(View.GONE, recorded.toggleLayout.getVisibility());
        assertFalse(recorded.mediaPlayer.isPlaying());

        mixer.findViewById(R.id.record_button).performClick();
        recorder = shadowOf(mixer).getNextStartedActivityForResult();
        // A cancelled recording leaves the voice as it was and only shows a toast.
        shadowOf(mixer).receiveResult(recorder.intent, Activity.RESULT_CANCELED, null);
        assertEquals("No audio is recorded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPauseFromTheDelayScreenAndTheVolumeBar() {
        // The mixer starts with the first delay chosen and its silence file already on disk, so a
        // pause is set without any click.
        assertEquals(DelaytimeActivity.delayNames[0], MainActivity.delayLabel);
        assertTrue(new File(MainActivity.silencePath).exists());

        mixer.findViewById(R.id.delay_button).performClick();
        Intent delayScreen = shadowOf(mixer).getNextStartedActivity();
        DelaytimeActivity delays = Robolectric.buildActivity(DelaytimeActivity.class, delayScreen).setup().get();
        // Row 2 copies silenceResIds[2] into .Silence, stores index 2 in
        // MixSettings.secondSelectedIndex and closes the screen.
        row((RecyclerView) delays.findViewById(R.id.delay_list), 2).performClick();
        assertTrue(delays.isFinishing());
        assertEquals(appFile(".Silence/" + DelaytimeActivity.silenceResIds[2] + ".mp3").getPath(), MainActivity.silencePath);
        assertTrue(new File(MainActivity.silencePath).length() > 0);
        assertEquals(2, MixSettings.secondSelectedIndex);
        controller.pause().resume();
        assertEquals(DelaytimeActivity.delayNames[2], label(R.id.delay_label));

        ((SeekBar) mixer.findViewById(R.id.volume_bar)).setProgress(3);
        // The bar sets the STREAM_MUSIC volume directly: progress 3 gives stream volume 3.
        AudioManager audioManager = (AudioManager) mixer.getSystemService(AudioManager.class);
        assertEquals(3, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
    @Test
    public void tonesAndPausesThatCannotBeCopiedStayUnchosenAndTheirListsStayOpen() throws Exception {
        // Files where the tone and pause folders belong make each copy fail, as full storage would.
        assertTrue(appFile(".Ringtones").createNewFile());
        File silence = appFile(".Silence");
        // .Silence already holds the default pause copied when the mixer started, and File.delete
        // fails on a non-empty folder, so it is emptied first.
        for (File copied : silence.listFiles()) {
            copied.delete();
        }
        assertTrue(silence.delete() && silence.createNewFile());

        MusicFilesActivity music = Robolectric.buildActivity(MusicFilesActivity.class).setup().get();
        // A failed copy leaves the screen open and the music unset.
        row((RecyclerView) music.findViewById(R.id.tones_recycler_view), 1).performClick();
        assertFalse(music.isFinishing());
        assertNull(MainActivity.firstTrackPath);

        // A new mixer cannot copy its default pause either, so the pause stays null and its label
        // reads not selected.
        mixer = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(MainActivity.silencePath);
        assertEquals(mixer.getString(R.string.not_selected), label(R.id.delay_label));
        DelaytimeActivity delays = Robolectric.buildActivity(DelaytimeActivity.class).setup().get();
        row((RecyclerView) delays.findViewById(R.id.delay_list), 2).performClick();
        assertFalse(delays.isFinishing());
        assertNull(MainActivity.silencePath);
    }

    @Test
    public void closeWithTheChooserOpenOnlyHidesItThenCloseClearsEveryChoiceAndFinishes() {
        mixer.findViewById(R.id.music_button).performClick();
        Intent musicScreen = shadowOf(mixer).getNextStartedActivity();
        MusicFilesActivity music = Robolectric.buildActivity(MusicFilesActivity.class, musicScreen).setup().get();
        // The fab closes the music screen without choosing anything.
        music.findViewById(R.id.fab).performClick();
        assertTrue(music.isFinishing());
        music = Robolectric.buildActivity(MusicFilesActivity.class, musicScreen).setup().get();
        row((RecyclerView) music.findViewById(R.id.tones_recycler_view), 1).performClick();
        DelaytimeActivity delays = Robolectric.buildActivity(DelaytimeActivity.class).setup().get();
        row((RecyclerView) delays.findViewById(R.id.delay_list), 2).performClick();
        voiceOption(2).performClick();
        shadowOf(mixer).receiveResult(shadowOf(mixer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        controller.pause().resume();

        // No screen of the app shows the chooser layout; the test opens it to reach the first stage.
        mixer.chooserLayout.setVisibility(View.VISIBLE);
        // Back is pressed with the chooser open as well; the chooser is shown again so the close
        // button meets the same first stage.
        mixer.onBackPressed();
        mixer.chooserLayout.setVisibility(View.VISIBLE);
        mixer.findViewById(R.id.close_button).performClick();
        // The first close only hides the chooser and keeps every choice and index.
        assertEquals(View.GONE, mixer.chooserLayout.getVisibility());
        assertFalse(mixer.isFinishing());
        assertEquals("Alone", label(R.id.music_label));
        assertEquals(1, MixSettings.firstSelectedIndex);
        assertEquals(2, MixSettings.secondSelectedIndex);

        // The second close clears every static selection and index, resets the labels and
        // finishes.
        mixer.findViewById(R.id.close_button).performClick();
        assertTrue(mixer.isFinishing());
        assertNull(MainActivity.firstTrackPath);
        assertNull(MainActivity.firstLabel);
        assertNull(MainActivity.secondTrackPath);
        assertNull(MainActivity.selectedFileName);
        assertNull(MainActivity.silencePath);
        assertNull(MainActivity.delayLabel);
        assertEquals(0, MixSettings.firstSelectedIndex);
        assertEquals(0, MixSettings.secondSelectedIndex);
        String notSelected = mixer.getString(R.string.not_selected);
        assertEquals(notSelected, label(R.id.music_label));
        assertEquals(notSelected, label(R.id.voice_label));
        assertEquals(notSelected, label(R.id.delay_label));
    }
}
