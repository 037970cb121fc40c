// Stand-in for Google Mobile Ads' ad config signal source: its ad config.
package com.google.android.gms.internal.ads;

public final class AdConfigSignalSource {
    public final Object adConfig;

    public AdConfigSignalSource(Object config) {
        this.adConfig = config;
    }
}
