// Stand-in for Google Mobile Ads' AdListener: the outcome of a banner or native ad request.
package b2;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
