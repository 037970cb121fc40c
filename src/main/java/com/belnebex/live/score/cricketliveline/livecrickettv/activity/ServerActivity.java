/*
 * Builds one row for each AppConfig.categoryMatches entry whose team names match the team1 and
 * team2 extras, ignoring case. It hands the rows to ServerNativeAdsRunnable through a post on the
 * RecyclerView. onServerClick passes the language and teams it received on to QualityActivity
 * unchanged. Ad slots are filled one at a time: updateAds tries ADMOB_NATIVE_BANNER,
 * AdLoadCallback retries on ADX_NATIVE_BANNER, and a second failure shows the house ad and steps
 * serverAdInterval positions ahead.
 */
package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.binding.ListAdLoader;
import app.ads.binding.NativeAdBinder;
import app.clicks.ServerAppsAdClickListener;
import app.clicks.ServerAppsButtonClickListener;
import app.clicks.ServerNativeAdsRunnable;
import app.clicks.ServerPreferenceReader;
import app.clicks.ServerQurekaAdClickListener;
import app.clicks.ServerQurekaButtonClickListener;
import app.config.AppConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Objects;

import model.MatchItem;
import model.ServerItem;

/**
 * The servers of the chosen match in the chosen language, with a native-ad slot every
 * AppConfig.serverAdInterval rows.
 */
public class ServerActivity extends AppCompatActivity {

    public static final int requestCode = 0;

    /**
     * These are copied from the intent so that onServerClick can forward them as they came.
     */
    public String language, team1, team2;
    /**
     * The row list is typed Object because it holds ServerItem rows, and updateAds casts each
     * position it visits to NativeAdView.
     */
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

        // If the team extras are missing, no entry matches and items stays empty.
        language = getIntent().getStringExtra("intent_server_language");
        team1 = getIntent().getStringExtra("intent_server_team1");
        team2 = getIntent().getStringExtra("intent_server_team2");
        // One row for each entry of the chosen match.
        for (MatchItem item : AppConfig.categoryMatches) {
            if (item.team1Name.equalsIgnoreCase(team1) && item.team2Name.equalsIgnoreCase(team2)) {
                // ServerItem keeps only the names, logos and place. The language flags are
                // dropped, so every row looks the same whichever language was picked.
                items.add(new ServerItem(item.team1Name, item.team2Name, item.team1Logo, item.team2Logo, item.place));
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingView = findViewById(R.id.loading);
        // post defers the runnable until the view's message queue reaches it, after onCreate has
        // returned and the layout manager is set.
        recyclerView.post(new ServerNativeAdsRunnable(this, recyclerView));
    }

    /**
     * Every row leads to the same call, and which row was tapped is not passed on.
     */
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
        // Checking the bound ends the chain. Starting at 2 with an interval of 4 and 10 rows,
        // slots 2 and 6 load, then position 10 returns here.
        if (position >= items.size()) {
            return;
        }
        // The row at position must be a NativeAdView. Any other object there throws
        // ClassCastException.
        NativeAdView adView = (NativeAdView) items.get(position);
        // The unit id is read from USER_PREFS on every call. backup is false, so this attempt's
        // failure leads to the ADX retry.
        ListAdLoader.load(this, ServerPreferenceReader.readPreference(this, "USER_PREFS", Context.MODE_PRIVATE, "ADMOB_NATIVE_BANNER", ""), new NativeAdBinder(this, adView, position), new AdLoadCallback(adView, position, false));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // The work is handed to ListAdLoader.populate, with this activity as the context.
        ListAdLoader.populate(this, nativeAd, adView);
    }

    /**
     * A failed primary unit hands the slot to ADX_NATIVE_BANNER; when that fails too, the slot gets
     * the house ad and the next slot is loaded.
     */
    public class AdLoadCallback extends AdListener {
        /**
         * outer gives the inner class the activity instance to pass to ListAdLoader and to the
         * click listeners.
         */
        public final ServerActivity outer = ServerActivity.this;
        public final NativeAdView adView;
        public final int position;
        /**
         * backup is false for the ADMOB attempt and true for the ADX retry, which caps the
         * fallback at one retry for each slot.
         */
        public final boolean backup;

        public AdLoadCallback(NativeAdView adView, int position, boolean backup) {
            this.adView = adView;
            this.position = position;
            this.backup = backup;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            // The failure steps run in order. ADMOB fails with backup false, so the slot is loaded
            // again from ADX with backup true. If ADX also fails, the else branch runs.
            if (!backup) {
                ListAdLoader.load(outer, ServerPreferenceReader.readPreference(outer, "USER_PREFS", Context.MODE_PRIVATE, "ADX_NATIVE_BANNER", ""), new NativeAdBinder(this, adView, position), new AdLoadCallback(adView, position, true));
            } else {
                ListAdLoader.showHouseAd(outer, adView, new ServerQurekaAdClickListener(outer, 1), new ServerQurekaButtonClickListener(outer, 1), new ServerAppsAdClickListener(outer, 0), new ServerAppsButtonClickListener(outer, 1));
                // The next slot is counted from this callback's own position: slot 3 with an
                // interval of 5 goes on to 8.
                updateAds(position + AppConfig.serverAdInterval);
            }
        }
    }
}
