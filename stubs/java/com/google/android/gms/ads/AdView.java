// Stand-in for Google Mobile Ads' banner AdView: loadAd() answers "no fill" to its AdListener
// unless a test set a fill ad (AdFill).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;


public class AdView extends FrameLayout {
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The answer goes to the listener set when it arrives. */
    public void loadAd(AdRequest request) {
        AdFill.post(() -> {
            if (adListener == null) {
                return;
            }
            if (AdFill.filled()) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdFill.noFill());
            }
        });
    }

    public void resume() {}

    public void pause() {}

    public void destroy() {}
}
