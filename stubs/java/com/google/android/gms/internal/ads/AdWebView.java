// Stand-in for Google Mobile Ads' ad web view: its cache key.
package com.google.android.gms.internal.ads;

public final class AdWebView {
    public final Object cacheKey;

    public AdWebView(Object key) {
        this.cacheKey = key;
    }
}
