/*
 * Runs when the second native request fails and fills the ad container with a house ad, or shows
 * the fallback layout. The ADVERTISEMENT_OTHER preference, compared ignoring case, selects one of
 * two house ad layouts. Any other value, including the empty default for a missing key, hides the
 * container and shows the fallback layout instead. The first house ad picks random image indexes
 * and random text from resource arrays, while the second shows an image, icon and text stored in
 * preferences. In both, every view of the ad shares one click listener bound to the activity.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Random;

// Shows a house ad (Qureka or a promoted app) when no network native ad could be loaded.
public class OtherNetworkAdListener extends AdListener {

    public final FrameLayout shimmerLayout;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final Activity activity;

    public OtherNetworkAdListener(NativeAdManager nativeAdManager, FrameLayout shimmerLayout, FrameLayout frameLayout, LinearLayout linearLayout, Activity activity) {
        this.shimmerLayout = shimmerLayout;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {

        // The house ad branches keep these settings, and only the last branch reverses the
        // container and fallback.
        shimmerLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);

        if (PrefsHelper.getStringPref(activity, "USER_PREFS", Context.MODE_PRIVATE, "ADVERTISEMENT_OTHER", "").equalsIgnoreCase("qureka")) {

            QuNativeClickListener clickListener = new QuNativeClickListener();
            Activity activity = this.activity;
            FrameLayout frameLayout = this.frameLayout;

            // Set first, because the loops and resource reads below go through
            // clickListener.activity.
            clickListener.activity = activity;

            LayoutInflater inflater = activity.getLayoutInflater();

            // Inflated with a null parent and added to the container only after every view is
            // filled.
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ads_qu_native_big, null);
            AppCompatImageView quMedia = adView.findViewById(R.id.qu_media);
            AppCompatImageView quAppIcon = adView.findViewById(R.id.qu_app_icon);
            AppCompatTextView quHeadline = adView.findViewById(R.id.qu_headline);
            AppCompatTextView quAdvertiser = adView.findViewById(R.id.qu_advertiser);
            AppCompatTextView quBody = adView.findViewById(R.id.qu_body);
            AppCompatButton quCta = adView.findViewById(R.id.qu_call_to_action);

            ArrayList<Integer> nativeIndexes = new ArrayList<>();

            // Counts from 1 and re-reads QU_NATIVE_SIZE on each pass, and the loop stops once the
            // counter exceeds it. The value must parse as an int, since Integer.parseInt throws
            // NumberFormatException otherwise, including for the empty default. With a size of 0,
            // the first check 1 > 0 ends the loop and the list stays empty.
            int i = 1;
            while (true) {
                SharedPreferences preferences = clickListener.activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                preferences.edit();
                if (i > Integer.parseInt(preferences.getString("QU_NATIVE_SIZE", ""))) {
                    break;
                }
                i = ListUtils.addAndSum(i, nativeIndexes, i, 1);
            }

            ArrayList<Integer> iconIndexes = new ArrayList<>();

            // The same counting loop runs over QU_ICON_SIZE, with the same parsing rule.
            int j = 1;
            while (true) {
                SharedPreferences preferences = clickListener.activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                preferences.edit();
                if (j > Integer.parseInt(preferences.getString("QU_ICON_SIZE", ""))) {
                    break;
                }
                j = ListUtils.addAndSum(j, iconIndexes, j, 1);
            }

            // Icon and media indexes are drawn separately, each with a new Random, so they need
            // not match.
            int nativeIndex = (int) RandomPicker.pickRandom(nativeIndexes, new Random());

            int iconIndex = (int) RandomPicker.pickRandom(iconIndexes, new Random());

            String[] headers = clickListener.activity.getResources().getStringArray(R.array.header);
            // nextInt(length) yields 0 to length - 1, so any result is a valid index, but an empty
            // array makes nextInt throw IllegalArgumentException.
            String headerText = headers[new Random().nextInt(headers.length)];

            String[] bodies = clickListener.activity.getResources().getStringArray(R.array.body);
            String bodyText = bodies[new Random().nextInt(bodies.length)];

            // Both image views are cleared before new loads target them.
            GlideLoader.clearImage(clickListener.activity, quAppIcon);
            GlideLoader.clearImage(clickListener.activity, quMedia);

            // The application context ties the request to the app rather than to the activity's
            // lifecycle.
            RequestManager iconRequests = Glide.with(clickListener.activity.getApplicationContext());
            // Built from the QU_ICON_LINK preference, iconIndex and the ".webp" suffix, while the
            // media request uses QU_NATIVE_LINK with nativeIndex.
            RequestBuilder iconRequest = GlideRequestBuilder.buildGlideRequest(new StringBuilder(),
                    PrefsHelper.getStringPref(clickListener.activity, "USER_PREFS", Context.MODE_PRIVATE, "QU_ICON_LINK", ""),
                    iconIndex, ".webp", iconRequests);

            ((RequestBuilder) iconRequest
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true))
                    .into(quAppIcon);

            // Uses the same cache settings as the icon: full disk caching, with the memory cache
            // skipped.
            RequestManager mediaRequests = Glide.with(clickListener.activity.getApplicationContext());

            ((RequestBuilder) GlideRequestBuilder.buildGlideRequest(new StringBuilder(),
                    PrefsHelper.getStringPref(clickListener.activity, "USER_PREFS", Context.MODE_PRIVATE, "QU_NATIVE_LINK", ""),
                    nativeIndex, ".webp", mediaRequests)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true))
                    .into(quMedia);

            quHeadline.setText(headerText);
            // The advertiser label is fixed, while the headline and body come from the random
            // picks.
            quAdvertiser.setText("Qureka");
            quBody.setText(bodyText);

            // All six views, the button included, open the same listener.
            quMedia.setOnClickListener(clickListener);
            quAppIcon.setOnClickListener(clickListener);
            quHeadline.setOnClickListener(clickListener);
            quAdvertiser.setOnClickListener(clickListener);
            quBody.setOnClickListener(clickListener);
            quCta.setOnClickListener(clickListener);

            // Replaces any ad view left in the container.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);

        } else if (PrefsHelper.getStringPref(activity, "USER_PREFS", Context.MODE_PRIVATE, "ADVERTISEMENT_OTHER", "").equalsIgnoreCase("apps")) {

            // Set before any other step, as the preference reads below use clickListener.activity.
            AppsClickListener clickListener = new AppsClickListener();
            Activity activity = this.activity;
            FrameLayout frameLayout = this.frameLayout;

            clickListener.activity = activity;

            LayoutInflater inflater = activity.getLayoutInflater();

            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ads_apps_native_big, null);
            AppCompatImageView appsMedia = adView.findViewById(R.id.apps_media);
            AppCompatImageView appsAppIcon = adView.findViewById(R.id.apps_app_icon);
            AppCompatTextView appsHeadline = adView.findViewById(R.id.apps_headline);
            AppCompatTextView appsAdvertiser = adView.findViewById(R.id.apps_advertiser);
            AppCompatTextView appsBody = adView.findViewById(R.id.apps_body);
            AppCompatButton appsCta = adView.findViewById(R.id.apps_call_to_action);

            GlideLoader.clearImage(clickListener.activity, appsAppIcon);
            GlideLoader.clearImage(clickListener.activity, appsMedia);

            // Each image and text of this house ad comes from its own USER_PREFS key, and is empty
            // when the key is missing.
            String mainMediaLink = PrefsHelper.getStringPref(clickListener.activity,
                    "USER_PREFS",
                    Context.MODE_PRIVATE,
                    "APPS_BANNER",
                    "");

            Glide
                    .with(clickListener.activity.getApplicationContext())
                    .load(mainMediaLink)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(appsMedia);

            String iconLink = PrefsHelper.getStringPref(clickListener.activity,
                    "USER_PREFS",
                    Context.MODE_PRIVATE,
                    "APPS_ICON",
                    "");

            Glide
                    .with(clickListener.activity.getApplicationContext())
                    .load(iconLink)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(appsAppIcon);

            appsHeadline.setText(PrefsHelper.getStringPref(clickListener.activity,
                    "USER_PREFS",
                    Context.MODE_PRIVATE,
                    "APPS_HEADLINE",
                    ""));

            // The advertiser label is fixed, and only the headline and body text come from
            // preferences.
            appsAdvertiser.setText("Play Store");

            appsBody.setText(PrefsHelper.getStringPref(clickListener.activity,
                    "USER_PREFS",
                    Context.MODE_PRIVATE,
                    "APPS_BODY",
                    ""));

            appsMedia.setOnClickListener(clickListener);
            appsAppIcon.setOnClickListener(clickListener);
            appsHeadline.setOnClickListener(clickListener);
            appsAdvertiser.setOnClickListener(clickListener);
            appsBody.setOnClickListener(clickListener);
            appsCta.setOnClickListener(clickListener);

            // Swapped in only after all views are filled and wired.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);

        } else {
            // Neither keyword matched, so the visibility set at the top is reversed to show the
            // fallback layout.
            frameLayout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        }
    }
}
