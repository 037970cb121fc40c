// Stand-in for Google Mobile Ads' main-thread handler.
package g3;

import android.os.Handler;
import android.os.Looper;

public final class n81 extends Handler {
    public n81(Looper looper) {
        super(looper);
    }
}
