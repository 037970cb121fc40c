// Stand-in for Google Mobile Ads' InterstitialAd: load() answers "no fill" unless a test set a fill
// ad (b2.AdFill); show() reports the ad shown, then dismissed, to its FullScreenContentCallback.
package k2;

import android.app.Activity;
import android.content.Context;

import b2.AdFill;
import b2.AdRequest;
import b2.FullScreenContentCallback;

public class InterstitialAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        AdFill.post(() -> {
            if (AdFill.filled()) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(AdFill.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The ad is shown at once and closed on the next main-thread turn. */
    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown == null) {
            return;
        }
        shown.onAdShowedFullScreenContent();
        AdFill.post(shown::onAdDismissedFullScreenContent);
    }
}
