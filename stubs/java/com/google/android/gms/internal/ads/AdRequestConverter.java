// Stand-in for Google Mobile Ads' request converter: convert(context, request) makes the request
// parcel.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdRequestConverter {
    public static final AdRequestConverter INSTANCE = new AdRequestConverter();

    public InternalAdRequest convert(Context context, InternalAdRequest request) {
        return request;
    }
}
