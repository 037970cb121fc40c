// Stand-in for Google Mobile Ads' native ad loader builder: it registers the native ad listener,
// the options and the AdListener; build() makes the loader that carries them.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class RemoteAdLoaderBuilder {
    public final AdLoaderState state = new AdLoaderState();

    public RemoteAdLoaderBuilder(String adUnitId) {
        state.adUnitId = adUnitId;
    }

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        state.nativeAdLoadedListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        state.nativeAdOptions = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        state.adListener = listener;
    }

    public RemoteAdLoader build() throws RemoteException {
        return new RemoteAdLoader(state);
    }
}
