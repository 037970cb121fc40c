/*
 * Resolves the 480p, 720p and 1080p stream links for one match, shows a native ad, and offers
 * navigation helpers that may put an interstitial ad in front of the next screen. onCreate reads a
 * language and two team names from the launching intent or saved state, then scans
 * AppConfig.categoryMatches for a matching item and copies its links into public fields. The three
 * quality images get listeners built with this activity. The navigation helpers share counters in
 * the USER_PREFS preferences with onBackPressed, and they share the static
 * AdmobInterstitialLoader.interstitialAd.
 */
package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;

import app.listeners.ActivityClickListener;
import app.listeners.LinkClickListener;
import app.listeners.PlayerClickListener;

import ads.AdmobInterstitialLoader;
import ads.NativeAdManager;

import app.config.AppConfig;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import model.MatchItem;

public class QualityActivity extends AppCompatActivity {

    /**
     * These are public and mutable. The stream fields are filled by the scan in onCreate.
     * chosenStream is only read here, by the two open methods.
     */
    public String team1, team2, language, stream480p, stream720p, stream1080p, chosenStream;

    /**
     * Decides whether to show a cached interstitial, then always navigates to activityClass.
     * ADVERTISEMENT_TYPE selects timer mode or click mode, and any value other than "timer" falls
     * into click mode.
     */
    public final void showAdAndOpen(Activity activity, Class activityClass) {
        SharedPreferences pref = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if ((pref.getString("ADVERTISEMENT_TYPE", "")).equalsIgnoreCase("timer")) {
            // In timer mode the gate is elapsed seconds. With a now of 1000 s (cast to int), an
            // ADVERTISEMENT_OPEN_TIME of 940 and an ADVERTISEMENT_TIME of "60", 60 >= 60 passes.
            // ADVERTISEMENT_TIME must parse as an int, or parseInt throws NumberFormatException.
            if ((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - pref.getInt("ADVERTISEMENT_OPEN_TIME", 0) >= Integer.parseInt(pref.getString("ADVERTISEMENT_TIME", ""))) {
                if (AdmobInterstitialLoader.interstitialAd != null) {
                    AppConfig.skipAppOpenAd = true;
                    // Navigation starts and this activity finishes before the ad is shown on the
                    // passed activity. The early return skips the plain openActivity call below,
                    // so navigation happens once.
                    openActivity(activity, activityClass);
                    AdmobInterstitialLoader.interstitialAd.show(activity);
                    return;
                } else {
                    // No ad is cached, so a load is requested with the application context for a
                    // later call. Control then falls through to the plain navigation below.
                    new AdmobInterstitialLoader().loadInterstitial(getApplicationContext());
                }
            }
            openActivity(activity, activityClass);
        } else {
            // In click mode, with ADVERTISEMENT_CLICK "3" and a stored count of 3, 3 >= 3 passes.
            // The ad is shown if one is cached, and the count then becomes 4.
            if (pref.getInt("ADVERTISEMENT_OPEN_CLICK", 0) >= Integer.parseInt(pref.getString("ADVERTISEMENT_CLICK", ""))) {
                if (AdmobInterstitialLoader.interstitialAd != null) {
                    AppConfig.skipAppOpenAd = true;
                    openActivity(activity, activityClass);
                    AdmobInterstitialLoader.interstitialAd.show(activity);
                } else {
                    new AdmobInterstitialLoader().loadInterstitial(getApplicationContext());
                    openActivity(activity, activityClass);
                }
            } else {
                openActivity(activity, activityClass);
            }
            // The counter rises on every click-mode call, whether or not an ad was shown, and
            // nothing here resets it. Once the threshold is reached, each later call passes the
            // gate again.
            editor.putInt("ADVERTISEMENT_OPEN_CLICK", pref.getInt("ADVERTISEMENT_OPEN_CLICK", 0) + 1).apply();
        }
    }

    /**
     * Same rules as showAdAndOpen, but navigation goes through openGuide.
     */
    public final void showAdAndOpenGuide(Activity activity, Class activityClass) {
        SharedPreferences pref = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        if ((pref.getString("ADVERTISEMENT_TYPE", "")).equalsIgnoreCase("timer")) {
            if ((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - pref.getInt("ADVERTISEMENT_OPEN_TIME", 0) >= Integer.parseInt(pref.getString("ADVERTISEMENT_TIME", ""))) {
                if (AdmobInterstitialLoader.interstitialAd != null) {
                    AppConfig.skipAppOpenAd = true;
                    openGuide(activity, activityClass);
                    AdmobInterstitialLoader.interstitialAd.show(activity);
                    // The return keeps openGuide from running a second time.
                    return;
                } else {
                    new AdmobInterstitialLoader().loadInterstitial(getApplicationContext());
                }
            }
            openGuide(activity, activityClass);
        } else {
            if (pref.getInt("ADVERTISEMENT_OPEN_CLICK", 0) >= Integer.parseInt(pref.getString("ADVERTISEMENT_CLICK", ""))) {
                if (AdmobInterstitialLoader.interstitialAd != null) {
                    AppConfig.skipAppOpenAd = true;
                    openGuide(activity, activityClass);
                    AdmobInterstitialLoader.interstitialAd.show(activity);
                } else {
                    new AdmobInterstitialLoader().loadInterstitial(getApplicationContext());
                    openGuide(activity, activityClass);
                }
            } else {
                openGuide(activity, activityClass);
            }
            // This shares the same ADVERTISEMENT_OPEN_CLICK counter as showAdAndOpen and
            // onBackPressed, so their calls add up toward one threshold.
            editor.putInt("ADVERTISEMENT_OPEN_CLICK", pref.getInt("ADVERTISEMENT_OPEN_CLICK", 0) + 1).apply();
        }
    }

    @Override
    public void onBackPressed() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // In timer mode back presses leave the preferences unchanged. In click mode each one
        // counts toward the ad threshold, just like a navigation.
        if ((pref.getString("ADVERTISEMENT_TYPE", "")).equalsIgnoreCase("timer")) {
            String CHECK_BACKPRESS = AppConfig.appName;
        } else {
            editor.putInt("ADVERTISEMENT_OPEN_CLICK", pref.getInt("ADVERTISEMENT_OPEN_CLICK", 0) + 1).apply();
        }
        super.onBackPressed();
        // The override is applied after super.onBackPressed so that the closing animation slides
        // left-in and right-out. This is the reverse of the forward navigation transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the theme provides no support action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        Window window = QualityActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));

        setContentView(R.layout.activity_quality);

        // On first launch the values come from intent extras, and all three are left null when no
        // extras were sent. After recreation they come from the keys written in
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                language = null;
                team1 = null;
                team2 = null;
            } else {
                language = extras.getString("intent_server_language");
                team1 = extras.getString("intent_server_team1");
                team2 = extras.getString("intent_server_team2");
            }
        } else {
            // The values were stored with putSerializable, so they are cast back to String here.
            language = (String) savedInstanceState.getSerializable("intent_server_language");
            team1 = (String) savedInstanceState.getSerializable("intent_server_team1");
            team2 = (String) savedInstanceState.getSerializable("intent_server_team2");
        }

        NativeAdManager adManager = new NativeAdManager();
        FrameLayout frameLayout = findViewById(R.id.qu_FrameLayout);
        FrameLayout ad_FrameLayout = findViewById(R.id.ad_FrameLayout);
        LinearLayout adLoader = findViewById(R.id.ad_loading);
        // The native ad is handed the two frames and the loading view from activity_quality. It
        // therefore needs setContentView to have run first.
        adManager.loadNativeAds(QualityActivity.this, frameLayout, ad_FrameLayout, adLoader);

        ImageView aciv_480 = (AppCompatImageView) findViewById(R.id.aciv_480p);
        ImageView aciv_720 = (AppCompatImageView) findViewById(R.id.aciv_720p);
        ImageView aciv_1080 = (AppCompatImageView) findViewById(R.id.aciv_1080p);

        MatchItem item;
        // language must be non-null whenever categoryMatches has items, because it is dereferenced
        // for each one. Later matches overwrite earlier ones, so the last matching item wins. If
        // nothing matches, the stream fields keep their previous values.
        for (int i = 0; i < AppConfig.categoryMatches.size(); i++) {
            item = AppConfig.categoryMatches.get(i);

            // A language other than English or Hindi (case-insensitive) matches no branch. In that
            // case the stream fields are not assigned.
            if (language.equalsIgnoreCase("English")) {
                if (item.english.equalsIgnoreCase("Yes")) {
                    if (item.status.equalsIgnoreCase("Live")) {
                        // Team matching is order-sensitive: team1 must equal team1Name and team2
                        // must equal team2Name. The Live, Upcoming and Finish branches assign the
                        // same links, so an item with any other status is skipped.
                        if (item.team1Name.equalsIgnoreCase(team1) && item.team2Name.equalsIgnoreCase(team2)) {
                            stream480p = item.english480;
                            stream720p = item.english720;
                            stream1080p = item.english1080;
                        }
                    } else if (item.status.equalsIgnoreCase("Upcoming")) {
                        if (item.team1Name.equalsIgnoreCase(team1) && item.team2Name.equalsIgnoreCase(team2)) {
                            stream480p = item.english480;
                            stream720p = item.english720;
                            stream1080p = item.english1080;
                        }
                    } else if (item.status.equalsIgnoreCase("Finish")) {
                        if (item.team1Name.equalsIgnoreCase(team1) && item.team2Name.equalsIgnoreCase(team2)) {
                            stream480p = item.english480;
                            stream720p = item.english720;
                            stream1080p = item.english1080;
                        }
                    }
                }
            }

            // This is a separate if rather than an else, but the language check makes it exclusive
            // with the English block. Hindi items supply the hindi480, hindi720 and hindi1080
            // links instead.
            if (language.equalsIgnoreCase("Hindi")) {
                if (item.hindi.equalsIgnoreCase("Yes")) {
                    if (item.status.equalsIgnoreCase("Live")) {
                        if (item.team1Name.equalsIgnoreCase(team1) && item.team2Name.equalsIgnoreCase(team2)) {
                            stream480p = item.hindi480;
                            stream720p = item.hindi720;
                            stream1080p = item.hindi1080;
                        }
                    } else if (item.status.equalsIgnoreCase("Upcoming")) {
                        if (item.team1Name.equalsIgnoreCase(team1) && item.team2Name.equalsIgnoreCase(team2)) {
                            stream480p = item.hindi480;
                            stream720p = item.hindi720;
                            stream1080p = item.hindi1080;
                        }
                    } else if (item.status.equalsIgnoreCase("Finish")) {
                        if (item.team1Name.equalsIgnoreCase(team1) && item.team2Name.equalsIgnoreCase(team2)) {
                            stream480p = item.hindi480;
                            stream720p = item.hindi720;
                            stream1080p = item.hindi1080;
                        }
                    }

                }
            }
        }

        // Each quality image gets its own listener type, constructed with this activity. What a
        // tap does is decided inside those listeners.
        aciv_480.setOnClickListener(new ActivityClickListener(this));

        aciv_720.setOnClickListener(new LinkClickListener(this));

        aciv_1080.setOnClickListener(new PlayerClickListener(this));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate, or the values are lost on
        // recreation. The stream fields are not saved; onCreate rebuilds them from
        // AppConfig.categoryMatches.
        outState.putSerializable("intent_server_language", language);
        outState.putSerializable("intent_server_team1", team1);
        outState.putSerializable("intent_server_team2", team2);
    }

    /**
     * Starts activityClass with chosenStream under the key intent_i, then finishes this activity
     * so that back does not return here. The transition override follows startActivity and finish.
     */
    public final void openActivity(Activity activity, Class activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("intent_i", chosenStream);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * This passes the same intent_i extra and plays the same transition as openActivity. It is the
     * navigation step used by showAdAndOpenGuide.
     */
    public final void openGuide(Activity activity, Class activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("intent_i", chosenStream);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

}
