// Stand-in for Google Mobile Ads' loaded native ad: the texts it was filled with (headline, body,
// call to action, advertiser), no icon (c) and media without video.
package g3;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.MediaContent;

public final class wy extends NativeAd {
    public final String[] a;
    public Icon c;
    public final MediaContent d = new MediaContent();

    public wy(String[] texts) {
        this.a = texts;
    }

    private String text(int index) {
        return index < a.length ? a[index] : null;
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getAdvertiser() {
        return text(3);
    }

    @Override
    public String getBody() {
        return text(1);
    }

    @Override
    public String getCallToAction() {
        return text(2);
    }

    @Override
    public String getHeadline() {
        return text(0);
    }

    @Override
    public MediaContent getMediaContent() {
        return d;
    }

    /** A native ad's icon image. */
    public static final class Icon {
        public Drawable b;
    }
}
