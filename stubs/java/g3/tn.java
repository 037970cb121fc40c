// Stand-in for Google Mobile Ads' media content of a native ad, with its video controller.
package g3;

import com.google.android.gms.ads.c_2;

public final class tn {
    public final c_2 a = new c_2();

    public c_2 getVideoController() {
        return a;
    }
}
