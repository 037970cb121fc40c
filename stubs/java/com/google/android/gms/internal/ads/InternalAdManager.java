// Stand-in for Google Mobile Ads' internal ad manager: its context and SDK version.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class InternalAdManager {
    public final Version version;
    public final Context context;

    public InternalAdManager(Context context, String version) {
        this.context = context;
        this.version = new Version(version);
    }

    public static final class Version {
        public final String name;

        public Version(String name) {
            this.name = name;
        }
    }
}
