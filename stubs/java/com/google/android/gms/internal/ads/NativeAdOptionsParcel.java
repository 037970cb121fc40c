// Stand-in for Google Mobile Ads' native ad options parcel (version, image and media settings,
// video options).
package com.google.android.gms.internal.ads;

public final class NativeAdOptionsParcel {
    public final int version;
    public final boolean returnUrlsForImages;
    public final int imageOrientation;
    public final boolean multipleImages;
    public final int adChoicesPlacement;
    public final VideoOptionsParcel videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;

    public NativeAdOptionsParcel(int version, boolean returnUrlsForImages, int imageOrientation,
                                 boolean multipleImages, int adChoicesPlacement,
                                 VideoOptionsParcel videoOptions, boolean customMuteThisAd,
                                 int mediaAspectRatio) {
        this.version = version;
        this.returnUrlsForImages = returnUrlsForImages;
        this.imageOrientation = imageOrientation;
        this.multipleImages = multipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
