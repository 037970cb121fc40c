// Stand-in for Google Mobile Ads' internal registry (B): the shared utilities (c), the ad settings
// provider (g) and a per-key value cache (i) that the SDK's background tasks read.
package h2;

import com.google.android.gms.ads.internal.util.f_2;
import com.google.android.gms.ads.internal.util.g_2;

import java.util.HashMap;
import java.util.Map;

public final class o_2 {
    public static final o_2 B = new o_2();

    public final g_2 c = new g_2();
    public final Settings g = new Settings();
    public final Cache i = new Cache();

    /** Gives the stored ad settings. */
    public static final class Settings {
        public f_2 a = new f_2();

        public Object f() {
            return a;
        }
    }

    /** Values kept per key; c(key) is null for a key never stored. */
    public static final class Cache {
        public final Map<Object, Object> a = new HashMap<>();

        public Object c(Object key) {
            return a.get(key);
        }
    }
}
