// Replacement for the audio recorder library's sample rate setting.
package cafe.adriel.androidaudiorecorder.model;

public enum AudioSampleRate {
    HZ_48000(48000);

    public final int value;

    AudioSampleRate(int value) {
        this.value = value;
    }
}
