// Stand-in for Google Mobile Ads' internal logging helper: a shared logger and debug lines.
package com.google.android.gms.internal.ads;

public final class ClientLog {
    public static final ClientLogger logger = new ClientLogger();

    public static void debug(String message) {
        logger.debug(message);
    }
}
