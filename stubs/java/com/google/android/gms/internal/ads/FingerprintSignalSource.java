// Stand-in for Google Mobile Ads' fingerprint signal source.
package com.google.android.gms.internal.ads;

public final class FingerprintSignalSource {
}
