// Stand-in for Google Mobile Ads' native ad options parcel (version, image and media settings,
// video options).
package g3;

public final class oq {
    public final int a;
    public final boolean b;
    public final int c;
    public final boolean d;
    public final int e;
    public final go f;
    public final boolean g;
    public final int h;

    public oq(int version, boolean returnUrlsForImages, int imageOrientation, boolean multipleImages,
              int adChoicesPlacement, go videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.a = version;
        this.b = returnUrlsForImages;
        this.c = imageOrientation;
        this.d = multipleImages;
        this.e = adChoicesPlacement;
        this.f = videoOptions;
        this.g = customMuteThisAd;
        this.h = mediaAspectRatio;
    }
}
