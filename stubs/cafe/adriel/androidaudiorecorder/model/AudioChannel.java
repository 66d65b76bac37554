// Replacement for the audio recorder library's channel count setting.
package cafe.adriel.androidaudiorecorder.model;

public enum AudioChannel {
    STEREO(2);

    public final int value;

    AudioChannel(int value) {
        this.value = value;
    }
}
