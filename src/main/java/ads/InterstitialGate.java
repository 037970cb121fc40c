package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import app.config.AppConfig;

/**
 * The click / timer gate of QualityActivity.showAdAndOpen: open always runs, and the interstitial
 * shows over it once the click count or the time since the last ad reaches its limit.
 */
public final class InterstitialGate {

    private InterstitialGate() {
    }

    public static void open(Activity activity, Runnable open) {
        SharedPreferences pref = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        boolean timer = pref.getString("ADVERTISEMENT_TYPE", "").equalsIgnoreCase("timer");
        boolean due = timer
                ? (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - pref.getInt("ADVERTISEMENT_OPEN_TIME", 0) >= Integer.parseInt(pref.getString("ADVERTISEMENT_TIME", ""))
                : pref.getInt("ADVERTISEMENT_OPEN_CLICK", 0) >= Integer.parseInt(pref.getString("ADVERTISEMENT_CLICK", ""));
        if (due && AdmobInterstitialLoader.interstitialAd != null) {
            AppConfig.skipAppOpenAd = true;
            open.run();
            AdmobInterstitialLoader.interstitialAd.show(activity);
        } else {
            if (due) {
                new AdmobInterstitialLoader().loadInterstitial(activity.getApplicationContext());
            }
            open.run();
        }
        // Click mode counts every call; timer mode leaves the count alone.
        if (!timer) {
            pref.edit().putInt("ADVERTISEMENT_OPEN_CLICK", pref.getInt("ADVERTISEMENT_OPEN_CLICK", 0) + 1).apply();
        }
    }
}
