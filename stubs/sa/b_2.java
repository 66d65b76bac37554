// Stand-in for an outside SDK (not rebuilt): the failure that ra.f_2.a(callback) may throw.
package sa;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
