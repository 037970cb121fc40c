// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: gets the loaded InterstitialAd or the
// load error.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(Object interstitialAd) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
