/*
 * Lets the user pick the first track for a mix, either from a fixed list of bundled tones or from
 * a file chosen in another activity, and shows a banner ad. A tap on a row is handled by
 * RingtoneClickListener, which uses copyRawResource and clearDirectory to put the tone on external
 * storage. A picked file comes back through onActivityResult. Both paths publish their result
 * through the static MainActivity.firstTrackPath and MainActivity.firstLabel fields, and the list
 * marks the row whose position equals MixSettings.firstSelectedIndex.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MusicFilesActivity extends AppCompatActivity {
    /**
     * Display names, read by position alongside toneResIds. Index 0 is "None", so both arrays must
     * keep the same length and order.
     */
    public static String[] toneNames = {"None", "Alone", "Beats Mix", "Middle DJ Snake", "Naagin", "Tiesto"};
    Uri ringtoneUri;
    private LinearLayout adView;
    private NativeAdLayout adContainer;
    NativeBannerAd nativeBannerAd;

    RecyclerView recyclerView;
    FloatingActionButton fab;
    /**
     * Raw resource ids for the rows. The 0 in slot 0 pairs with "None" and makes copyRawResource
     * write nothing. The list size comes from this array.
     */
    int[] toneResIds = new int[]{0, R.raw.alone, R.raw.beatsmix, R.raw.middledjsnake, R.raw.naagin, R.raw.tiesto};
    TextView titleView;
    RelativeLayout chooserLayout;
    ToneListAdapter adapter;

    /**
     * Copies a raw resource to the given path in 1024-byte chunks. A resId of 0 returns at once
     * without creating any file. A failed open, read or write throws IOException.
     */
    void copyRawResource(int resId, String path) throws IOException {
        byte[] buffer = new byte[1024];
        if (resId != 0) {
            InputStream input = getResources().openRawResource(resId);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(path);
                while (true) {
                    int read = input.read(buffer);
                    // read returns -1 at the end of the stream, and a zero-byte read also ends the
                    // copy here.
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } finally {
                // Both streams are closed even when the copy fails, and the failure reaches the
                // caller. The output stream is closed only if it was actually opened.
                input.close();
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        }
    }

    /**
     * Fills the ad container with a freshly inflated banner layout for the given ad. The old
     * registration and views are removed first, so repeated loads do not stack layouts. The layout
     * is inflated with attachToRoot false and then added by hand.
     */
    void populateAdView(NativeBannerAd bannerAd) {
        bannerAd.unregisterView();
        adContainer.removeAllViews();
        adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.banner_ad_unit, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout relativeLayout = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, bannerAd, adContainer);
        relativeLayout.removeAllViews();
        relativeLayout.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(bannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        sponsoredLabel.setText(bannerAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are registered as clickable; the icon view
        // is passed separately.
        List<View> list = new ArrayList<>();
        list.add(nativeAdTitle);
        list.add(nativeAdCallToAction);

        bannerAd.registerViewForInteraction(adView, nativeAdIconView, list);
    }

    /**
     * Deletes the entries directly inside a directory, one level deep. File.delete removes only
     * files and empty folders, so a non-empty subfolder stays. A path that is not a directory is
     * left untouched.
     */
    void clearDirectory(File file) {
        if (file.isDirectory()) {
            for (String name : file.list()) {
                new File(file, name).delete();
            }
        }
    }

    private void loadNativeAd() {

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.mymyfacebookbanner));
        nativeBannerAd.setAdListener(new MusicFilesAdListener(this));

        nativeBannerAd.loadAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 with RESULT_OK is handled here; every result still reaches super at
        // the end.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ringtoneUri = intent.getData();
            RingtoneManager.getRingtone(this, ringtoneUri).getTitle(this);
            try {
                MainActivity.firstTrackPath = FilePathResolver.getFilePath(getApplicationContext(), intent.getData());
                Log.d("aaaaaaaaaaa", "" + MainActivity.firstTrackPath);
                // The label is the text after the last '/', so "/storage/emulated/0/Music/a.mp3"
                // gives "a.mp3". If the resolver returned null, this line throws and the catch
                // logs it. The activity then stays open with firstTrackPath left null.
                MainActivity.firstLabel = MainActivity.firstTrackPath.substring(MainActivity.firstTrackPath.lastIndexOf("/") + 1);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings_ringtone);
        // adContainer is looked up before loadNativeAd, so populateAdView, which runs from the ad
        // callback, finds it set.
        adContainer = (NativeAdLayout) findViewById(R.id.banner_container);

        loadNativeAd();
        recyclerView = (RecyclerView) findViewById(R.id.tones_recycler_view);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        titleView = (TextView) findViewById(R.id.permission_notice_title);
        chooserLayout = (RelativeLayout) findViewById(R.id.choose_ringtone_layout);
        // Both constructor arguments are ignored; as an inner class, the adapter reaches this
        // activity through MusicFilesActivity.this.
        adapter = new ToneListAdapter(this, null);
        fab.setOnClickListener(new CloseActivityListener(this));

        chooserLayout.setOnClickListener(new ChooserClickListener(this));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Binds one row for each entry of toneResIds, showing the matching name and a selected or
     * unselected icon. Each row gets a click listener that carries its position.
     */
    class ToneListAdapter extends RecyclerView.Adapter<ToneListAdapter.ToneViewHolder> {
        final MusicFilesActivity activity = MusicFilesActivity.this;

        public ToneListAdapter(MusicFilesActivity musicFilesActivity, Object obj) {

        }

        @Override
        public ToneViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ToneViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tone_list_item, null));
        }

        class ToneViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout itemLayout;
            RelativeLayout optionContainer;
            TextView nameView;
            RelativeLayout selectedContainer;
            ImageView selectedIcon;
            ImageView unselectedIcon;

            ToneViewHolder(View view) {
                super(view);
                itemLayout = view.findViewById(R.id.tone_item_layout);
                selectedContainer = view.findViewById(R.id.selected_tone_container);
                nameView = view.findViewById(R.id.tone_name);
                optionContainer = view.findViewById(R.id.btn_option_container);
                selectedIcon = view.findViewById(R.id.img_tone_selected);
                unselectedIcon = view.findViewById(R.id.img_tone_unselected);
            }
        }

        @Override
        public int getItemCount() {
            return toneResIds.length;
        }

        @Override
        public void onBindViewHolder(ToneViewHolder toneViewHolder, @SuppressLint("RecyclerView") int position) {
            toneViewHolder.nameView.setText(toneNames[position]);
            // The row whose position equals MixSettings.firstSelectedIndex shows the selected icon
            // and every other row the unselected one, so a notifyDataSetChanged after the index
            // changes moves the mark.
            if (MixSettings.firstSelectedIndex == position) {
                toneViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                toneViewHolder.unselectedIcon.setVisibility(View.GONE);
            } else {
                toneViewHolder.selectedIcon.setVisibility(View.GONE);
                toneViewHolder.unselectedIcon.setVisibility(View.VISIBLE);
            }

            // A new listener is made on each bind, so it carries the position this holder was last
            // bound to.
            toneViewHolder.itemLayout.setOnClickListener(new RingtoneClickListener(this, position));
        }
    }
}
