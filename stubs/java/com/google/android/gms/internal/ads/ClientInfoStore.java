// Stand-in for Google Mobile Ads' client info store: initialize() keeps the application context it
// is set up with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ClientInfoStore {
    public static Context applicationContext;

    public static void initialize(Context context, boolean unused) {
        applicationContext = context.getApplicationContext();
    }
}
