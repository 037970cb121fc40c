// Stand-in for Google Mobile Ads' VideoOptions and its Builder (a: start muted).
package com.google.android.gms.ads;

public final class VideoOptions {
    public final boolean a;

    public VideoOptions(Builder builder) {
        this.a = builder.a;
    }

    public static final class Builder {
        public boolean a;
    }
}
