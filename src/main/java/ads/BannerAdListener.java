/*
 * Receives the result of the fallback banner that BannerAdLoader starts after its first banner
 * fails. On success it shows the secondary container holding that ad; on failure it fills the
 * primary container with a house banner chosen by the ADVERTISEMENT_OTHER preference (a random
 * numbered image for "qureka", an icon-and-text app promotion for "apps"), or otherwise shows the
 * placeholder layout. Each callback leaves exactly one of the three views visible.
 */
package ads;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Random;

/**
 * Callbacks run on the fallback AdView; the three layouts are owned by the caller of
 * BannerAdLoader.loadBanner and only their visibility and children change here.
 */
public class BannerAdListener extends AdListener {

    public final Activity activity;
    public final FrameLayout secondaryContainer;
    public final FrameLayout primaryContainer;
    public final LinearLayout placeholderLayout;

    public BannerAdListener(BannerAdLoader loader, FrameLayout primaryContainer,
                            FrameLayout secondaryContainer,
                            LinearLayout placeholderLayout,
                            Activity activity) {
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
        this.placeholderLayout = placeholderLayout;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // The primary container is shown first so a house banner can be placed into it; the else
        // branch below hides it again.
        secondaryContainer.setVisibility(View.GONE);
        primaryContainer.setVisibility(View.VISIBLE);
        placeholderLayout.setVisibility(View.GONE);

        // Counter for the banner numbers, starting at 1 so the images are numbered from 1.
        int index = 1;
        if (PrefsHelper.getStringPref(activity, "USER_PREFS", MODE_PRIVATE,
                        "ADVERTISEMENT_OTHER", "")
                .equalsIgnoreCase("qureka")) {
            QuBannerClickListener quBanner = new QuBannerClickListener();
            quBanner.activity = activity;
            LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ads_qu_native_banner, null);
            AppCompatImageView bannerView = (AppCompatImageView) layout.findViewById(R.id.qu_banner);
            // Banner numbers 1..QU_BANNER_SIZE, one of them is shown at random
            ArrayList bannerNumbers = new ArrayList<>();
            // Collects 1..N where N is QU_BANNER_SIZE; for "3" the list becomes [1, 2, 3] and the
            // loop stops when index reaches 4. A missing or non-numeric value makes parseInt throw
            // NumberFormatException.
            while (true) {
                SharedPreferences preferences = quBanner.activity.getSharedPreferences("USER_PREFS", MODE_PRIVATE);
                preferences.edit();
                if (index > Integer.parseInt(preferences.getString("QU_BANNER_SIZE", ""))) {
                    break;
                }
                index = ListUtils.addAndSum(index, bannerNumbers, index, 1);
            }
            // With N of 0 the list is empty and nextInt(0) throws IllegalArgumentException, so
            // QU_BANNER_SIZE must be at least 1.
            int bannerNumber = (Integer) RandomPicker.pickRandom(bannerNumbers, new Random());
            // Any earlier Glide load into this view is cleared before the new image is requested.
            GlideLoader.clearImage(quBanner.activity, bannerView);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(quBanner.activity.getApplicationContext());
            // The image URL is QU_BANNER_LINK followed by the chosen number and ".webp", for
            // example the base link plus "2.webp".
            GlideRequestBuilder.buildGlideRequest(new StringBuilder(),
                            PrefsHelper.getStringPref(quBanner.activity, "USER_PREFS", MODE_PRIVATE, "QU_BANNER_LINK", ""),
                            bannerNumber, ".webp", requestManager)
                    .into(bannerView);
            bannerView.setOnClickListener(quBanner);
            // Removing old children keeps only one house banner in the container when the callback
            // runs more than once.
            primaryContainer.removeAllViews();
            primaryContainer.addView(layout);
        } else if (PrefsHelper.getStringPref(activity, "USER_PREFS", MODE_PRIVATE,
                        "ADVERTISEMENT_OTHER", "")
                .equalsIgnoreCase("apps")) {
            // The same listener instance handles the icon, body and button, all opening APPS_LINK.
            AppsIconClickListener appsBanner = new AppsIconClickListener();
            appsBanner.activity = activity;
            LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.ads_apps_banner, null);
            AppCompatImageView iconView = (AppCompatImageView) layout.findViewById(R.id.apps_app_icon);
            TextView bodyView = (AppCompatTextView) layout.findViewById(R.id.apps_body);
            Button actionButton = (AppCompatButton) layout.findViewById(R.id.apps_call_to_action);
            GlideLoader.clearImage(appsBanner.activity, iconView);
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(appsBanner.activity.getApplicationContext())
                    .load(PrefsHelper.getStringPref(appsBanner.activity, "USER_PREFS", MODE_PRIVATE, "APPS_ICON", ""))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).skipMemoryCache(true)).into(iconView);
            // An absent APPS_BODY leaves the body text empty.
            bodyView.setText(PrefsHelper.getStringPref(appsBanner.activity, "USER_PREFS", MODE_PRIVATE, "APPS_BODY", ""));
            iconView.setOnClickListener(appsBanner);
            bodyView.setOnClickListener(appsBanner);
            actionButton.setOnClickListener(appsBanner);
            primaryContainer.removeAllViews();
            primaryContainer.addView(layout);
        } else {
            // Neither house banner is configured, so the placeholder replaces the ad area.
            primaryContainer.setVisibility(View.GONE);
            placeholderLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loaded fallback AdView lives in the secondary container, so that container becomes the
     * only visible one.
     */
    @Override
    public void onAdLoaded() {
        primaryContainer.setVisibility(View.GONE);
        secondaryContainer.setVisibility(View.VISIBLE);
        placeholderLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
    }
    @Override
    public void onAdOpened() {
    }
    @Override
    public void onAdClicked() {
    }
}
