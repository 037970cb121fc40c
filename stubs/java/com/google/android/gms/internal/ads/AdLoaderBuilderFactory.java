// Stand-in for Google Mobile Ads' native ad loader factory: newBuilder() starts a loader builder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdLoaderBuilderFactory {
    public final AdClientFactory clientFactory;
    public final Context context;
    public final String adUnitId;
    public final MediationAdapterCreator adapterCreator;

    public AdLoaderBuilderFactory(AdClientFactory clientFactory, Context context, String adUnitId,
                                  MediationAdapterCreator adapterCreator) {
        this.clientFactory = clientFactory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public RemoteAdLoaderBuilder newBuilder(Context context, boolean unused) {
        return new RemoteAdLoaderBuilder(adUnitId);
    }
}
