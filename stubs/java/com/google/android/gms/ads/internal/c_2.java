// Stand-in for Google Mobile Ads' internal ad manager: its context (f) and SDK version (c.c).
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class c_2 {
    public final Version c;
    public final Context f;

    public c_2(Context context, String version) {
        this.f = context;
        this.c = new Version(version);
    }

    public static final class Version {
        public final String c;

        public Version(String c) {
            this.c = c;
        }
    }
}
