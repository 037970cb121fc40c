// Stand-in for Google Mobile Ads' empty signal source.
package com.google.android.gms.internal.ads;

public final class EmptySignalSource {
}
