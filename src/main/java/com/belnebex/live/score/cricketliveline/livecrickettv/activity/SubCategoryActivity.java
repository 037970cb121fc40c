package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.binding.NativeAdBinder;
import app.clicks.PreferenceReader2;
import app.clicks.SubCategoryErrorListener;
import app.clicks.SubCategoryLinkClickListener;
import app.clicks.SubCategoryLinkClickListenerAlt;
import app.clicks.SubCategoryLinkClickListenerCopy;
import app.clicks.SubCategoryLinkClickListenerSecond;
import app.clicks.SubCategoryListener;
import app.clicks.SubCategoryNativeAdsRunnable;
import app.config.AppConfig;

import b2.AdListener;
import b2.AdLoader;
import b2.LoadAdError;
import g3.cl;
import g3.gl;
import g3.jk;
import g3.nn;
import g3.on;
import g3.qk;
import g3.qw;
import g3.wl;
import g3.xy;
import o2.NativeAd;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

/**
 * The matches of one category. SubCategoryListener fills AppConfig.pendingEvents and
 * pendingRequests; SubCategoryNativeAdsRunnable then lists them, or opens the guide when none came.
 */
public class SubCategoryActivity extends AppCompatActivity {

    public static final int counter = 0;
    public static final int requestCode = 0;

    public RecyclerView recyclerView;
    public LinearLayout loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        setContentView(R.layout.activity_sub_category);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingView = findViewById(R.id.loading);

        // SubCategoryListener appends, so each category starts from empty lists.
        AppConfig.pendingEvents = new ArrayList<>();
        AppConfig.pendingRequests = new ArrayList<>();
        String url = PreferenceReader2.readPreference(this, "USER_PREFS", 0, "BASE_URL", "")
                + "tv/matches?category=" + getIntent().getStringExtra("intent_category_id");
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.addRequestFinishedListener(request -> new SubCategoryNativeAdsRunnable(this, recyclerView).run());
        queue.add(new JsonObjectRequest(Request.Method.GET, url, null, new SubCategoryListener(this), new SubCategoryErrorListener(this)));
    }

    public void onMatchClick(String team1, String team2, String team1Logo, String team2Logo) {
        Intent intent = new Intent(this, LanguageActivity.class);
        intent.putExtra("intent_server_team1", team1);
        intent.putExtra("intent_server_team2", team2);
        intent.putExtra("intent_server_logo1", team1Logo);
        intent.putExtra("intent_server_logo2", team2Logo);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * finish() takes this empty screen off the back stack.
     */
    public final void openActivity(Activity activity, Class activityClass) {
        startActivity(new Intent(activity, activityClass));
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Loads the slot at position from ADMOB_NATIVE_BANNER; NativeAdBinder then moves on to the
     * next slot. Past the end of the list the chain stops.
     */
    public void updateAds(int position) {
        if (position >= AppConfig.pendingEvents.size()) {
            return;
        }
        NativeAdView adView = (NativeAdView) AppConfig.pendingEvents.get(position);
        loadNativeAd("ADMOB_NATIVE_BANNER", new NativeAdBinder(this, adView, position), new AdLoadCallback(adView, position, false));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        new ads.NativeAdBinder().populateAdView(nativeAd, adView);
    }

    /**
     * One native request to the unit stored under unitKey: binder gets the ad, listener the
     * failure.
     */
    public void loadNativeAd(String unitKey, NativeAdBinder binder, AdListener listener) {
        String adUnitId = PreferenceReader2.readPreference(this, "USER_PREFS", 0, unitKey, "");
        wl loaderBuilder = (wl) new cl(gl.f.b, this, adUnitId, new qw()).d(this, false);
        try {
            loaderBuilder.V2(new xy(binder));
            loaderBuilder.M1(new jk(listener));
            AdLoader build = new AdLoader(this, loaderBuilder.b(), qk.a);
            build.c.k4(build.a.a(build.b, new on(new nn())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed primary unit hands the slot to ADX_NATIVE_BANNER; when that fails too, the slot gets
     * the house ad and the next slot is loaded.
     */
    public class AdLoadCallback extends AdListener {
        public final SubCategoryActivity outer = SubCategoryActivity.this;
        public final NativeAdView adView;
        public final int position;
        public final boolean backup;

        public AdLoadCallback(NativeAdView adView, int position, boolean backup) {
            this.adView = adView;
            this.position = position;
            this.backup = backup;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            if (!backup) {
                loadNativeAd("ADX_NATIVE_BANNER", new NativeAdBinder(this, adView, position), new AdLoadCallback(adView, position, true));
            } else {
                showHouseAd(adView);
                updateAds(position + AppConfig.retryLimit);
            }
        }
    }

    /**
     * Fills the slot with the house ad that ADVERTISEMENT_OTHER names, "qureka" or "apps"; any other
     * value leaves the slot empty.
     */
    public void showHouseAd(NativeAdView adView) {
        SharedPreferences pref = getSharedPreferences("USER_PREFS", 0);
        String other = PreferenceReader2.readPreference(this, "USER_PREFS", 0, "ADVERTISEMENT_OTHER", "");
        View layout;
        if (other.equalsIgnoreCase("qureka")) {
            layout = getLayoutInflater().inflate(R.layout.ads_qu_native_media_banner, null);
            Random random = new Random();
            ImageView media = layout.findViewById(R.id.qu_media);
            // Images 1..QU_NATIVE_SIZE and 1..QU_ICON_SIZE, named <n>.webp under their links.
            Glide.with(this).load(pref.getString("QU_NATIVE_LINK", "") + (random.nextInt(Integer.parseInt(pref.getString("QU_NATIVE_SIZE", ""))) + 1) + ".webp").into(media);
            Glide.with(this).load(pref.getString("QU_ICON_LINK", "") + (random.nextInt(Integer.parseInt(pref.getString("QU_ICON_SIZE", ""))) + 1) + ".webp").into((ImageView) layout.findViewById(R.id.qu_app_icon));
            String[] headers = getResources().getStringArray(R.array.header);
            String[] bodies = getResources().getStringArray(R.array.body);
            ((TextView) layout.findViewById(R.id.qu_headline)).setText(headers[random.nextInt(headers.length)]);
            ((TextView) layout.findViewById(R.id.qu_body)).setText(bodies[random.nextInt(bodies.length)]);
            ((TextView) layout.findViewById(R.id.qu_advertiser)).setText("Qureka");
            media.setOnClickListener(new SubCategoryLinkClickListenerAlt(this, 1));
            layout.findViewById(R.id.qu_call_to_action).setOnClickListener(new SubCategoryLinkClickListenerSecond(this, 1));
        } else if (other.equalsIgnoreCase("apps")) {
            layout = getLayoutInflater().inflate(R.layout.ads_apps_native_media_banner, null);
            ImageView media = layout.findViewById(R.id.apps_media);
            Glide.with(this).load(pref.getString("APPS_BANNER", "")).into(media);
            Glide.with(this).load(pref.getString("APPS_ICON", "")).into((ImageView) layout.findViewById(R.id.apps_app_icon));
            ((TextView) layout.findViewById(R.id.apps_headline)).setText(pref.getString("APPS_HEADLINE", ""));
            ((TextView) layout.findViewById(R.id.apps_body)).setText(pref.getString("APPS_BODY", ""));
            ((TextView) layout.findViewById(R.id.apps_advertiser)).setText("Play Store");
            media.setOnClickListener(new SubCategoryLinkClickListener(this, 0));
            layout.findViewById(R.id.apps_call_to_action).setOnClickListener(new SubCategoryLinkClickListenerCopy(this, 1));
        } else {
            return;
        }
        adView.removeAllViews();
        adView.addView(layout);
    }
}
