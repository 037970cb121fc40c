// Stand-in for Google Mobile Ads' AdLoader: the context, the request converter and the loader that
// a request goes through (c.k4(a.a(b, request))).
package com.google.android.gms.ads;

import android.content.Context;

import g3.qk;
import g3.vn;

public final class AdLoader {
    public final qk a;
    public final Context b;
    public final vn c;

    public AdLoader(Context context, vn loader, qk converter) {
        this.a = converter;
        this.b = context;
        this.c = loader;
    }
}
