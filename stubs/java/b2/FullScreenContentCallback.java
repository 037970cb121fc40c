// Stand-in for Google Mobile Ads' FullScreenContentCallback: events of a shown interstitial.
package b2;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdShowedFullScreenContent() {}
}
