// Replacement for the audio recorder library's builder, under the name the app's code uses: it keeps
// the settings and a() opens AudioRecorderActivity for a result with the given request code.
package cafe.adriel.androidaudiorecorder;

import android.app.Activity;
import android.content.Intent;

public class a_2 {
    static final String EXTRA_FILE_PATH = "filePath";
    static final String EXTRA_COLOR = "color";
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_CHANNEL = "channel";
    static final String EXTRA_SAMPLE_RATE = "sampleRate";
    static final String EXTRA_AUTO_START = "autoStart";
    static final String EXTRA_KEEP_DISPLAY_ON = "keepDisplayOn";

    private final Activity activity;
    private String filePath;
    private int color;
    private int requestCode;
    private L.e_2 source = L.e_2.MIC;
    private L.b_2 channel = L.b_2.STEREO;
    private L.c_2 sampleRate = L.c_2.HZ_48000;
    private boolean autoStart;
    private boolean keepDisplayOn;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    public a_2 a(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public a_2 a(int color) {
        this.color = color;
        return this;
    }

    public a_2 b(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public a_2 a(L.e_2 source) {
        this.source = source;
        return this;
    }

    public a_2 a(L.b_2 channel) {
        this.channel = channel;
        return this;
    }

    public a_2 a(L.c_2 sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public a_2 a(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public a_2 b(boolean keepDisplayOn) {
        this.keepDisplayOn = keepDisplayOn;
        return this;
    }

    public void a() {
        Intent intent = new Intent(activity, AudioRecorderActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_COLOR, color);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_CHANNEL, channel);
        intent.putExtra(EXTRA_SAMPLE_RATE, sampleRate);
        intent.putExtra(EXTRA_AUTO_START, autoStart);
        intent.putExtra(EXTRA_KEEP_DISPLAY_ON, keepDisplayOn);
        activity.startActivityForResult(intent, requestCode);
    }
}
