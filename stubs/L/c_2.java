// Replacement for the audio recorder library's sample rate setting, under the name the app's code uses.
package L;

public enum c_2 {
    HZ_48000(48000);

    public final int value;

    c_2(int value) {
        this.value = value;
    }
}
