/*
 * Handles the full-screen events of an interstitial held in AdmobInterstitialLoader's static slot,
 * clearing the slot when the ad closes or cannot be shown, and on close storing the time,
 * resetting the click count and starting the next load.
 */
package ads;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.AppConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public class InterstitialCallback extends FullScreenContentCallback {

    public final AdmobInterstitialLoader loader;
    public final Context context;

    public InterstitialCallback(AdmobInterstitialLoader loader, Context context) {
        super();
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    // Records when the ad closed, resets the click counter and loads the next interstitial.
    @Override
    public void onAdDismissedFullScreenContent() {
        AdmobInterstitialLoader.interstitialAd = null;
        AppConfig.wicketAdShown = false;
        AppConfig.skipAppOpenAd = false;

        // Stored as whole seconds in an int: for example, 1,700,000,000,000 ms becomes
        // 1,700,000,000 s, which is below the int limit of 2,147,483,647.
        context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE).edit().putInt("ADVERTISEMENT_OPEN_TIME",
                (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())).apply();

        context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE).edit().putInt("ADVERTISEMENT_OPEN_CLICK", 0)
                .apply();

        // The slot stays null until this new load succeeds.
        loader.loadInterstitial(context);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // There is no reload here, unlike on a dismiss.
        AdmobInterstitialLoader.interstitialAd = null;
    }
}
