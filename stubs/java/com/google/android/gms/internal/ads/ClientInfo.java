// Stand-in for Google Mobile Ads' client info: its context, SDK version and flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ClientInfo {
    public final Context context;
    public final String sdkVersion;
    public final boolean flag;

    public ClientInfo(Context context, String version, boolean flag) {
        this.context = context;
        this.sdkVersion = version;
        this.flag = flag;
    }
}
