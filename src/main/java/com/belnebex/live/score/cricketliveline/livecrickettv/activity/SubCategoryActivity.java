/*
 * Loads the matches of one category with a Volley GET to BASE_URL plus tv/matches, passing the
 * intent_category_id extra as the category query value. The shared lists in AppConfig are reset
 * first; LanguageActivity and ServerActivity read categoryMatches after this screen fills it. Once
 * the request finishes, whether it succeeded or failed, SubCategoryNativeAdsRunnable takes over. A
 * tapped match leads to LanguageActivity through onMatchClick, while openActivity replaces this
 * screen. Ad slots load one by one, each trying ADMOB_NATIVE_BANNER, then ADX_NATIVE_BANNER, then
 * the house ad.
 */
package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

import android.app.Activity;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.binding.ListAdLoader;
import app.ads.binding.NativeAdBinder;
import app.clicks.SubCategoryAppsAdClickListener;
import app.clicks.SubCategoryAppsButtonClickListener;
import app.clicks.SubCategoryErrorListener;
import app.clicks.SubCategoryNativeAdsRunnable;
import app.clicks.SubCategoryPreferenceReader;
import app.clicks.SubCategoryQurekaAdClickListener;
import app.clicks.SubCategoryQurekaButtonClickListener;
import app.clicks.SubCategoryResponseListener;
import app.config.AppConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The matches of one category. SubCategoryResponseListener fills AppConfig.categoryMatchRows and
 * categoryMatches; SubCategoryNativeAdsRunnable then lists them, or opens the guide when none came.
 */
public class SubCategoryActivity extends AppCompatActivity {

    public static final int requestCode = 0;

    /**
     * The view is kept in a field because the request-finished listener needs it after onCreate
     * returns.
     */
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

        // This has to run before the request is queued, because the finished listener hands
        // recyclerView to the runnable.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingView = findViewById(R.id.loading);

        // SubCategoryResponseListener appends, so each category starts from empty lists.
        AppConfig.categoryMatchRows = new ArrayList<>();
        // Other screens read categoryMatches later, so they see only this category's entries.
        AppConfig.categoryMatches = new ArrayList<>();
        // The parts are joined as plain text, so BASE_URL must end with a slash. A base ending in
        // "/api/" with id 7 gives ".../api/tv/matches?category=7". A missing extra appends the
        // text "null".
        String url = SubCategoryPreferenceReader.readPreference(this, "USER_PREFS", Context.MODE_PRIVATE, "BASE_URL", "")
                + "tv/matches?category=" + getIntent().getStringExtra("intent_category_id");
        // This creates a new queue for the screen; Volley.newRequestQueue starts it at once.
        RequestQueue queue = Volley.newRequestQueue(this);
        // Volley calls this listener when the request finishes, after the success or error
        // listener has run, so the runnable runs on both outcomes. It is registered before add, so
        // the request can't finish unobserved.
        queue.addRequestFinishedListener(request -> new SubCategoryNativeAdsRunnable(this, recyclerView).run());
        // SubCategoryResponseListener appends the parsed matches to the lists reset above.
        queue.add(new JsonObjectRequest(Request.Method.GET, url, null, new SubCategoryResponseListener(this), new SubCategoryErrorListener(this)));
    }

    /**
     * Both names and logo addresses are passed on, but LanguageActivity looks up entries by the
     * names alone.
     */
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
        // The slide is set after startActivity and finish, so it applies to this switch of
        // screens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Loads the slot at position from ADMOB_NATIVE_BANNER; NativeAdBinder then moves on to the
     * next slot. Past the end of the list the chain stops.
     */
    public void updateAds(int position) {
        // The bound is the size of the shared categoryMatchRows, as the response listener left it.
        // With 6 rows, a call for position 6 returns at once.
        if (position >= AppConfig.categoryMatchRows.size()) {
            return;
        }
        // The row at position must be a NativeAdView, or the cast throws ClassCastException.
        NativeAdView adView = (NativeAdView) AppConfig.categoryMatchRows.get(position);
        // The unit id is read from USER_PREFS on every call. The callback starts with backup
        // false, so a failure here moves on to ADX.
        ListAdLoader.load(this, SubCategoryPreferenceReader.readPreference(this, "USER_PREFS", Context.MODE_PRIVATE, "ADMOB_NATIVE_BANNER", ""), new NativeAdBinder(this, adView, position), new AdLoadCallback(adView, position, false));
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
         * outer gives the inner class the activity to pass to ListAdLoader and to the house-ad
         * click listeners.
         */
        public final SubCategoryActivity outer = SubCategoryActivity.this;
        public final NativeAdView adView;
        public final int position;
        /**
         * backup marks the ADX retry and stops the fallback after one retry for each slot.
         */
        public final boolean backup;

        public AdLoadCallback(NativeAdView adView, int position, boolean backup) {
            this.adView = adView;
            this.position = position;
            this.backup = backup;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            // The first failure reloads the same slot from ADX, and a second failure falls through
            // to the house ad.
            if (!backup) {
                ListAdLoader.load(outer, SubCategoryPreferenceReader.readPreference(outer, "USER_PREFS", Context.MODE_PRIVATE, "ADX_NATIVE_BANNER", ""), new NativeAdBinder(this, adView, position), new AdLoadCallback(adView, position, true));
            } else {
                ListAdLoader.showHouseAd(outer, adView, new SubCategoryQurekaAdClickListener(outer, 1), new SubCategoryQurekaButtonClickListener(outer, 1), new SubCategoryAppsAdClickListener(outer, 0), new SubCategoryAppsButtonClickListener(outer, 1));
                // This uses subCategoryAdInterval, not serverAdInterval, so the two screens space
                // their ads independently: slot 2 with an interval of 3 goes on to 5.
                updateAds(position + AppConfig.subCategoryAdInterval);
            }
        }
    }
}
