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

import java.util.ArrayList;
import java.util.Random;

/**
 * Used when an ad request fails. ADVERTISEMENT_OTHER, compared ignoring case, picks a layout
 * filled from stored prefs ("qureka" or "apps"); any other value, including the empty default,
 * shows fallbackView instead.
 */
public class BannerAdLoader2 extends b2.b_2 {
    public final FrameLayout loadingView;
    public final FrameLayout adContainer;
    public final LinearLayout fallbackView;
    public final Activity activity;

    public BannerAdLoader2(NativeAdBinder binder,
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
    public void c(@NonNull b2.k_2 error) {
        // loadingView is hidden on every path; the last branch then swaps adContainer back to GONE
        // and fallbackView to VISIBLE.
        loadingView.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        fallbackView.setVisibility(View.GONE);

        if (PrefsHelper.getStringPref(activity, "USER_PREFS", Context.MODE_PRIVATE, "ADVERTISEMENT_OTHER", "").equalsIgnoreCase("qureka")) {
            QuNativeAdClickListener listener = new QuNativeAdClickListener();
            listener.activity = activity;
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
            int i = 1;
            while (true) {
                SharedPreferences sharedPreferences = listener.activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                // The bound is read and parsed again on every pass. An empty or non-numeric
                // QU_NATIVE_SIZE makes parseInt throw NumberFormatException, which nothing here
                // catches.
                if (i > Integer.parseInt(sharedPreferences.getString("QU_NATIVE_SIZE", ""))) {
                    break;
                }
                i = IndexListHelper.addAndAdvance(i, nativeIndexes, i, 1);
            }
            ArrayList<Integer> iconIndexes = new ArrayList<>();
            int j1 = 1;
            while (true) {
                SharedPreferences sharedPreferences = listener.activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                // Same rule for QU_ICON_SIZE: it must hold a whole number.
                if (j1 > Integer.parseInt(sharedPreferences.getString("QU_ICON_SIZE", ""))) {
                    break;
                }
                j1 = IndexListHelper.addAndAdvance(j1, iconIndexes, j1, 1);
            }
            // The media and icon indexes are picked independently, so they need not match.
            int nativeIndex = (Integer) RandomItemPicker.pick(nativeIndexes, new Random());
            int iconIndex = (Integer) RandomItemPicker.pick(iconIndexes, new Random());
            String[] headers = listener.activity.getResources().getStringArray(R.array.header);
            // nextInt(length) gives 0 to length-1; an empty string array makes nextInt throw
            // IllegalArgumentException.
            String headerText = headers[new Random().nextInt(headers.length)];
            String[] bodies = listener.activity.getResources().getStringArray(R.array.body);
            String bodyText = bodies[new Random().nextInt(bodies.length)];
            AdImageHelper.prepare(listener.activity, icon);
            AdImageHelper.prepare(listener.activity, media);
            com.bumptech.glide.k_2 iconRequestManager = com.bumptech.glide.b_2.d(listener.activity.getApplicationContext());
            // The image address comes from the QU_ICON_LINK prefix, the picked index and ".webp";
            // the media image is built the same way from QU_NATIVE_LINK.
            z.a_2 iconRequest = WebpRequestHelper.load(new StringBuilder(),
                    PrefsHelper.getStringPref(listener.activity, "USER_PREFS", Context.MODE_PRIVATE, "QU_ICON_LINK", ""),
                    iconIndex, ".webp", iconRequestManager);
            j.k_2 cacheStrategy = j.k_2.a;
            ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) iconRequest.f(cacheStrategy)).p(true)).A(icon);
            com.bumptech.glide.k_2 mediaRequestManager = com.bumptech.glide.b_2.d(listener.activity.getApplicationContext());
            ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) WebpRequestHelper.load(new StringBuilder(),
                    PrefsHelper.getStringPref(listener.activity, "USER_PREFS", Context.MODE_PRIVATE, "QU_NATIVE_LINK", ""),
                    nativeIndex, ".webp", mediaRequestManager).f(cacheStrategy)).p(true)).A(media);
            headline.setText(headerText);
            advertiser.setText("Qureka");
            body.setText(bodyText);
            // Every part of the ad shares one listener; its onClick checks these qu_ ids, so the
            // ids here must stay in step with it.
            media.setOnClickListener(listener);
            icon.setOnClickListener(listener);
            headline.setOnClickListener(listener);
            advertiser.setOnClickListener(listener);
            body.setOnClickListener(listener);
            callToAction.setOnClickListener(listener);
            // Old children are removed first, so a repeated failure replaces the layout instead of
            // stacking a second one.
            adContainer.removeAllViews();
            adContainer.addView(layout);
        } else if (PrefsHelper.getStringPref(activity, "USER_PREFS", Context.MODE_PRIVATE, "ADVERTISEMENT_OTHER", "").equalsIgnoreCase("apps")) {
            // The "apps" variant picks no index; images and texts come straight from the APPS_*
            // prefs, so an unset key shows empty text or no image.
            AppsAltClickListener listener = new AppsAltClickListener();
            listener.activity = activity;
            LinearLayout layout = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.ads_apps_native_media_banner, null);
            AppCompatImageView media = (AppCompatImageView) layout.findViewById(R.id.apps_media);
            AppCompatImageView icon = (AppCompatImageView) layout.findViewById(R.id.apps_app_icon);
            TextView headline = (AppCompatTextView) layout.findViewById(R.id.apps_headline);
            TextView advertiser = (AppCompatTextView) layout.findViewById(R.id.apps_advertiser);
            TextView body = (AppCompatTextView) layout.findViewById(R.id.apps_body);
            Button callToAction = (AppCompatButton) layout.findViewById(R.id.apps_call_to_action);
            AdImageHelper.prepare(listener.activity, icon);
            AdImageHelper.prepare(listener.activity, media);
            z.a_2 bannerRequest = com.bumptech.glide.b_2.d(listener.activity.getApplicationContext())
                    .m(PrefsHelper.getStringPref(listener.activity, "USER_PREFS", Context.MODE_PRIVATE, "APPS_BANNER", ""));
            j.k_2 cacheStrategy = j.k_2.a;
            ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) bannerRequest.f(cacheStrategy)).p(true)).A(media);
            ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.d(listener.activity.getApplicationContext())
                    .m(PrefsHelper.getStringPref(listener.activity, "USER_PREFS", Context.MODE_PRIVATE, "APPS_ICON", ""))
                    .f(cacheStrategy)).p(true)).A(icon);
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
            // Neither value matched, so the container stays hidden and only fallbackView shows.
            adContainer.setVisibility(View.GONE);
            fallbackView.setVisibility(View.VISIBLE);
        }

    }
}
