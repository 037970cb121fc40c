// Stand-in for Google Mobile Ads' AppOpenAd: load() answers "no fill" unless a test set a fill ad
// (b2.AdFill); show() reports the ad shown, then dismissed, to its FullScreenContentCallback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import b2.AdFill;
import b2.AdRequest;
import b2.FullScreenContentCallback;
import b2.LoadAdError;

public class AppOpenAd {
    public FullScreenContentCallback callback;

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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {}

        public void onAdFailedToLoad(LoadAdError error) {}
    }
}
