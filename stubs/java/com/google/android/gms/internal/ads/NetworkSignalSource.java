// Stand-in for Google Mobile Ads' network signal source: its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class NetworkSignalSource {
    public final Context context;

    public NetworkSignalSource(Context context) {
        this.context = context;
    }
}
