// Replacement for the audio recorder library's audio source setting.
package cafe.adriel.androidaudiorecorder.model;

import android.media.MediaRecorder;

public enum AudioSource {
    MIC(MediaRecorder.AudioSource.MIC);

    public final int value;

    AudioSource(int value) {
        this.value = value;
    }
}
