// Stand-in for Google Mobile Ads' internal ad request: its test device ids and extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.HashSet;

public final class InternalAdRequest {
    public final HashSet<String> testDeviceIds;
    public Bundle extras;

    public InternalAdRequest(InternalAdRequestBuilder builder) {
        this.testDeviceIds = new HashSet<>(builder.testDeviceIds);
    }
}
