package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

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

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.binding.NativeAdBinder;
import app.clicks.PreferenceReader;
import app.clicks.ServerLinkClickListener;
import app.clicks.ServerLinkClickListener2;
import app.clicks.ServerLinkClickListenerCopy;
import app.clicks.ServerLinkOpener;
import app.clicks.ServerNativeAdsRunnable;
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

import model.MatchItem;
import model.ServerItem;

/**
 * The servers of the chosen match in the chosen language, with a native-ad slot every
 * AppConfig.retryDelay rows.
 */
public class ServerActivity extends AppCompatActivity {

    public static final int serverIndex = 0;
    public static final int counter = 0;
    public static final int requestCode = 0;

    public String language, team1, team2;
    public final ArrayList<Object> items = new ArrayList<>();
    public LinearLayout loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        setContentView(R.layout.activity_server);

        language = getIntent().getStringExtra("intent_server_language");
        team1 = getIntent().getStringExtra("intent_server_team1");
        team2 = getIntent().getStringExtra("intent_server_team2");
        // One row for each entry of the chosen match.
        for (MatchItem item : AppConfig.pendingRequests) {
            if (item.a.equalsIgnoreCase(team1) && item.b.equalsIgnoreCase(team2)) {
                items.add(new ServerItem(item.a, item.b, item.c, item.d, item.g));
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingView = findViewById(R.id.loading);
        recyclerView.post(new ServerNativeAdsRunnable(this, recyclerView));
    }

    public void onServerClick() {
        Intent intent = new Intent(this, QualityActivity.class);
        intent.putExtra("intent_server_language", language);
        intent.putExtra("intent_server_team1", team1);
        intent.putExtra("intent_server_team2", team2);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Loads the slot at position from ADMOB_NATIVE_BANNER; NativeAdBinder then moves on to the
     * next slot. Past the end of the list the chain stops.
     */
    public void updateAds(int position) {
        if (position >= items.size()) {
            return;
        }
        NativeAdView adView = (NativeAdView) items.get(position);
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
        String adUnitId = PreferenceReader.readPreference(this, "USER_PREFS", 0, unitKey, "");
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
        public final ServerActivity outer = ServerActivity.this;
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
                updateAds(position + AppConfig.retryDelay);
            }
        }
    }

    /**
     * Fills the slot with the house ad that ADVERTISEMENT_OTHER names, "qureka" or "apps"; any other
     * value leaves the slot empty.
     */
    public void showHouseAd(NativeAdView adView) {
        SharedPreferences pref = getSharedPreferences("USER_PREFS", 0);
        String other = PreferenceReader.readPreference(this, "USER_PREFS", 0, "ADVERTISEMENT_OTHER", "");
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
            media.setOnClickListener(new ServerLinkClickListener2(this, 1));
            layout.findViewById(R.id.qu_call_to_action).setOnClickListener(new ServerLinkClickListenerCopy(this, 1));
        } else if (other.equalsIgnoreCase("apps")) {
            layout = getLayoutInflater().inflate(R.layout.ads_apps_native_media_banner, null);
            ImageView media = layout.findViewById(R.id.apps_media);
            Glide.with(this).load(pref.getString("APPS_BANNER", "")).into(media);
            Glide.with(this).load(pref.getString("APPS_ICON", "")).into((ImageView) layout.findViewById(R.id.apps_app_icon));
            ((TextView) layout.findViewById(R.id.apps_headline)).setText(pref.getString("APPS_HEADLINE", ""));
            ((TextView) layout.findViewById(R.id.apps_body)).setText(pref.getString("APPS_BODY", ""));
            ((TextView) layout.findViewById(R.id.apps_advertiser)).setText("Play Store");
            media.setOnClickListener(new ServerLinkOpener(this, 0));
            layout.findViewById(R.id.apps_call_to_action).setOnClickListener(new ServerLinkClickListener(this, 1));
        } else {
            return;
        }
        adView.removeAllViews();
        adView.addView(layout);
    }
}
