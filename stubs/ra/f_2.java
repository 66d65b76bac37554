// Stand-in for the entry point of an outside SDK that MainActivity starts (not rebuilt): a(Context)
// gives it, and a(callback) starts it and reports to the callback that it has started.
package ra;

import android.content.Context;

import sa.b_2;

public class f_2 {
    public static final int STATUS_STARTED = 0;

    private f_2() {
    }

    public static f_2 a(Context context) {
        return new f_2();
    }

    public void a(e_2 callback) throws b_2 {
        callback.a(STATUS_STARTED);
    }
}
