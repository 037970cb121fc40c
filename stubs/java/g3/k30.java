// Stand-in for Google Mobile Ads' main-thread handler holder.
package g3;

import android.os.Handler;
import android.os.Looper;

public final class k30 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
