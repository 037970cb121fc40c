// Stand-in for Google Mobile Ads' internal request builder: its test device ids.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public final class InternalAdRequestBuilder {
    public final HashSet<String> testDeviceIds = new HashSet<>();
}
