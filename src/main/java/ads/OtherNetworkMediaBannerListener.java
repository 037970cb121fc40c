/*
 * Replaces a failed native ad with a self-built ad chosen by the ADVERTISEMENT_OTHER value in
 * USER_PREFS, compared case-insensitively. One value builds the ad from a randomly numbered image
 * and icon, plus a header and body picked at random from string arrays. The value "apps" builds it
 * from fixed preference strings. Any other value hides the ad slot and shows the fallback view.
 * Both ad branches inflate a layout and load two images with Glide, with the disk cache on and the
 * memory cache skipped. They set one click listener on all six views and swap the layout into
 * adContainer.
 */
package ads;

import android.app.Activity;
import android.content.Context;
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

public class OtherNetworkMediaBannerListener extends AdListener {
    /**
     * In NativeAdLoader this receives secondaryContainer; it is hidden as soon as a failure
     * arrives.
     */
    public final FrameLayout loadingView;
    /**
     * Receives the inflated ad layout, or is hidden when no branch matches.
     */
    public final FrameLayout adContainer;
    public final LinearLayout fallbackView;
    public final Activity activity;

    /**
     * Stores the three views and the activity for use when the failure callback runs.
     */
    public OtherNetworkMediaBannerListener(NativeMediaBannerBinder binder,
                           FrameLayout loadingView,
                           FrameLayout adContainer,
                           LinearLayout fallbackView,
                           Activity activity) {
        this.loadingView = loadingView;
        this.adContainer = adContainer;
        this.fallbackView = fallbackView;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // These visibilities are set before the branch so that either ad branch only has to fill
        // adContainer. The last branch reverses adContainer and shows fallbackView.
        loadingView.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        fallbackView.setVisibility(View.GONE);

        // When ADVERTISEMENT_OTHER is absent, the default matches neither value, so control
        // reaches the last branch.
        if (PrefsHelper.getStringPref(activity, "USER_PREFS", Context.MODE_PRIVATE, "ADVERTISEMENT_OTHER", "").equalsIgnoreCase("qureka")) {
            // The activity goes into the listener's public field. Later reads in this branch use
            // listener.activity, which is the same object.
            QuMediaBannerClickListener listener = new QuMediaBannerClickListener();
            listener.activity = activity;
            // Inflated with a null parent, so the layout is attached only by the addView call at
            // the end of this branch.
            LinearLayout layout = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.ads_qu_native_media_banner, null);
            AppCompatImageView media = (AppCompatImageView) layout.findViewById(R.id.qu_media);
            AppCompatImageView icon = (AppCompatImageView) layout.findViewById(R.id.qu_app_icon);
            TextView headline = (AppCompatTextView) layout.findViewById(R.id.qu_headline);
            TextView advertiser = (AppCompatTextView) layout.findViewById(R.id.qu_advertiser);
            TextView body = (AppCompatTextView) layout.findViewById(R.id.qu_body);
            Button callToAction = (AppCompatButton) layout.findViewById(R.id.qu_call_to_action);

            // Image numbers 1..QU_NATIVE_SIZE and 1..QU_ICON_SIZE to pick from
            ArrayList<Integer> nativeIndexes = new ArrayList<>();
            // The counter starts at 1, and the loop ends once it exceeds QU_NATIVE_SIZE parsed as
            // an int. Integer.parseInt throws NumberFormatException if the stored text is not a
            // decimal integer.
            int i = 1;
            while (true) {
                // The preference is read again on every pass, so the bound is whatever value is
                // stored at that moment.
                SharedPreferences sharedPreferences = listener.activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                if (i > Integer.parseInt(sharedPreferences.getString("QU_NATIVE_SIZE", ""))) {
                    break;
                }
                // The counter is replaced by the return value of addAndSum. The loop ends only
                // when that value grows past the parsed limit.
                i = ListUtils.addAndSum(i, nativeIndexes, i, 1);
            }
            ArrayList<Integer> iconIndexes = new ArrayList<>();
            // Same bounded loop as above, but limited by QU_ICON_SIZE and filling iconIndexes.
            int j = 1;
            while (true) {
                SharedPreferences sharedPreferences = listener.activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                if (j > Integer.parseInt(sharedPreferences.getString("QU_ICON_SIZE", ""))) {
                    break;
                }
                j = ListUtils.addAndSum(j, iconIndexes, j, 1);
            }
            // The picked element is cast to Integer and unboxed, so an element of any other type
            // throws ClassCastException.
            int nativeIndex = (Integer) RandomPicker.pickRandom(nativeIndexes, new Random());
            int iconIndex = (Integer) RandomPicker.pickRandom(iconIndexes, new Random());
            String[] headers = listener.activity.getResources().getStringArray(R.array.header);
            // nextInt(length) gives an index from 0 to length-1; with 5 headers it is 0 to 4. An
            // empty array makes nextInt throw IllegalArgumentException.
            String headerText = headers[new Random().nextInt(headers.length)];
            String[] bodies = listener.activity.getResources().getStringArray(R.array.body);
            String bodyText = bodies[new Random().nextInt(bodies.length)];
            // Both image views are cleared before new loads are started into them.
            GlideLoader.clearImage(listener.activity, icon);
            GlideLoader.clearImage(listener.activity, media);
            com.bumptech.glide.RequestManager iconRequestManager = com.bumptech.glide.Glide.with(listener.activity.getApplicationContext());
            // The request is built from the QU_ICON_LINK preference, the chosen icon number and
            // the ".webp" suffix.
            com.bumptech.glide.RequestBuilder iconRequest = GlideRequestBuilder.buildGlideRequest(new StringBuilder(),
                    PrefsHelper.getStringPref(listener.activity, "USER_PREFS", Context.MODE_PRIVATE, "QU_ICON_LINK", ""),
                    iconIndex, ".webp", iconRequestManager);
            com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.ALL;
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) iconRequest.diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).into(icon);
            com.bumptech.glide.RequestManager mediaRequestManager = com.bumptech.glide.Glide.with(listener.activity.getApplicationContext());
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) GlideRequestBuilder.buildGlideRequest(new StringBuilder(),
                    PrefsHelper.getStringPref(listener.activity, "USER_PREFS", Context.MODE_PRIVATE, "QU_NATIVE_LINK", ""),
                    nativeIndex, ".webp", mediaRequestManager).diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).into(media);
            // The header and body are the randomly picked array entries; the advertiser label is a
            // fixed literal.
            headline.setText(headerText);
            advertiser.setText("Qureka");
            body.setText(bodyText);
            // All six views share one listener, so a tap on any of them is handled the same way.
            media.setOnClickListener(listener);
            icon.setOnClickListener(listener);
            headline.setOnClickListener(listener);
            advertiser.setOnClickListener(listener);
            body.setOnClickListener(listener);
            callToAction.setOnClickListener(listener);
            // Existing children are removed first, so the container holds only this layout.
            adContainer.removeAllViews();
            adContainer.addView(layout);
        } else if (PrefsHelper.getStringPref(activity, "USER_PREFS", Context.MODE_PRIVATE, "ADVERTISEMENT_OTHER", "").equalsIgnoreCase("apps")) {
            AppsMediaBannerClickListener listener = new AppsMediaBannerClickListener();
            listener.activity = activity;
            LinearLayout layout = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.ads_apps_native_media_banner, null);
            AppCompatImageView media = (AppCompatImageView) layout.findViewById(R.id.apps_media);
            AppCompatImageView icon = (AppCompatImageView) layout.findViewById(R.id.apps_app_icon);
            TextView headline = (AppCompatTextView) layout.findViewById(R.id.apps_headline);
            TextView advertiser = (AppCompatTextView) layout.findViewById(R.id.apps_advertiser);
            TextView body = (AppCompatTextView) layout.findViewById(R.id.apps_body);
            Button callToAction = (AppCompatButton) layout.findViewById(R.id.apps_call_to_action);
            GlideLoader.clearImage(listener.activity, icon);
            GlideLoader.clearImage(listener.activity, media);
            // The banner image URL is taken whole from APPS_BANNER, with no numbered variants or
            // random choice.
            com.bumptech.glide.RequestBuilder bannerRequest = com.bumptech.glide.Glide.with(listener.activity.getApplicationContext())
                    .load(PrefsHelper.getStringPref(listener.activity, "USER_PREFS", Context.MODE_PRIVATE, "APPS_BANNER", ""));
            com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.ALL;
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) bannerRequest.diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).into(media);
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(listener.activity.getApplicationContext())
                    .load(PrefsHelper.getStringPref(listener.activity, "USER_PREFS", Context.MODE_PRIVATE, "APPS_ICON", ""))
                    .diskCacheStrategy(cacheStrategy)).skipMemoryCache(true)).into(icon);
            // The headline and body come straight from preferences, not from the string arrays.
            headline.setText(PrefsHelper.getStringPref(listener.activity, "USER_PREFS", Context.MODE_PRIVATE, "APPS_HEADLINE", ""));
            advertiser.setText("Play Store");
            body.setText(PrefsHelper.getStringPref(listener.activity, "USER_PREFS", Context.MODE_PRIVATE, "APPS_BODY", ""));
            media.setOnClickListener(listener);
            icon.setOnClickListener(listener);
            headline.setOnClickListener(listener);
            advertiser.setOnClickListener(listener);
            body.setOnClickListener(listener);
            callToAction.setOnClickListener(listener);
            adContainer.removeAllViews();
            adContainer.addView(layout);
        } else {
            // No known value matched, so the visibilities set at the start are reversed for these
            // two views.
            adContainer.setVisibility(View.GONE);
            fallbackView.setVisibility(View.VISIBLE);
        }

    }
}
