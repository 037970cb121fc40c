// Stand-in for Google Mobile Ads' video options parcel.
package g3;

import b2.VideoOptions;

public final class go {
    public final VideoOptions a;

    public go(VideoOptions options) {
        this.a = options;
    }
}
