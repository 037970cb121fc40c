// Stand-in for Google Mobile Ads' ad client factory.
package com.google.android.gms.internal.ads;

public final class AdClientFactory {
}
