// Stand-in for Google Mobile Ads' loader state: the listeners and options registered on a builder
// (none when it is made empty).
package com.google.android.gms.internal.ads;

public final class AdLoaderState {
    public String adUnitId;
    public NativeAdLoadedListenerWrapper nativeAdLoadedListener;
    public AdListenerWrapper adListener;
    public NativeAdOptionsParcel nativeAdOptions;
}
