package com.belnebex.live.score.cricketliveline.livecricketscore.appLevel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.config.AppConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * The application. Its app-open ad flow loads the ADMOB_APP_OPEN unit, falls back to ADX_APP_OPEN,
 * and shows the ad unless another full-screen ad has the screen (AppConfig.skipAppOpenAd).
 */
public class CricketExpert extends Application {

    /**
     * Told once the flow is over: the ad was closed or could not be shown, or neither unit filled.
     */
    public interface OnAdFlowFinishedListener {
        void onAdFlowFinished();
    }

    public void showAppOpenAd(Activity activity, OnAdFlowFinishedListener listener) {
        loadAppOpenAd(activity, "ADMOB_APP_OPEN", listener);
    }

    public void loadAppOpenAd(final Activity activity, final String unitKey, final OnAdFlowFinishedListener listener) {
        String unitId = getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE).getString(unitKey, "");
        AppOpenAd.load(this, unitId, new AdRequest(new AdRequest.Builder()), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                if (AppConfig.skipAppOpenAd) {
                    listener.onAdFlowFinished();
                    return;
                }
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.onAdFlowFinished();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        listener.onAdFlowFinished();
                    }
                });
                appOpenAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // The ADX unit is tried once after the ADMOB unit; its failure ends the flow.
                if (unitKey.equals("ADMOB_APP_OPEN")) {
                    loadAppOpenAd(activity, "ADX_APP_OPEN", listener);
                } else {
                    listener.onAdFlowFinished();
                }
            }
        });
    }
}
