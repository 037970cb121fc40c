// Stand-in for Google Mobile Ads' AdLoader: the context, the request converter and the loader that
// a request goes through (remoteLoader.loadAd(requestConverter.convert(context, request))).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdRequestConverter;
import com.google.android.gms.internal.ads.RemoteAdLoader;

public final class AdLoader {
    public final AdRequestConverter requestConverter;
    public final Context context;
    public final RemoteAdLoader remoteLoader;

    public AdLoader(Context context, RemoteAdLoader loader, AdRequestConverter converter) {
        this.requestConverter = converter;
        this.context = context;
        this.remoteLoader = loader;
    }
}
