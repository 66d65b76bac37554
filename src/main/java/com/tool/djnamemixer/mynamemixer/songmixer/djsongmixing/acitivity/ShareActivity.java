/*
 * Plays the audio file whose path arrives in the "URI" intent extra and offers buttons that pass
 * that file to other apps through ACTION_SEND intents. onCreate loads a native ad, reads the path
 * and builds shareUri through initViews. It then prepares and starts a MediaPlayer and wires the
 * seek bar, play/pause button and completion handling to helper objects that each receive this
 * activity. The app-specific share methods rebuild shareUri from the path they are given, or open
 * a store page when the target package has no launch intent. The generic share reuses the current
 * shareUri, and leaving through back or the exit dialog sets RESULT_OK before finishing.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the click listener for the back and share buttons, and onClick routes those
 * clicks by view id.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    TextView durationView;
    MediaPlayer mediaPlayer;
    TextView positionView;
    Bitmap coverBitmap = null;
    SeekBar seekBar;
    TextView elapsedTimeView;
    ImageView playPauseButton;
    ImageView discView;
    TextView filePathView;
    private ImageView whatsappButton;
    private ImageView instagramButton;
    private ImageView facebookButton;
    private ImageView shareButton;
    private ImageView backButton;
    private TextView titleView;
    /**
     * Replaced in onCreate by the "URI" extra before initViews runs; getStringExtra yields null
     * when the extra is absent.
     */
    private String filePath = "";
    /**
     * First set in initViews, where a failed build is swallowed and leaves it null. onCreate shows
     * it in the path label, and shareGeneric sends whatever it holds at that moment.
     */
    private Uri shareUri;
    boolean canPlay = false;

    /**
     * Splits milliseconds into whole hours, minutes and seconds by subtracting each whole unit
     * before taking the next. Parts are not zero-padded and leftover milliseconds are dropped.
     * Example: 3,725,500 gives 1 hour and leaves 125,500, which gives 2 minutes and leaves 5,500,
     * which gives 5 seconds, so the result is "1:2:5".
     */
    public static String formatDuration(long j) {
        // Only negative input is rejected; zero passes and formats as "0:0:0".
        if (j < 0) {
            throw new IllegalArgumentException("Duration must be greater than zero!");
        }
        long hours = TimeUnit.MILLISECONDS.toHours(j);
        long millis = j - TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long millis2 = millis - TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis2);
        StringBuilder sb = new StringBuilder(64);
        sb.append(hours);
        sb.append(":");
        sb.append(minutes);
        sb.append(":");
        sb.append(seconds);
        return sb.toString();
    }

    /**
     * Binds a loaded ad's assets to the views of its layout, hides optional views whose asset is
     * null, and hands the ad to the view only after every asset view is registered.
     */
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new NativeVideoCallbacks(this));
        MediaView mediaView = (MediaView) unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = (ImageView) unifiedNativeAdView.findViewById(R.id.ad_image);
        // Video wins over images: with video content the media view is used and the static image
        // view is removed from layout.
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        }
        else if (nativeAd.getImages().size() != 0) {
            // Without video, the first image is drawn into the image view and the media view is
            // removed.
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        else {
            // With neither video nor images, the media view stays as the main asset view.
            unifiedNativeAdView.setMediaView(mediaView);
        }
        // Each asset view is registered with the ad view before it is read back through the
        // getters below. The casts there rely on the layout using TextView, Button, ImageView and
        // RatingBar for these ids.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A null icon or rating uses GONE so no space is kept, while a null price or store uses
        // INVISIBLE so the layout keeps its space.
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        }
        else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        }
        else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        }
        else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);
        }
        else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Advertiser text is filled when present, but the next line hides the view in every case.
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
        // Called last so the ad is attached after all asset views and their contents are set.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Looks up the buttons, makes this activity their click listener, and builds shareUri from
     * filePath.
     */
    private void initViews() {
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.backButton.setOnClickListener(this);
        this.titleView = (TextView) findViewById(R.id.title);
        // From API 23 a content Uri is built through FileProvider with this app's authority;
        // FileProvider throws if the file lies outside its configured paths. Older versions use a
        // plain file Uri.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            try{
                shareUri = FileProvider.getUriForFile(this, "com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.provider",new File(filePath));
            } catch (Exception e){}
        }else{
            try{
                shareUri  = Uri.fromFile(new File(filePath));
            }catch (Exception e){}
        }
        // All four share buttons and the back button route to onClick.
        this.whatsappButton = (ImageView) findViewById(R.id.whatsapp_button);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton = (ImageView) findViewById(R.id.facebook_button);
        this.facebookButton.setOnClickListener(this);
        this.instagramButton = (ImageView) findViewById(R.id.instagram_button);
        this.instagramButton.setOnClickListener(this);
        this.shareButton = (ImageView) findViewById(R.id.share_button);
        this.shareButton.setOnClickListener(this);
    }

    /**
     * Shows a full-screen translucent dialog with an exit button and a stay button; it is not
     * cancelable, so only those buttons close it.
     */
    final void showAdDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 10.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setAnimationListener(new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        ImageView imageView =  dialog.findViewById(R.id.btn_exit);
        ImageView imageView2 =  dialog.findViewById(R.id.btn_no);
        // The exit button dismisses the dialog, then finishes with RESULT_OK, and any throwable
        // from that is ignored.
        imageView.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    ShareActivity.this.setResult(RESULT_OK);
                    ShareActivity.this.finish();
                } catch (Throwable th) {
                }
            }
        });
        // The stay button only dismisses, leaving the activity as it was.
        imageView2.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Any exception from show is swallowed, so the dialog just does not appear.
        try {
            dialog.show();
        } catch (Exception unused) {
        }
    }

    /**
     * A loaded ad goes to NativeAdLoadedListener with the given layout. Load callbacks, including
     * failure, go to NativeAdCardListener, which toggles the ad card.
     */
    public void loadNativeAd(final LinearLayout linearLayout) {
        // The ad unit id comes from a string resource.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.dsity_admob_native_id));
        adLoaderBuilder.forUnifiedNativeAd(new NativeAdLoadedListener(this, linearLayout));
        // Default video options are attached so video creatives can be delivered to
        // populateNativeAd.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        adLoaderBuilder.withNativeAdOptions(adOptionsBuilder.build());
        adLoaderBuilder.withAdListener(new NativeAdCardListener(this));
        // Loading is asynchronous; this returns at once and the listeners registered above receive
        // the outcome later.
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Rebuilds shareUri before checking the target package. If getUriForFile throws here, the
     * exception is not caught in this method.
     */
    public void shareToFacebook(String fileName) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            shareUri = FileProvider.getUriForFile(this, "com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.provider",new File(fileName));
        }else{
            shareUri  = Uri.fromFile(new File(fileName));
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.facebook.katana");
        // A null launch intent means the package is not installed or has no launcher entry, so the
        // store page is opened instead.
        if (getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
            // Shared text is the app's share string followed by a store link built from this app's
            // package name.
            intent.putExtra("android.intent.extra.TEXT",
                    getResources().getString(R.string.text_share_to_friend) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra("android.intent.extra.STREAM", shareUri);
            intent.setType("audio/*");

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setPackage limits the chooser to that one package's handlers.
            startActivity(Intent.createChooser(intent, "Share Gif."));
        } else {
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setData(Uri.parse("market://details?id=com.facebook.katana"));

            startActivity(intent2);
        }
    }

    /**
     * Builds a send intent for the target package when it can be launched, otherwise a store
     * intent; both paths share the single startActivity at the end.
     */
    public void shareToInstagram(String fileName) {
        Intent intent;
        if (getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {

            // Here the Uri is built only when the package is present, so a missing app never
            // triggers a FileProvider lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                shareUri = FileProvider.getUriForFile(this, "com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.provider", new File(fileName));
            } else {
                shareUri = Uri.fromFile(new File(fileName));
            }
            intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("audio/*");
            intent.putExtra("android.intent.extra.TEXT",
                    getResources().getString(R.string.text_share_to_friend) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra("android.intent.extra.STREAM", shareUri);
            intent.setPackage("com.instagram.android");

            // setFlags replaces any earlier flags, leaving only NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=com.instagram.android"));
        }
        startActivity(intent);
    }

    /**
     * Checks two packages in order: the first is preferred, the second is used only when the first
     * has no launch intent, and the store page for the first opens when neither has one.
     */
    public void shareToWhatsApp(String fileName) {
        Intent launchIntentForPackage = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        Intent intent2 = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");

        // Built before the package checks, so an exception from getUriForFile here stops the
        // method even when the store path would have been taken.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            shareUri = FileProvider.getUriForFile(this, "com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.provider",new File(fileName));
        }else{
            shareUri  = Uri.fromFile(new File(fileName));
        }

        Intent intent;
        if (launchIntentForPackage != null) {
            Intent intent3 = new Intent();
            intent3.setAction("android.intent.action.SEND");
            intent3.setType("audio/*");
            intent3.putExtra("android.intent.extra.TEXT",
                    getResources().getString(R.string.text_share_to_friend) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
            intent3.putExtra("android.intent.extra.STREAM", shareUri);
            intent3.setPackage("com.whatsapp");
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = intent3;
        } else if (intent2 != null) {
            intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.TEXT",
                    getResources().getString(R.string.text_share_to_friend) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra("android.intent.extra.STREAM", shareUri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setPackage("com.whatsapp.w4b");
        } else {
            // The store intent is started at once and the method returns, so the shared
            // startActivity below runs only for the two send intents.
            Intent intent4 = new Intent(Intent.ACTION_VIEW);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent4.setData(Uri.parse("market://details?id=com.whatsapp"));
            startActivity(intent4);
            return;
        }
        startActivity(intent);
    }

    /**
     * Sends the current shareUri, which is either the Uri built in initViews or the one most
     * recently rebuilt by an app-specific share, through a chooser open to any handler.
     */
    public void shareGeneric(String fileName) {
        Intent intent;
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra("android.intent.extra.TEXT",
                getResources().getString(R.string.text_share_to_friend) + " Create By : https://play.google.com/store/apps/details?id=" +getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "Share with"));
    }

    /**
     * Returns RESULT_OK to a caller that started this screen for a result, the same code the exit
     * dialog sets.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Each share button passes filePath from the intent extra; ids not listed fall through and
        // do nothing.
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.instagram_button:
                shareToInstagram(filePath);
                break;
            case R.id.whatsapp_button:
                shareToWhatsApp(filePath);
                break;
            case R.id.facebook_button:
                shareToFacebook(filePath);
                break;
            case R.id.share_button:
                shareGeneric(filePath);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share);
        // The ad request starts before the rest of the screen is set up, and its result arrives
        // through the loader's listeners.
        loadNativeAd((LinearLayout) findViewById(R.id.native_admob_view));
        // Installs a VM policy with no detections, so file Uris passed in intents on the older
        // path are not flagged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Has to be read before initViews, because initViews builds shareUri from it.
        filePath = getIntent().getStringExtra("URI");
        initViews();
        // Posts a DelayedTask to run on the main thread one second after onCreate.
        new Handler().postDelayed(new DelayedTask(this), 1000);
        mediaPlayer = new MediaPlayer();
        discView = (ImageView) findViewById(R.id.disc_view);
        elapsedTimeView = (TextView) findViewById(R.id.elapsed_time_view);
        positionView = (TextView) findViewById(R.id.position_view);
        durationView = (TextView) findViewById(R.id.duration_view);
        playPauseButton = (ImageView) findViewById(R.id.play_pause_button);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        filePathView = (TextView) findViewById(R.id.file_path_view);
        // Shows the Uri string rather than the raw path, or "null" if building it failed.
        filePathView.setText("File Path :" + shareUri);
        try {
            // prepare is synchronous and blocks until the file is ready, so start begins playback
            // immediately and the button shows the pause icon.
            this.mediaPlayer.setDataSource(String.valueOf(filePath));
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
            playPauseButton.setImageResource(R.drawable.icon_music_pause);
        } catch (IOException e) {
            // On an IOException playback never starts and the button keeps the icon from the
            // layout.
            e.printStackTrace();
        }

        this.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        // The seek bar counts whole seconds: a duration of 185,400 ms gives a maximum of 185.
        this.seekBar.setMax(this.mediaPlayer.getDuration() / 1000);
        final Handler handler = new Handler();
        // Called on the main thread, so runOnUiThread runs the SeekBarUpdater right away, handing
        // it the handler created just above.
        runOnUiThread(new SeekBarUpdater(this, handler));
        this.seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        this.playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        // Formats the same duration for the label; 185,400 ms becomes "0:3:5".
        this.durationView.setText(formatDuration(this.mediaPlayer.getDuration()));
    }

    /**
     * Only a playing player is stopped; the icon is reset to play first. The player is then
     * released, and SeekBarUpdater stops with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mediaPlayer.isPlaying()) {
            playPauseButton.setImageResource(R.drawable.ic_music_play);
            this.mediaPlayer.stop();
        }
        // Release runs whether or not the player was playing, and the player must not be used
        // after this.
        this.mediaPlayer.release();
    }
}
