// Stand-in for Google Mobile Ads' video options parcel.
package g3;

import com.google.android.gms.ads.VideoOptions;

public final class go {
    public final VideoOptions a;

    public go(VideoOptions options) {
        this.a = options;
    }
}
