/*
 * Loads an adaptive AdMob banner into a secondary container and, if that load fails, replaces it
 * with a second banner whose unit id comes from ADX_BANNER. The ad size is derived from the
 * container width and screen height, then recomputed for the fallback. The first banner's result
 * is handled by an inline listener; the fallback's by BannerAdListener, which can also fill the
 * primary container with a house banner or show a placeholder.
 */
package ads;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdLoader {

    /**
     * Banner using the ADMOB_BANNER unit id, replaced on each loadBanner call.
     */
    public com.google.android.gms.ads.AdView bannerAd;
    /**
     * Fallback banner created only after the first one fails to load.
     */
    public com.google.android.gms.ads.AdView secondaryBannerAd;

    /**
     * Returns a banner size in dp whose width matches the container and whose height follows the
     * standard banner aspect ratios, flagged as adaptive.
     */
    public AdSize computeAdSize(Activity activity, FrameLayout container) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = container.getWidth();
        // A container not yet laid out reports width 0, so the full screen width is used instead.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to dp; for example 1080 px at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);

        // Falls back to the activity itself when no application context is available.
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            // -1 marks that screen metrics could not be read, which leads to AdSize.INVALID below.
            screenHeight = -1;
        }

        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Height scales with the width, capped at 15% of the screen height (max 90, min 50)
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int adHeight;
            // Width bands pick a height: for 360 dp the last branch gives round(360 / 320 * 50) =
            // 56; for 700 dp the first gives round(700 / 728 * 90) = 87.
            if (adWidth > 655) {
                adHeight = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // With a 640 dp tall screen the cap is min(90, 96) = 90, so 56 stays 56; any result
            // below 50 is raised to 50.
            adSize = new AdSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
        }
        // Set on the INVALID size as well as on computed ones.
        adSize.adaptive = true;
        return adSize;
    }

    /**
     * The caller supplies three views whose visibility is switched by the ad results: the
     * secondary container for a real ad, the primary container for house banners and the
     * placeholder when nothing is shown.
     */
    public void loadBanner(Activity activity, FrameLayout primaryContainer,
                           FrameLayout secondaryContainer, LinearLayout placeholderLayout) {

        bannerAd = new com.google.android.gms.ads.AdView(activity);

        SharedPreferences preferences = activity.getSharedPreferences("USER_PREFS", MODE_PRIVATE);
        preferences.edit();

        // An absent ADMOB_BANNER key gives an empty unit id.
        bannerAd.setAdUnitId(preferences.getString("ADMOB_BANNER", ""));

        // Clearing first keeps exactly one AdView in the container across repeated calls.
        secondaryContainer.removeAllViews();
        secondaryContainer.addView(bannerAd);

        // The size is computed after the view is attached, using the container's current width or
        // the screen width if that is still 0.
        bannerAd.setAdSize(computeAdSize(activity, secondaryContainer));

        AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder();

        AdRequest bannerRequest = new AdRequest(bannerRequestBuilder);

        bannerAd.loadAd(bannerRequest);

        // Handles only the first banner; its failure path builds the fallback below.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // The secondary container stays hidden until the fallback load succeeds, at which
                // point BannerAdListener.onAdLoaded() shows it.
                secondaryContainer.setVisibility(View.GONE);
                // While the fallback loads, the primary container is shown and the placeholder
                // hidden.
                primaryContainer.setVisibility(View.VISIBLE);
                placeholderLayout.setVisibility(View.GONE);

                // Fall back to the secondary banner unit
                secondaryBannerAd = new com.google.android.gms.ads.AdView(activity);

                // The fallback uses a different unit id, read from ADX_BANNER.
                secondaryBannerAd.setAdUnitId(PrefsHelper.getStringPref(activity, "USER_PREFS", MODE_PRIVATE, "ADX_BANNER", ""));

                // Removes the failed first banner so only the fallback occupies the container.
                secondaryContainer.removeAllViews();
                secondaryContainer.addView(secondaryBannerAd);

                secondaryBannerAd.setAdSize(computeAdSize(activity, secondaryContainer));

                AdRequest.Builder secondaryRequestBuilder = new AdRequest.Builder();

                AdRequest secondaryRequest = new AdRequest(secondaryRequestBuilder);

                secondaryBannerAd.loadAd(secondaryRequest);

                // The fallback's results go to BannerAdListener, which adds the house-banner and
                // placeholder paths; this inline listener has no further fallback after it.
                secondaryBannerAd.setAdListener(new BannerAdListener(BannerAdLoader.this, primaryContainer,
                        secondaryContainer, placeholderLayout, activity));
            }

            @Override
            public void onAdLoaded() {
                // A loaded first banner becomes the only visible view.
                primaryContainer.setVisibility(View.GONE);
                secondaryContainer.setVisibility(View.VISIBLE);
                placeholderLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }
}
