// Stand-in for Google Mobile Ads' wrapper of an app's OnNativeAdLoadedListener.
package g3;

import com.google.android.gms.ads.nativead.NativeAd;

public final class xy {
    public final NativeAd.OnNativeAdLoadedListener a;

    public xy(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
