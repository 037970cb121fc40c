// Stand-in for Google Mobile Ads' NativeAd: a() destroys it; b() advertiser, c() body, d() call to
// action, e() headline, f() media content.
package com.google.android.gms.ads.nativead;

import g3.tn;

public abstract class NativeAd {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract tn f();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
