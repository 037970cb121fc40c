// Stand-in for Google Mobile Ads' internal utilities: the main-thread handler (i), a URI's query
// parameters (o) and the permission check (d).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import java.util.HashMap;

import g3.n81;

public final class g_2 {
    public static final n81 i = new n81(Looper.getMainLooper());

    public static HashMap<String, String> o(Uri uri) {
        HashMap<String, String> parameters = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }

    public static boolean d(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
