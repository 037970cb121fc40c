// Stand-in for Google Mobile Ads' internal client logger.
package l1;

import android.util.Log;

public final class g_2 {
    public void a(String message) {
        Log.d("Ads", message);
    }
}
