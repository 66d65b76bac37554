// Replacement for the audio recorder library's audio source setting, under the name the app's code uses.
package L;

import android.media.MediaRecorder;

public enum e_2 {
    MIC(MediaRecorder.AudioSource.MIC);

    public final int value;

    e_2(int value) {
        this.value = value;
    }
}
