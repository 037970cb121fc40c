// Stand-in for Google Mobile Ads' flags, each with its default value. SKIP_NETWORK_TYPE_ON_R: do
// not ask the telephony manager for the network type on Android 11 and later.
package com.google.android.gms.internal.ads;

public final class Flag<T> {
    public static final Flag<Boolean> SKIP_NETWORK_TYPE_ON_R = new Flag<>(true);

    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
