// Stand-in for Google Mobile Ads' internal registry (INSTANCE): the shared utilities, the ad
// settings provider and a per-key value cache that the SDK's background tasks read.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class InternalRegistry {
    public static final InternalRegistry INSTANCE = new InternalRegistry();

    public final AdUtils utils = new AdUtils();
    public final SettingsProvider settingsProvider = new SettingsProvider();
    public final Cache cache = new Cache();

    /** Gives the stored ad settings. */
    public static final class SettingsProvider {
        public StoredAdSettings settings = new StoredAdSettings();

        public Object get() {
            return settings;
        }
    }

    /** Values kept per key; get(key) is null for a key never stored. */
    public static final class Cache {
        public final Map<Object, Object> values = new HashMap<>();

        public Object get(Object key) {
            return values.get(key);
        }
    }
}
