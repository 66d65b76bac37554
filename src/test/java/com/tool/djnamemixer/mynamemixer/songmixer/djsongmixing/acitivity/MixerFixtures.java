/*
 * Shared helpers for the mixer tests. They reset the static selections and FileProvider's cache,
 * tell Robolectric's media shadows how long a path plays, locate files in the app's folder on
 * external storage, and lay out a RecyclerView so that a row can be clicked. Each test calls
 * startFresh before building activities, because the selections live in static fields.
 */
package com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.acitivity;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.djnamemixer.mynamemixer.songmixer.djsongmixing.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** The host's part of the tests: storage, media durations and the shared selections. */
final class MixerFixtures {
    private MixerFixtures() {
    }

    /** A file under the app's folder on external storage. */
    static File appFile(String relativePath) {
        // The folder is named by the app_name string resource, so every expected path follows that
        // resource.
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/" + relativePath);
    }

    /**
     * The selections outlive the activities, as on a device; each test starts with none. FileProvider
     * keeps the storage root it first saw, and Robolectric makes a new one for each test.
     */
    static void startFresh() throws ReflectiveOperationException {
        // Reflects on FileProvider's private static sCache; if the field were absent,
        // getDeclaredField would throw NoSuchFieldException and every test's setup would fail.
        Field providerCache = FileProvider.class.getDeclaredField("sCache");
        providerCache.setAccessible(true);
        ((Map<?, ?>) providerCache.get(null)).clear();
        MainActivity.firstTrackPath = null;
        MainActivity.firstLabel = null;
        MainActivity.secondTrackPath = null;
        MainActivity.selectedFileName = null;
        MainActivity.silencePath = null;
        MainActivity.delayLabel = null;
        // Settings return to volumes 1, speed 100 and balance 0.5; the recording test relies on
        // speed starting at 100 before it checks 110.
        MixSettings.firstTrackVolume = "1";
        MixSettings.secondTrackVolume = "1";
        MixSettings.speedPercent = "100";
        MixSettings.balance = "0.5";
        MixSettings.firstSelectedIndex = 0;
        MixSettings.secondSelectedIndex = 0;
        // SavedMixesTest checks this list's exact contents, so leftovers would break it.
        FirstActivity.songNames.clear();
    }

    /** Tells Robolectric's MediaPlayer and MediaMetadataRetriever how long a file plays. */
    static void registerDuration(String path, int durationMs) {
        // Both shadows are fed because each keeps its own table; the 0 is the MediaInfo
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
    }

    /** The row view at a position of a list, after the pending layout. */
    static View row(RecyclerView list, int position) {
        // Idles so pending adapter work runs, then a fixed 480×2000 layout binds the rows; a
        // position that was not laid out gives a null holder, which throws here.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
