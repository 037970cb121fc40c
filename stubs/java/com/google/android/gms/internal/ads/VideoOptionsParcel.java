// Stand-in for Google Mobile Ads' video options parcel.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoOptions;

public final class VideoOptionsParcel {
    public final VideoOptions videoOptions;

    public VideoOptionsParcel(VideoOptions options) {
        this.videoOptions = options;
    }
}
