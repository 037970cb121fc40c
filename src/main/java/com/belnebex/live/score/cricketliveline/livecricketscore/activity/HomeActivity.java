/*
 * Shows the screens for one match: onCreate reads the match id, type and format from the starting
 * intent, starts the banner loader and puts the first fragment into main_container. Each
 * bottom-navigation selection builds a new fragment and passes it to showFragment, which replaces
 * whatever the container holds. The resume, pause and destroy callbacks pass the matching call on
 * to the two banner views held by adManager, so onCreate must assign adManager before any of them
 * run. A back press may add one to a click counter stored in "USER_PREFS".
 */
package com.belnebex.live.score.cricketliveline.livecricketscore.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ads.BannerAdLoader;

import app.config.AppConfig;

import constants.ApiKeys;

import app.ads.binding.LiveLineFragment;
import app.ads.binding.BaseFragment;
import fragments.MatchPlayingXiFragment;
import app.ads.binding.MatchStatsFragment;
import app.ads.binding.PlayingXiFragment;
import app.ads.binding.TabsFragment;
import app.ads.binding.UpcomingMatchesFragment;

import java.util.Objects;

public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    public BannerAdLoader adManager;
    /**
     * Static, so one value serves every instance in the process, and each onCreate overwrites it
     * with the id from its own intent.
     */
    public static String matchId;
    public String matchType;
    public String matchFormat;

    @Override
    public void onResume() {
        // Either banner view can be null, and a null one is skipped; the banners resume before
        // super.onResume and pause before super.onPause.
        AdView primaryAdView = adManager.bannerAd;
        if (primaryAdView != null) {
            primaryAdView.resume();
        }
        AdView secondaryAdView = adManager.secondaryBannerAd;
        if (secondaryAdView != null) {
            secondaryAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        AdView primaryAdView = adManager.bannerAd;
        if (primaryAdView != null) {
            primaryAdView.pause();
        }
        AdView secondaryAdView = adManager.secondaryBannerAd;
        if (secondaryAdView != null) {
            secondaryAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Both banners are destroyed before the activity itself is torn down.
        AdView primaryAdView = adManager.bannerAd;
        if (primaryAdView != null) {
            primaryAdView.destroy();
        }
        AdView secondaryAdView = adManager.secondaryBannerAd;
        if (secondaryAdView != null) {
            secondaryAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String typeAdvertisement = prefs.getString("ADVERTISEMENT_TYPE","");
        // When the stored ad type is "timer", nothing is counted. Any other value, including the
        // empty default when no type is stored, adds one to ADVERTISEMENT_OPEN_CLICK, e.g. a
        // stored 2 becomes 3.
        if(typeAdvertisement.equalsIgnoreCase("timer")) {
            String homeAppName = AppConfig.appName;
        } else {
            editor.putInt("ADVERTISEMENT_OPEN_CLICK",
                            prefs.getInt("ADVERTISEMENT_OPEN_CLICK", 0)+1)
                            .apply();
        }
        super.onBackPressed();
        // The slide animation is set after super.onBackPressed so that it applies to the
        // transition that call starts.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true once the fragment is placed. A null fragment, which an unlisted menu id
     * produces, returns false, so the navigation view does not mark that item as selected.
     */
    public final boolean showFragment(Fragment fragment, String tag)
    {
        if (fragment != null) {
            // The replace is not added to the back stack, so back leaves the activity instead of
            // returning to an earlier tab.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main_container, fragment, tag)
                    .commit();
            return true;
        }
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        BaseFragment fragment = null;
        String tag = null;
        // Every listed id builds a fresh fragment, so switching tabs never reuses an earlier
        // fragment instance.
        switch (menuItem.getItemId()) {
            case R.id.navigation_home:
                tag = "LivelineFragment";
                menuItem.getItemId();
                fragment = new LiveLineFragment();
                break;
            case R.id.navigation_odds:
                tag = "OddsFragment";
                menuItem.getItemId();
                fragment = new TabsFragment();
                break;
            case R.id.navigation_playing11:
                // matchFormat is read from the intent in onCreate and must be set here. "Test"
                // gets PlayingXiFragment under its own tag, and every other format gets
                // MatchPlayingXiFragment.
                if(!this.matchFormat.equals("Test")) {
                    tag = "PlayingXiFragment";
                    menuItem.getItemId();
                    fragment = new MatchPlayingXiFragment();
                } else {
                    tag = "TestPlayingXiFragment";
                    menuItem.getItemId();
                    fragment = new PlayingXiFragment();
                }
                break;
            case R.id.navigation_upcoming:
                tag = "UpcomingFragment";
                menuItem.getItemId();
                fragment = new UpcomingMatchesFragment();
                break;
            case R.id.navigation_stats:
                tag = "StatFragment";
                menuItem.getItemId();
                fragment = new MatchStatsFragment();
                break;
        }
        return showFragment(fragment, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the theme gives this activity no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        setContentView(R.layout.activity_home);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        matchId = intent.getStringExtra(ApiKeys.MATCH_ID);
        this.matchType = intent.getStringExtra(ApiKeys.MATCH_TYPE);
        this.matchFormat = intent.getStringExtra(ApiKeys.MATCH_FORMAT);
        // adManager must be set here because onResume, which runs right after onCreate, reads it.
        this.adManager = new BannerAdLoader();
        this.adManager.loadBanner(this,
                findViewById(R.id.qu_FrameLayout),
                findViewById(R.id.ad_FrameLayout),
                findViewById(R.id.ad_loading));

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(this);

        BaseFragment fragment;
        String tag;

        // Requires the intent to carry a match type. "Live" opens the live line, and any other
        // type removes the home tab from the menu and opens the playing XI instead.
        switch (this.matchType) {
            case "Live":
                fragment = new LiveLineFragment();
                tag = "LivelineFragment";
                break;
            default:
                navigation.getMenu().removeItem(R.id.navigation_home);
                fragment = new MatchPlayingXiFragment();
                tag = "PlayingXiFragment";
        }
        showFragment(fragment, tag);
    }
}
