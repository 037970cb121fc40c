// Stand-in for Google Mobile Ads' native ad loader: loadAd() answers on the main thread, "no fill"
// to the registered AdListener, or, when a test set a fill ad (AdFill), the ad to the registered
// native ad listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdFill;

public final class RemoteAdLoader {
    public final AdLoaderState state;

    public RemoteAdLoader(AdLoaderState state) {
        this.state = state;
    }

    public void loadAd(InternalAdRequest request) throws RemoteException {
        AdFill.post(() -> {
            if (AdFill.filled() && state.nativeAdLoadedListener != null) {
                state.nativeAdLoadedListener.listener.onNativeAdLoaded(new LoadedNativeAd(AdFill.texts));
            } else if (state.adListener != null) {
                state.adListener.listener.onAdFailedToLoad(AdFill.noFill());
            }
        });
    }
}
