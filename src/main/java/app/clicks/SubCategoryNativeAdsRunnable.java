/*
 * Either fills the shared match list with ads or moves on to GuideActivity. When
 * AppConfig.categoryMatchRows has rows, native ad views are interleaved into it and a
 * SubCategoryAdapter is attached. When it is empty, GuideActivity is opened via openActivity. The
 * USER_PREFS settings then decide whether a ready AdmobInterstitialLoader interstitial is shown:
 * by elapsed seconds in timer mode, otherwise by a run counter.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.SubCategoryAdapter;
import app.config.AppConfig;
import ads.AdmobInterstitialLoader;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.GuideActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.SubCategoryActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SubCategoryNativeAdsRunnable implements Runnable {
    public final SubCategoryActivity activity;
    public final RecyclerView recyclerView;

    public SubCategoryNativeAdsRunnable(SubCategoryActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        SubCategoryActivity subCategoryActivity = this.activity;
        RecyclerView recyclerView = this.recyclerView;
        Objects.requireNonNull(subCategoryActivity);
        String typeKey = "ADVERTISEMENT_TYPE";
        String clickKey = "ADVERTISEMENT_CLICK";
        String openTimeKey = "ADVERTISEMENT_OPEN_TIME";
        // With matches loaded, ads are merged into the shared static list and the method returns,
        // so the click counter below is not advanced.
        if (!AppConfig.categoryMatchRows.isEmpty()) {
            // Insert a native ad view at every interval of the list.
            int position = 0;
            // AppConfig.subCategoryAdInterval must be at least 2, or the index never passes the growing size
            // and the loop never ends.
            while (position <= AppConfig.categoryMatchRows.size()) {
                NativeAdView smallAdView = (NativeAdView) subCategoryActivity.getLayoutInflater().inflate(R.layout.ads_am_native_media_banner, null);
                // Inserts into the static list itself, so the ad views stay there for later
                // readers.
                AppConfig.categoryMatchRows.add(position, smallAdView);
                // With 4 rows and interval 2, ads go to 0, 2, 4, 6 and 8, giving nine entries that
                // start and end with an ad.
                position += AppConfig.subCategoryAdInterval;
            }
            subCategoryActivity.updateAds(0);
            subCategoryActivity.loadingView.setVisibility(View.GONE);
            recyclerView.setAdapter(new SubCategoryAdapter(subCategoryActivity, AppConfig.categoryMatchRows));
            return;
        }
        SharedPreferences sharedPreferences = subCategoryActivity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (sharedPreferences.getString(typeKey, "").equalsIgnoreCase("timer")) {
            // Epoch seconds are cast to int so they can be subtracted from the stored int. An open
            // time of 1000 and a current time of 1090 give 90, which passes an ADVERTISEMENT_TIME
            // of "60".
            int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sharedPreferences.getInt(openTimeKey, 0);
            // A missing or non-numeric ADVERTISEMENT_TIME throws NumberFormatException.
            if (seconds >= Integer.parseInt(sharedPreferences.getString("ADVERTISEMENT_TIME", ""))) {
                if (AdmobInterstitialLoader.interstitialAd != null) {
                    AppConfig.skipAppOpenAd = true;
                    // GuideActivity is requested before the interstitial shows over this activity.
                    // skipAppOpenAd is set only when an interstitial is about to be shown.
                    subCategoryActivity.openActivity(subCategoryActivity, GuideActivity.class);
                    AdmobInterstitialLoader.interstitialAd.show(subCategoryActivity);
                    return;
                } else {
                    // No interstitial is ready, so a load starts and GuideActivity opens without
                    // waiting.
                    new AdmobInterstitialLoader().loadInterstitial(subCategoryActivity.getApplicationContext());
                }
            }
            subCategoryActivity.openActivity(subCategoryActivity, GuideActivity.class);
            // Returns before the counter update, so timer mode never advances
            // ADVERTISEMENT_OPEN_CLICK.
            return;
        }
        // ADVERTISEMENT_CLICK must parse as an integer. The counter is never reset here, so with a
        // threshold of 3 the first three runs skip the ad and every later run qualifies.
        if (sharedPreferences.getInt("ADVERTISEMENT_OPEN_CLICK", 0) >= Integer.parseInt(sharedPreferences.getString(clickKey, ""))) {
            if (AdmobInterstitialLoader.interstitialAd != null) {
                AppConfig.skipAppOpenAd = true;
                subCategoryActivity.openActivity(subCategoryActivity, GuideActivity.class);
                AdmobInterstitialLoader.interstitialAd.show(subCategoryActivity);
            } else {
                new AdmobInterstitialLoader().loadInterstitial(subCategoryActivity.getApplicationContext());
                subCategoryActivity.openActivity(subCategoryActivity, GuideActivity.class);
            }
        } else {
            subCategoryActivity.openActivity(subCategoryActivity, GuideActivity.class);
        }
        // Rereads the counter and stores it plus one via the editor from the start. apply writes
        // asynchronously.
        editor.putInt("ADVERTISEMENT_OPEN_CLICK", sharedPreferences.getInt("ADVERTISEMENT_OPEN_CLICK", 0) + 1).apply();
    }

}
