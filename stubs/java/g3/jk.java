// Stand-in for Google Mobile Ads' wrapper of an app's AdListener.
package g3;

import com.google.android.gms.ads.AdListener;

public final class jk {
    public final AdListener a;

    public jk(AdListener listener) {
        this.a = listener;
    }
}
