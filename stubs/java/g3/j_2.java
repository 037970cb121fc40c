// Stand-in for Google Mobile Ads' client info store: l() keeps the application context it is set up
// with.
package g3;

import android.content.Context;

public final class j_2 {
    public static Context a;

    public static void l(Context context, boolean unused) {
        a = context.getApplicationContext();
    }
}
