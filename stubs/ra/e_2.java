// Stand-in for an outside SDK (not rebuilt): the callback that f_2.a(callback) reports to.
package ra;

public interface e_2 {
    void a(int status);
}
