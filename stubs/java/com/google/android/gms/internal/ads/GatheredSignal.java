// Stand-in for Google Mobile Ads' signal: the bundle or JSON object a task gathered.
package com.google.android.gms.internal.ads;

public final class GatheredSignal {
    public final Object value;

    public GatheredSignal(Object value) {
        this.value = value;
    }
}
