// Stand-in for Google Mobile Ads' flag registry: INSTANCE.flags.get(flag) is the flag's value, its
// default.
package com.google.android.gms.internal.ads;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public <T> T get(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
