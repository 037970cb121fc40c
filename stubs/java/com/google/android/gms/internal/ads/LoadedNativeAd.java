// Stand-in for Google Mobile Ads' loaded native ad: the texts it was filled with (headline, body,
// call to action, advertiser), no icon and media without video.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public final class LoadedNativeAd extends NativeAd {
    public final String[] texts;
    public Icon icon;
    public final MediaContent mediaContent = new MediaContent();

    public LoadedNativeAd(String[] texts) {
        this.texts = texts;
    }

    private String text(int index) {
        return index < texts.length ? texts[index] : null;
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
        return mediaContent;
    }

    /** A native ad's icon image. */
    public static final class Icon {
        public Drawable drawable;
    }
}
