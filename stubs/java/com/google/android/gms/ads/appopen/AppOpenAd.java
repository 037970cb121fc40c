// Stand-in for Google Mobile Ads' AppOpenAd: load() answers "no fill" unless a test set a fill ad
// (b2.AdFill); show() reports the ad shown, then dismissed, to its FullScreenContentCallback.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import b2.AdFill;
import b2.AdRequest;
import b2.LoadAdError;

/** Shown and closed as an interstitial is. */
public class AppOpenAd extends k2.InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            AppOpenAdLoadCallback loadCallback) {
        AdFill.post(() -> {
            if (AdFill.filled()) {
                loadCallback.onAdLoaded(new AppOpenAd());
            } else {
                loadCallback.onAdFailedToLoad(AdFill.noFill());
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {}

        public void onAdFailedToLoad(LoadAdError error) {}
    }
}
