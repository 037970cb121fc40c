// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: gets the loaded InterstitialAd or the
// load error.
package k2;

import b2.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(Object interstitialAd) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
