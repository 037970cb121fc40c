// Stand-in for Google Mobile Ads' internal client logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ClientLogger {
    public void debug(String message) {
        Log.d("Ads", message);
    }
}
