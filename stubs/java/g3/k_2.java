// Stand-in for Google Mobile Ads' client info: its context, SDK version and flag.
package g3;

import android.content.Context;

public final class k_2 {
    public static final int D = 1;

    public final Context a;
    public final String b;
    public final boolean c;

    public k_2(Context context, String version, boolean flag) {
        this.a = context;
        this.b = version;
        this.c = flag;
    }
}
