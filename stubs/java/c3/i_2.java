// Stand-in for Google Play services' PlatformVersion: b() is true from Android 11 (API 30) on.
package c3;

import android.os.Build;

public final class i_2 {
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
