/*
 * Reacts to the full-screen lifecycle of an interstitial whose reference is held in
 * AdmobInterstitialLoader's static field. If showing fails it clears that field and asks the
 * loader for a backup interstitial. On dismissal it clears the field, resets two AppConfig flags,
 * stores the current time in seconds as ADVERTISEMENT_OPEN_TIME, zeroes ADVERTISEMENT_OPEN_CLICK
 * and starts loading the next interstitial.
 */
package ads;

import static android.content.Context.MODE_PRIVATE;

import androidx.annotation.NonNull;

import app.config.AppConfig;

import java.util.concurrent.TimeUnit;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdListener extends FullScreenContentCallback {

    public final AdmobInterstitialLoader.LoaderCallback callbackOwner;

    public InterstitialAdListener(AdmobInterstitialLoader.LoaderCallback callback) {
        this.callbackOwner = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Cleared before the backup load so the field holds no failed ad while the next one loads.
        AdmobInterstitialLoader.interstitialAd = null;
        callbackOwner.loader.loadBackupInterstitial(callbackOwner.context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdmobInterstitialLoader.interstitialAd = null;
        AppConfig.skipAppOpenAd = false;
        AppConfig.wicketAdShown = false;
        // Epoch seconds are narrowed to int because the value is stored with putInt.
        long currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        int time = (int) currentTime;
        callbackOwner.context.getSharedPreferences("USER_PREFS", MODE_PRIVATE)
                .edit().putInt("ADVERTISEMENT_OPEN_TIME", time).apply();
        callbackOwner.context.getSharedPreferences("USER_PREFS", MODE_PRIVATE)
                .edit().putInt("ADVERTISEMENT_OPEN_CLICK", 0).apply();
        // Loading happens last, after the stored state and flags are reset.
        callbackOwner.loader.loadInterstitial(callbackOwner.context);
    }
}
