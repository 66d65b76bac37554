// Replacement for the audio recorder library's channel count setting, under the name the app's code uses.
package L;

public enum b_2 {
    STEREO(2);

    public final int value;

    b_2(int value) {
        this.value = value;
    }
}
