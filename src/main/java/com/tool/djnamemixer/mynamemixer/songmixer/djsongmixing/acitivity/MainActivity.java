/*
 * Runs the main mixing screen, where three audio choices are gathered: a first track, a second
 * track and a silence clip used as a pause. The user can preview them together or name a mix. The
 * choices live in public static path and label fields, which onResume reads back into the labels,
 * and both play and mix refuse to go on until all three paths are set. The second track comes from
 * a three-row list handled by ToneOptionClickListener, whose file picker and recorder report back
 * through onActivityResult. Preview runs three MediaPlayers together and chains them with
 * completion listeners, while mixing first works out a repeat count and then opens a naming
 * dialog. A native banner ad is loaded on create and an interstitial on each resume; the
 * interstitial is shown when the delay, music or record button leads off this screen.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this activity in bindViews; the annotation silences the lint warning about a Context
     * held in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static MainActivity instance = null;
    /**
     * onResume redraws the three labels from delayLabel, firstLabel and selectedFileName, showing
     * a shared string resource for any that is null; onBackPressed and the close button set all
     * six of these fields back to null.
     */
    public static String delayLabel = null;
    public static String firstLabel = null;
    /**
     * Play and mix need firstTrackPath, secondTrackPath and silencePath all non-null; if any is
     * missing they show an alert dialog and return.
     */
    public static String firstTrackPath = null;
    public static String secondTrackPath = null;
    /**
     * Last path segment of secondTrackPath, for example song.mp3 for /music/song.mp3.
     */
    public static String selectedFileName = null;
    /**
     * Set in onCreate to the default silence file on external storage, or to null if copying that
     * file fails.
     */
    public static String silencePath = null;
    RelativeLayout closeButton;
    TextView delayLabelView;
    RelativeLayout delayButton;
    TextView firstLabelView;
    TextView selectedFileView;
    RelativeLayout musicButton;
    /**
     * Preview players: bindViews creates them, the play button releases and recreates them, and
     * ReleasePlayersListener may set them to null, so the code here checks each for null before
     * stopping it.
     */
    MediaPlayer firstPlayer;
    MediaPlayer secondPlayer;
    RecyclerView toneList;
    MediaPlayer silencePlayer;
    /**
     * Row labels of the tone list, loaded from a string array in onCreate; the adapter's item
     * count is this array's length.
     */
    String[] toneNames;
    TextView statusLabel;
    RelativeLayout recordButton;
    /**
     * One fixed file that every microphone recording is written to, so each new recording replaces
     * the last one.
     */
    String recordingPath;
    /**
     * The folder that mixes are saved to and that FirstActivity lists; made in bindViews.
     */
    String mixFolder;
    ToneAdapter toneAdapter;
    private NativeAdLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    NativeBannerAd nativeBannerAd;
    ImageView playButton;
    RelativeLayout chooserLayout;
    Uri selectedUri;
    ImageView mixButton;
    SeekBar volumeBar;
    private InterstitialAd interstitialAd;
    /**
     * Set by computeRepeatCount: true only when the second track is strictly longer than the
     * first, so equal lengths leave it false.
     */
    boolean secondIsLonger = false;
    /**
     * Index of the tone row drawn with a check mark. ToneOptionClickListener sets it to the tapped
     * row, and a failed pick, a cancelled recording or an empty file name in onResume put it back
     * to 0.
     */
    int selectedTone = 0;

    /**
     * Binds toneNames to list rows and marks the selected row, reading toneNames and selectedTone
     * straight from the enclosing activity each time a row is bound.
     */
    class ToneAdapter extends RecyclerView.Adapter<ToneAdapter.ToneViewHolder> {

        /**
         * Looks up a row's four views once at creation, so binding a recycled row does not search
         * the view tree again.
         */
        class ToneViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout optionButton;
            RelativeLayout rowLayout;
            TextView toneNameView;
            ImageView checkView;

            ToneViewHolder(View view) {
                super(view);
                optionButton = (RelativeLayout) view.findViewById(2131362104);
                rowLayout = (RelativeLayout) view.findViewById(2131362089);
                toneNameView = (TextView) view.findViewById(2131362092);
                checkView = (ImageView) view.findViewById(2131362196);
            }
        }

        /**
         * Neither argument is kept; all state comes from the enclosing MainActivity.
         */
        public ToneAdapter(MainActivity mainActivity, Object obj) {
        }

        @Override
        public ToneViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ToneViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558513, null));
        }

        @Override
        public void onBindViewHolder(ToneViewHolder toneViewHolder, @SuppressLint("RecyclerView") int i) {
            int visibility = View.GONE;
            toneViewHolder.rowLayout.setVisibility(View.GONE);
            toneViewHolder.toneNameView.setText(toneNames[i]);
            // Only the row whose index equals selectedTone at bind time shows its check mark;
            // every other row hides it.
            if (selectedTone == i) {
                visibility = View.VISIBLE;
            }
            toneViewHolder.checkView.setVisibility(visibility);
            // Each bind attaches a new listener carrying this row's index, so a recycled view
            // always acts on the position it currently shows.
            toneViewHolder.optionButton.setOnClickListener(new ToneOptionClickListener(MainActivity.this, i));
        }

        @Override
        public int getItemCount() {
            // One row per toneNames entry; ToneOptionClickListener only acts on positions 0, 1 and
            // 2.
            return toneNames.length;
        }
    }

    /**
     * Copies a raw resource byte for byte to the file at path in 1024-byte chunks; bindViews and
     * onCreate use it for the default silence clip.
     */
    void copyRawResource(int resId, String path) throws IOException {
        byte[] buffer = new byte[1024];
        // A resource id of 0 copies nothing and creates no file.
        if (resId != 0) {
            InputStream inputStream = getResources().openRawResource(resId);
            // FileOutputStream replaces any existing file at path rather than appending to it.
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            try {
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at the end of the resource, which ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } finally {
                // Both streams are closed even when a read or write throws, and the exception
                // still reaches the caller.
                inputStream.close();
                fileOutputStream.close();
            }
        }
    }

    /**
     * Rebuilds the native ad inside nativeAdContainer, which onCreate looks up before the banner
     * starts loading. The old registration and views are cleared first, so a repeated call does
     * not stack a second layout; only the title and call-to-action button are then registered as
     * clickable.
     */
    void populateAdView(NativeBannerAd bannerAd) {
        bannerAd.unregisterView();
        nativeAdContainer.removeAllViews();
        // The layout is inflated without attaching and added once, so after removeAllViews the
        // container holds only this view.
        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(2131558474, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        RelativeLayout relativeLayout = nativeAdView.findViewById(2131361856);
        AdOptionsView adOptionsView = new AdOptionsView(this, bannerAd, nativeAdContainer);
        relativeLayout.removeAllViews();
        relativeLayout.addView(adOptionsView, 0);
        TextView nativeAdTitle = nativeAdView.findViewById(2131362061);
        TextView nativeAdSocialContext = nativeAdView.findViewById(2131362059);
        TextView sponsoredLabel = nativeAdView.findViewById(2131362060);
        AdIconView adIconView = nativeAdView.findViewById(2131362063);
        Button nativeAdCallToAction = nativeAdView.findViewById(2131362055);
        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());
        // Only these two views respond to taps; the icon view is passed to the ad separately.
        List<View> arrayList = new ArrayList<>();
        arrayList.add(nativeAdTitle);
        arrayList.add(nativeAdCallToAction);
        bannerAd.registerViewForInteraction(nativeAdView, adIconView, arrayList);
    }

    private boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Returns the file's duration in milliseconds. A file with no duration entry makes parseInt
     * throw NumberFormatException. The retriever is released either way.
     */
    private int getDurationMs(String path) {
        Log.d("pathofm1andm2", "m1: " + firstTrackPath);
        Log.d("pathofm1andm2", "m2: " + secondTrackPath);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(path);
            return Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * loadAd returns at once; the outcome of the load arrives later through the listener given
     * this activity.
     */
    private void loadNativeBannerAd() {
        this.nativeBannerAd = new NativeBannerAd(this, getString(2131820607));
        this.nativeBannerAd.setAdListener(new NativeBannerLoadListener(this));
        this.nativeBannerAd.loadAd();
    }

    /**
     * Looks up the screen's views, creates the three players and the adapter, makes a hidden
     * .Recordings folder and a Merged folder under an app folder on external storage, and sets
     * this activity as click handler for the six buttons whose ids onClick switches on.
     */
    private void bindViews() {
        this.musicButton = (RelativeLayout) findViewById(2131362049);
        this.recordButton = (RelativeLayout) findViewById(2131362051);
        this.delayButton = (RelativeLayout) findViewById(2131361927);
        this.closeButton = (RelativeLayout) findViewById(2131361879);
        this.firstLabelView = (TextView) findViewById(2131362048);
        this.selectedFileView = (TextView) findViewById(2131362050);
        this.delayLabelView = (TextView) findViewById(2131361930);
        this.statusLabel = (TextView) findViewById(2131361980);
        this.chooserLayout = (RelativeLayout) findViewById(2131362091);
        this.mixButton = (ImageView) findViewById(2131362115);
        this.playButton = (ImageView) findViewById(2131362088);
        this.volumeBar = (SeekBar) findViewById(2131362230);
        this.toneList = (RecyclerView) findViewById(2131362053);
        this.firstPlayer = new MediaPlayer();
        this.secondPlayer = new MediaPlayer();
        this.silencePlayer = new MediaPlayer();
        this.toneAdapter = new ToneAdapter(this, null);
        instance = this;
        // mkdirs also creates the app folder itself when it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(2131820580) + "/.Recordings");
        if (!file.exists()) {
            file.mkdirs();
        }
        this.recordingPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(2131820580) + "/.Recordings/RecordedAudio.mp3";
        File mergedFolder = new File(Environment.getExternalStorageDirectory(), "/" + getResources().getString(2131820580) + "/Merged");
        if (!mergedFolder.exists()) {
            mergedFolder.mkdirs();
        }
        this.mixFolder = mergedFolder.getAbsolutePath();
        this.musicButton.setOnClickListener(this);
        this.recordButton.setOnClickListener(this);
        this.mixButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.delayButton.setOnClickListener(this);
    }

    // How many times the shorter track, followed by the silence clip, fits into the longer one, plus one.
    private int computeRepeatCount() {
        int durationMs = getDurationMs(firstTrackPath);
        int durationMs2 = getDurationMs(secondTrackPath);
        int durationMs3 = getDurationMs(silencePath);
        // Example: first 180000 ms, second 30000 ms, silence 2000 ms gives 180000 / 32000 = 5 by
        // integer division, plus 1 = 6, with secondIsLonger false; with the track lengths swapped
        // the else branch also returns 6 but sets secondIsLonger true. Equal track lengths take
        // this branch.
        if (durationMs >= durationMs2) {
            int i = (durationMs / (durationMs2 + durationMs3)) + 1;
            this.secondIsLonger = false;
            return i;
        }
        int i2 = (durationMs2 / (durationMs + durationMs3)) + 1;
        this.secondIsLonger = true;
        return i2;
    }

    /**
     * Called from every onResume, so a new interstitial starts loading each time the screen is
     * shown; showInterstitialAd displays it only once loading has finished.
     */
    public void loadInterstitialAd(Context context) {
        // The interstitial of an earlier resume is destroyed before it is replaced.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new InterstitialAd(context, getResources().getString(2131820608));
        this.interstitialAd.setAdListener(new InterstitialAdLogListener(this));
        this.interstitialAd.loadAd();
    }

    /**
     * Handles two results: request code 1 from the file picker opened by ToneOptionClickListener
     * and request code 0 from the microphone recorder opened by the record button or the third
     * tone row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The chooser panel is hidden after any result, whatever its request code.
        this.chooserLayout.setVisibility(View.GONE);
        if (requestCode == 1 && intent != null) {
            try {
                this.selectedUri = intent.getData();
                secondTrackPath = FilePathResolver.getFilePath(getApplicationContext(), intent.getData());
                Log.d("bbbbbbbb", "pathact" + secondTrackPath);
                // Example: /sdcard/Music/song.mp3 gives song.mp3; a path with no slash is kept
                // whole because lastIndexOf returns -1 and the substring starts at 0.
                selectedFileName = secondTrackPath.substring(secondTrackPath.lastIndexOf("/") + 1);
                this.selectedFileView.setText(selectedFileName);
            } catch (Exception e) {
                // A path the resolver cannot produce, including a null one that fails at
                // substring, ends here and moves the check mark back to row 0.
                e.printStackTrace();
                this.selectedTone = 0;
            }
        }
        // Request code 1 stops here; everything after this handles only the recorder's code 0.
        if (requestCode != 0) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // A finished recording becomes the second track, and RecordedAudioActivity opens with
            // the recording's path as its path extra.
            secondTrackPath = this.recordingPath;
            selectedFileName = secondTrackPath.substring(secondTrackPath.lastIndexOf("/") + 1);
            this.selectedFileView.setText(selectedFileName);
            Intent intent2 = new Intent(this, RecordedAudioActivity.class);
            intent2.putExtra("path", this.recordingPath);
            startActivity(intent2);
        } else if (resultCode == RESULT_CANCELED) {
            this.selectedTone = 0;
            Toast.makeText(this, "No audio is recorded.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Back first closes the chooser panel if it is open, stopping the three players and nothing
     * more. Otherwise it clears every shared selection, resets the labels, stops and releases the
     * players, and finishes. The close button in onClick runs the same steps.
     */
    @Override
    public void onBackPressed() {
        if (this.chooserLayout.getVisibility() == View.VISIBLE) {
            this.chooserLayout.setVisibility(View.GONE);
            // The players are only stopped here, not reset; the play button releases and recreates
            // them before the next preview, so they are not started again in the stopped state.
            MediaPlayer mediaPlayer = this.firstPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            MediaPlayer mediaPlayer2 = this.secondPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
            }
            MediaPlayer mediaPlayer3 = this.silencePlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.stop();
                return;
            }
            return;
        }
        // Static fields outlive the activity, so they are cleared here; otherwise the next visit
        // would show this visit's choices.
        firstTrackPath = null;
        secondTrackPath = null;
        firstLabel = null;
        selectedFileName = null;
        silencePath = null;
        delayLabel = null;
        MixSettings.firstSelectedIndex = 0;
        MixSettings.secondSelectedIndex = 0;
        // All three labels get the same string resource that onResume shows for a null value.
        this.delayLabelView.setText(2131820625);
        this.firstLabelView.setText(2131820625);
        this.selectedFileView.setText(2131820625);
        MediaPlayer mediaPlayer4 = this.firstPlayer;
        if (mediaPlayer4 != null) {
            mediaPlayer4.stop();
            this.firstPlayer.reset();
            this.firstPlayer.release();
        }
        MediaPlayer mediaPlayer5 = this.secondPlayer;
        if (mediaPlayer5 != null) {
            mediaPlayer5.stop();
            this.secondPlayer.reset();
            this.secondPlayer.release();
        }
        MediaPlayer mediaPlayer6 = this.silencePlayer;
        if (mediaPlayer6 != null) {
            mediaPlayer6.stop();
            this.silencePlayer.reset();
            this.silencePlayer.release();
        }
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        // Switches on the ids of the six buttons wired up in bindViews; any other id does nothing.
        switch (view.getId()) {
            // Close button: the same steps as onBackPressed, including closing only the chooser
            // panel when it is open.
            case 2131361879:
                if (this.chooserLayout.getVisibility() == View.VISIBLE) {
                    this.chooserLayout.setVisibility(View.GONE);
                    MediaPlayer mediaPlayer = this.firstPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    MediaPlayer mediaPlayer2 = this.secondPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.stop();
                    }
                    MediaPlayer mediaPlayer3 = this.silencePlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.stop();
                        return;
                    }
                    return;
                }
                firstTrackPath = null;
                secondTrackPath = null;
                firstLabel = null;
                selectedFileName = null;
                silencePath = null;
                delayLabel = null;
                MixSettings.firstSelectedIndex = 0;
                MixSettings.secondSelectedIndex = 0;
                this.delayLabelView.setText(2131820625);
                this.firstLabelView.setText(2131820625);
                this.selectedFileView.setText(2131820625);
                MediaPlayer mediaPlayer4 = this.firstPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.stop();
                    this.firstPlayer.reset();
                    this.firstPlayer.release();
                }
                MediaPlayer mediaPlayer5 = this.secondPlayer;
                if (mediaPlayer5 != null) {
                    mediaPlayer5.stop();
                    this.secondPlayer.reset();
                    this.secondPlayer.release();
                }
                MediaPlayer mediaPlayer6 = this.silencePlayer;
                if (mediaPlayer6 != null) {
                    mediaPlayer6.stop();
                    this.silencePlayer.reset();
                    this.silencePlayer.release();
                }
                finish();
                return;
            // Delay button: stops and resets the players so nothing keeps playing behind
            // DelaytimeActivity, then opens it and shows the interstitial if one has loaded.
            case 2131361927:
                MediaPlayer mediaPlayer7 = this.firstPlayer;
                if (mediaPlayer7 != null) {
                    mediaPlayer7.stop();
                    this.firstPlayer.reset();
                }
                MediaPlayer mediaPlayer8 = this.secondPlayer;
                if (mediaPlayer8 != null) {
                    mediaPlayer8.stop();
                    this.secondPlayer.reset();
                }
                MediaPlayer mediaPlayer9 = this.silencePlayer;
                if (mediaPlayer9 != null) {
                    mediaPlayer9.stop();
                    this.silencePlayer.reset();
                }
                startActivity(new Intent(this, DelaytimeActivity.class));
                showInterstitialAd();
                return;
            // Music button: the same stop and reset, then MusicFilesActivity opens and the
            // interstitial is shown if loaded.
            case 2131362049:
                MediaPlayer mediaPlayer10 = this.firstPlayer;
                if (mediaPlayer10 != null) {
                    mediaPlayer10.stop();
                    this.firstPlayer.reset();
                }
                MediaPlayer mediaPlayer11 = this.secondPlayer;
                if (mediaPlayer11 != null) {
                    mediaPlayer11.stop();
                    this.secondPlayer.reset();
                }
                MediaPlayer mediaPlayer12 = this.silencePlayer;
                if (mediaPlayer12 != null) {
                    mediaPlayer12.stop();
                    this.silencePlayer.reset();
                }
                startActivity(new Intent(this, MusicFilesActivity.class));
                showInterstitialAd();
                return;
            // Record button: resets MixSettings to the same fixed values the third tone row uses,
            // then opens the recorder, whose result returns to onActivityResult under request code
            // 0 and writes to recordingPath.
            case 2131362051:
                MediaPlayer mediaPlayer13 = this.firstPlayer;
                if (mediaPlayer13 != null) {
                    mediaPlayer13.stop();
                    this.firstPlayer.reset();
                }
                MediaPlayer mediaPlayer14 = this.secondPlayer;
                if (mediaPlayer14 != null) {
                    mediaPlayer14.stop();
                    this.secondPlayer.reset();
                }
                MediaPlayer mediaPlayer15 = this.silencePlayer;
                if (mediaPlayer15 != null) {
                    mediaPlayer15.stop();
                    this.silencePlayer.reset();
                }
                MixSettings.firstTrackVolume = "0.6";
                MixSettings.secondTrackVolume = "0.6";
                MixSettings.speedPercent = "110";
                MixSettings.balance = "0.5";
                AndroidAudioRecorder recorderBuilder = AndroidAudioRecorder.with(this);
                recorderBuilder.setFilePath(this.recordingPath);
                recorderBuilder.setColor(getResources().getColor(2131099704));
                recorderBuilder.setRequestCode(0);
                recorderBuilder.setSource(AudioSource.MIC);
                recorderBuilder.setChannel(AudioChannel.STEREO);
                recorderBuilder.setSampleRate(AudioSampleRate.HZ_48000);
                // With auto-start off, recording begins only when the user starts it on the
                // recorder screen.
                recorderBuilder.setAutoStart(false);
                recorderBuilder.setKeepDisplayOn(true);
                recorderBuilder.record();
                showInterstitialAd();
                return;
            // Play button: each preview starts from fresh players, since the old ones are stopped,
            // reset and released first.
            case 2131362088:
                MediaPlayer mediaPlayer16 = this.firstPlayer;
                if (mediaPlayer16 != null) {
                    mediaPlayer16.stop();
                    this.firstPlayer.reset();
                    this.firstPlayer.release();
                }
                MediaPlayer mediaPlayer17 = this.secondPlayer;
                if (mediaPlayer17 != null) {
                    mediaPlayer17.stop();
                    this.secondPlayer.reset();
                    this.secondPlayer.release();
                }
                MediaPlayer mediaPlayer18 = this.silencePlayer;
                if (mediaPlayer18 != null) {
                    mediaPlayer18.stop();
                    this.silencePlayer.reset();
                    this.silencePlayer.release();
                }
                // New players are made before the path check, so even when the dialog returns
                // early the fields hold usable players rather than released ones.
                this.firstPlayer = new MediaPlayer();
                this.secondPlayer = new MediaPlayer();
                this.silencePlayer = new MediaPlayer();
                if (firstTrackPath == null || secondTrackPath == null || silencePath == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(2131820594));
                    builder.setMessage(getResources().getString(2131820623));
                    builder.setPositiveButton(getResources().getString(2131820628), new EmptyDialogListener(this));
                    builder.show();
                    return;
                }
                // computeRepeatCount runs inside the log call, so it still reads all three
                // durations and sets secondIsLonger.
                Log.d("repetition", ": " + computeRepeatCount());
                try {
                    this.firstPlayer.setDataSource(firstTrackPath);
                    this.secondPlayer.setDataSource(secondTrackPath);
                    this.silencePlayer.setDataSource(silencePath);
                    // The second track starts before the first, and the silence clip is only
                    // prepared, not started, so it needs no further preparation before it plays.
                    this.secondPlayer.prepare();
                    this.secondPlayer.start();
                    this.firstPlayer.prepare();
                    this.firstPlayer.start();
                    this.silencePlayer.prepare();
                } catch (IOException e) {
                    // A track that cannot be opened stops the preview here.
                    e.printStackTrace();
                    return;
                }
                // Which completion chain is used depends on the players' reported durations, not
                // on secondIsLonger; equal durations take the second chain.
                if (this.firstPlayer.getDuration() > this.secondPlayer.getDuration()) {
                    this.secondPlayer.setOnCompletionListener(new SecondPlayerLongCompletionListener(this));
                    this.silencePlayer.setOnCompletionListener(new SilencePlayerLongCompletionListener(this));
                    this.firstPlayer.setOnCompletionListener(new FirstPlayerLongCompletionListener(this));
                    return;
                }
                // Here the second track is at least as long as the first: when the silence clip
                // ends the first track restarts, and when the second track ends
                // ReleasePlayersListener releases all three players.
                this.firstPlayer.setOnCompletionListener(new FirstPlayerShortCompletionListener(this));
                this.silencePlayer.setOnCompletionListener(new RestartFirstPlayerListener(this));
                this.secondPlayer.setOnCompletionListener(new ReleasePlayersListener(this));
                return;
            // Mix button: the repeat count is computed from the three files before the players are
            // stopped, then a dialog asks for the output name and hands the count to the confirm
            // listener.
            case 2131362115:
                if (secondTrackPath == null || firstTrackPath == null || silencePath == null) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    builder2.setTitle(getResources().getString(2131820594));
                    builder2.setMessage(getResources().getString(2131820623));
                    builder2.setPositiveButton(getResources().getString(2131820628), new EmptyDialogListener(this));
                    builder2.show();
                    return;
                }
                int computeRepeatCount = computeRepeatCount();
                MediaPlayer mediaPlayer19 = this.firstPlayer;
                if (mediaPlayer19 != null) {
                    mediaPlayer19.stop();
                    this.firstPlayer.reset();
                }
                MediaPlayer mediaPlayer20 = this.secondPlayer;
                if (mediaPlayer20 != null) {
                    mediaPlayer20.stop();
                    this.secondPlayer.reset();
                }
                MediaPlayer mediaPlayer21 = this.silencePlayer;
                if (mediaPlayer21 != null) {
                    mediaPlayer21.stop();
                    this.silencePlayer.reset();
                }
                Dialog dialog = new Dialog(this);
                dialog.setContentView(2131558514);
                EditText editText = (EditText) dialog.findViewById(2131361949);
                Button button = (Button) dialog.findViewById(2131362074);
                Button button2 = (Button) dialog.findViewById(2131361897);
                ((TextView) dialog.findViewById(2131361979)).setText(2131820651);
                // The default name is Djmusic- followed by the current time in milliseconds, so
                // mixes started at different milliseconds get different default names.
                editText.setText("Djmusic-" + System.currentTimeMillis());
                button.setOnClickListener(new MixNameConfirmListener(this, editText, dialog, computeRepeatCount));
                button2.setOnClickListener(new DismissDialogListener(this, dialog));
                dialog.show();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558434);
        // The ad container is looked up before the banner starts loading, and bindViews runs
        // before the tone list and volume bar are used, because it is the method that looks them
        // up.
        this.nativeAdContainer = (NativeAdLayout) findViewById(2131362062);
        loadNativeBannerAd();
        bindViews();
        ra.f_2 sdk = ra.f_2.a(this);
        try {
            sdk.a(new SdkInitCallback(this));
        } catch (sa.b_2 e) {
        }
        this.toneNames = getResources().getStringArray(2130903042);
        this.toneList.setHasFixedSize(true);
        this.toneList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        this.toneList.setAdapter(this.toneAdapter);
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // The bar's range matches the music stream's volume steps.
                this.volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                this.volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
            this.volumeBar.setOnSeekBarChangeListener(new VolumeChangeListener(this, audioManager));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The default pause is the first entry of DelaytimeActivity's lists, stored in a hidden
        // .Silence folder under a file named after its raw resource id.
        silencePath = Environment.getExternalStorageDirectory() + "/" + getString(2131820580) + "/.Silence" + File.separator + DelaytimeActivity.silenceResIds[0] + ".mp3";
        delayLabel = DelaytimeActivity.delayNames[0];
        // The raw clip is copied only when its file is missing, so later launches reuse the
        // existing copy.
        if (!fileExists(silencePath)) {
            if (!new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + getString(2131820580)).exists()) {
                // mkdir creates a single level, so the app folder is made before its .Silence
                // subfolder.
                new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + getString(2131820580)).mkdir();
            }
            File file = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + getString(2131820580) + "/.Silence");
            if (!file.exists()) {
                file.mkdir();
            }
            String str = DelaytimeActivity.silenceResIds[0] + ".mp3";
            try {
                // After a failed copy no pause is chosen, so play and mix ask for one; a partial
                // file is not kept for reuse.
                copyRawResource(DelaytimeActivity.silenceResIds[0], file.getAbsolutePath() + File.separator + str);
            } catch (IOException e3) {
                e3.printStackTrace();
                new File(silencePath).delete();
                silencePath = null;
                delayLabel = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        // The players are released here too, for when the system destroys the screen; a second
        // release of a player is harmless.
        if (this.firstPlayer != null) {
            this.firstPlayer.release();
        }
        if (this.secondPlayer != null) {
            this.secondPlayer.release();
        }
        if (this.silencePlayer != null) {
            this.silencePlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Each resume starts a new interstitial loading and redraws the labels from the static fields,
     * so values set while this screen was hidden appear on return.
     */
    @Override
    public void onResume() {
        loadInterstitialAd(this);
        this.chooserLayout.setVisibility(View.GONE);
        this.firstLabelView.setText(firstLabel);
        this.selectedFileView.setText(selectedFileName);
        this.delayLabelView.setText(delayLabel);
        if (firstLabel == null) {
            this.firstLabelView.setText(2131820625);
        }
        if (selectedFileName == null) {
            this.selectedFileView.setText(2131820625);
            // With no second-track file name, the check mark goes back to row 0.
            this.selectedTone = 0;
        }
        if (delayLabel == null) {
            this.delayLabelView.setText(2131820625);
        }
        super.onResume();
    }

    /**
     * Shows the interstitial only when one has finished loading; otherwise it logs and the caller
     * carries on without an ad.
     */
    public void showInterstitialAd() {
        if (this.interstitialAd == null || !this.interstitialAd.isAdLoaded()) {
            Log.e("FB", "wasn't loaded");
        } else {
            this.interstitialAd.show();
        }
    }
}
