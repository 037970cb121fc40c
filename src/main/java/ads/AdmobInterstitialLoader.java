/*
 * Loads one interstitial ad into a static slot that every instance and InterstitialCallback read
 * and clear. loadInterstitial reads the unit id from the USER_PREFS key "ADMOB_INTERSTITIAL". If
 * that load fails, it calls loadBackupInterstitial once, and the backup load ends the chain on its
 * own failure. A backup ad gets an InterstitialCallback, whose dismiss handler calls
 * loadInterstitial again, so showing and closing an ad keeps the slot refilled.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobInterstitialLoader {

    /**
     * Shared by all instances. Null means no ad is ready: it has not loaded yet, it failed, or it
     * was cleared after being shown.
     */
    public static InterstitialAd interstitialAd;

    public void loadInterstitial(Context context) {
        final AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        SharedPreferences preferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        preferences.edit();

        // The load is asynchronous: the method returns at once and the slot is set later in the
        // callback. A missing key gives an empty unit id.
        InterstitialAd.load(context,
                preferences.getString("ADMOB_INTERSTITIAL",
                        ""),
                adRequest,
                new LoaderCallback(this, context) {
                    @Override
                    public void onAdLoaded(@NonNull Object loadedAd) {
                        interstitialAd = (InterstitialAd) loadedAd;
                        // Inside the callback, this is the LoaderCallback, not the loader, so
                        // InterstitialAdListener receives the callback object with its loader and
                        // context fields.
                        interstitialAd.setFullScreenContentCallback(new InterstitialAdListener(this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        // There is only one retry per primary failure, because the backup path
                        // does not call back here.
                        loadBackupInterstitial(context);
                    }
                }
        );
    }

    public void loadBackupInterstitial(Context context) {

        final AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        SharedPreferences preferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        preferences.edit();

        InterstitialAd.load(context,
                preferences.getString("ADMOB_INTERSTITIAL",
                        ""),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull Object loadedAd) {
                        AdmobInterstitialLoader.interstitialAd = (InterstitialAd) loadedAd;
                        AdmobInterstitialLoader.interstitialAd.setFullScreenContentCallback(
                                new InterstitialCallback(AdmobInterstitialLoader.this, context));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        AdmobInterstitialLoader.interstitialAd = null;
                    }
                }

        );

    }

    /** A load callback that keeps its loader and context for the InterstitialAdListener of its ad. */
    public abstract static class LoaderCallback extends InterstitialAdLoadCallback {
        public final AdmobInterstitialLoader loader;
        public final Context context;

        public LoaderCallback(AdmobInterstitialLoader loader, Context context) {
            this.loader = loader;
            this.context = context;
        }
    }
    }
