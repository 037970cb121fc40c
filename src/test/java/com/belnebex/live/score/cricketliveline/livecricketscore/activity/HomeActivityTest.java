/*
 * Robolectric tests of HomeActivity, the match screen, and of the fragments its bottom navigation
 * shows, run against the stub backend. setUp copies the backend config into USER_PREFS; open
 * builds the activity with the intent extras for a match id, type and format; tab selects a
 * navigation item and idles the main looper; idleUntil waits for replies that arrive from other
 * threads. Each test then reads the shown fragment's public fields to check what the stub's data
 * produced, how refresh and failure behave, and how a back press changes the stored ad click
 * count.
 */
package com.belnebex.live.score.cricketliveline.livecricketscore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import app.ads.binding.LiveLineFragment;
import app.ads.binding.MatchStatsCallback;
import app.ads.binding.MatchStatsFragment;
import app.ads.binding.PlayingXiFragment;
import app.ads.binding.TabsFragment;
import app.ads.binding.WebViewFragment;
import backend.TestBackend;
import fragments.MatchPlayingXiFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Context app;
    private SharedPreferences prefs;
    /**
     * open overwrites this, so only the most recently opened activity can be moved through its
     * lifecycle.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Seeding fetches the config from the stub, starting it if needed, so every test sees the
        // keys a started app would hold.
        TestBackend.seedPrefs(app);
        prefs = app.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
    }

    /** Opens the match screen with the extras a tap on a match row gives it. */
    private HomeActivity open(String matchId, String matchType, String format) {
        // MatchType and MatchT decide which tabs the screen offers; Match is always the title A v
        // B.
        Intent intent = new Intent(app, HomeActivity.class).putExtra("MatchId", matchId)
                .putExtra("Match", "A v B").putExtra("MatchType", matchType).putExtra("MatchT", format);
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return controller.get();
    }

    private static Fragment shown(HomeActivity home) {
        // Whichever fragment main_container holds, i.e. the tab now shown.
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static Fragment tab(HomeActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // Idling runs the work queued by the selection before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(home);
    }

    /** Lets the pager lay out its pages. */
    private static void layOut() {
        // idleFor also moves the looper clock forward, so tasks posted with a delay of up to 100
        // ms run, which a plain idle() would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void matchTypeAndFormatPickTheTabsAndBackCountsAClick() {
        HomeActivity live = open("101", "Live", "ODI");
        // A Live ODI match opens on the live line, and its playing-eleven item shows
        // MatchPlayingXiFragment.
        assertTrue(shown(live) instanceof LiveLineFragment);
        assertTrue(tab(live, R.id.navigation_playing11) instanceof MatchPlayingXiFragment);
        // The no-fill answer to the first banner unit puts the second one in the screen's ad container.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(live.findViewById(R.id.ad_FrameLayout), live.adManager.secondaryBannerAd.getParent());
        controller.pause().resume();
        // Starting from 4, the back press adds one, giving 5, and finishes the activity.
        prefs.edit().putInt("ADVERTISEMENT_OPEN_CLICK", 4).commit();
        live.onBackPressed();
        assertEquals(5, prefs.getInt("ADVERTISEMENT_OPEN_CLICK", 0));
        assertTrue(live.isFinishing());
        // The first activity is torn down before open replaces the controller with the second.
        controller.pause().stop().destroy();

        HomeActivity result = open("201", "Result", "Test");
        BottomNavigationView navigation = result.findViewById(R.id.bottom_navigation);
        // A Result Test match has no home item and opens on MatchPlayingXiFragment, while its
        // playing-eleven item shows PlayingXiFragment.
        assertNull(navigation.getMenu().findItem(R.id.navigation_home));
        assertTrue(shown(result) instanceof MatchPlayingXiFragment);
        assertTrue(tab(result, R.id.navigation_playing11) instanceof PlayingXiFragment);
        // With ADVERTISEMENT_TYPE set to Timer, the back press leaves the count at 1 instead of
        // adding one.
        prefs.edit().putString("ADVERTISEMENT_TYPE", "Timer").putInt("ADVERTISEMENT_OPEN_CLICK", 1).commit();
        result.onBackPressed();
        assertEquals(1, prefs.getInt("ADVERTISEMENT_OPEN_CLICK", 0));
    }

    @Test
    public void liveLineFillsTheScoreSpeaksTheBallAndSavesTheFooter() {
        LiveLineFragment live = (LiveLineFragment) shown(open("101", "Live", "ODI"));
        // The score arrives from another thread, so the test waits for non-empty text before
        // checking every field, e.g. a target of 84 runs in 108 balls.
        TestBackend.idleUntil(() -> live.scoreText.getText().length() > 0);
        assertEquals("182/4", live.scoreText.getText().toString());
        assertEquals("265/8", live.scoreBText.getText().toString());
        assertEquals("Overs (32.0)", live.oversText.getText().toString());
        assertEquals("India v Australia 2nd ODI", live.titleText.getText().toString());
        assertEquals("C.RR(5.69)", live.ccRrText.getText().toString());
        assertEquals("RR(4.67)", live.rrrText.getText().toString());
        assertEquals("Rohit Sharma", live.strikerBatsmanText.getText().toString());
        assertEquals("IND needs 84 runs in 108 balls to win", live.targetText.getText().toString());
        assertEquals("India need 84 runs in 108 balls", live.summaryText.getText().toString());
        // The footer from the reply is stored in FOOTER_PREFS under FOOTER.
        assertEquals("Ball by ball, every match", app.getSharedPreferences("FOOTER_PREFS", Context.MODE_PRIVATE)
                .getString("FOOTER", ""));
        // Both native units answer no fill, so the Qureka media banner takes the top of the page.
        View top = live.getView().findViewById(R.id.qu_FrameLayout);
        TestBackend.idleUntil(() -> top.findViewById(R.id.qu_headline) != null);
        // The first reply is a new ball, so it is spoken.
        ShadowTextToSpeech speech = shadowOf(live.tts);
        TestBackend.idleUntil(() -> !speech.getSpokenTextList().isEmpty());
        // Which ball text is spoken last is not fixed, so any of the four event phrases is
        // accepted.
        assertTrue(Arrays.asList("Bowling", "Four Runs", "Wicket Gone", "Single Run").contains(speech.getLastSpokenText()));

        // The mute icon turns speech off and shows the speaker icon; tapping that icon turns
        // speech on again and hides it.
        live.speakerMuteIcon.performClick();
        assertEquals(false, live.speechEnabled);
        assertEquals(View.VISIBLE, live.speakerIcon.getVisibility());
        live.speakerIcon.performClick();
        assertEquals(true, live.speechEnabled);
        assertEquals(View.GONE, live.speakerIcon.getVisibility());

        // Pulling the page asks again.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(live.refreshLayout, "mListener");
        live.refreshLayout.setRefreshing(true);
        pull.onRefresh();
        TestBackend.idleUntil(() -> !live.refreshLayout.isRefreshing());
    }

    @Test
    public void oddsTabShowsEachInningsRowsOnItsPage() {
        TabsFragment odds = (TabsFragment) tab(open("101", "Live", "ODI"), R.id.navigation_odds);
        // Two tabs are the sign that the odds reply was handled; the first innings page then has
        // one row and the second two.
        TestBackend.idleUntil(() -> odds.tabLayout.getTabCount() == 2);
        assertEquals("2nd Inning", odds.tabLayout.getTabAt(1).getText().toString());
        layOut();
        assertEquals(1, rows(odds.pagerAdapter.fragments.get(0)).getItemCount());
        assertEquals(2, rows(odds.pagerAdapter.fragments.get(1)).getItemCount());
        // Selecting the second tab moves the pager to page 1.
        odds.tabLayout.getTabAt(1).select();
        assertEquals(1, odds.viewPager.getCurrentItem());
    }

    @Test
    public void playingXiListsEachSidesPlayers() {
        // A Result ODI match opens straight on the playing-eleven pager.
        MatchPlayingXiFragment xi = (MatchPlayingXiFragment) shown(open("101", "Result", "ODI"));
        TestBackend.idleUntil(() -> xi.tabLayout.getTabCount() == 2);
        assertEquals("Australia", xi.tabLayout.getTabAt(1).getText().toString());
        layOut();
        RecyclerView india = xi.pagerAdapter.fragments.get(0).getView().findViewById(R.id.recyclerTeamA);
        assertEquals(3, india.getAdapter().getItemCount());
        // The first row exists only after layOut; its name is expected with a trailing star.
        TextView name = india.getChildAt(0).findViewById(R.id.txtPlayerName);
        assertEquals("Rohit Sharma*", name.getText().toString());
        assertEquals(3, rows(xi.pagerAdapter.fragments.get(1)).getItemCount());
    }

    @Test
    public void testPlayingXiGroupsPlayersBySideAndInningAndRefreshes() {
        PlayingXiFragment xi = (PlayingXiFragment) tab(open("103", "Live", "Test"), R.id.navigation_playing11);
        // The list is captured before the reply arrives, so the same ViewGroup is counted again
        // after the refresh.
        ViewGroup list = (ViewGroup) xi.expandableView.getChildAt(0);
        TestBackend.idleUntil(() -> list.getChildCount() > 0);
        // Three side-inning headings, each followed by its players.
        assertEquals(9, list.getChildCount());
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        }
        assertTrue(all.toString(), all.toString().contains("England - Inning 1: 210/5"));
        assertTrue(all.toString(), all.toString().contains("Joe Root* 55 (110) 4s 6 6s 0"));
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(xi.refreshLayout, "mListener");
        pull.onRefresh();
        // onRefresh itself must set the spinner, since the test does not call setRefreshing here.
        assertTrue(xi.refreshLayout.isRefreshing());
        TestBackend.idleUntil(() -> !xi.refreshLayout.isRefreshing());
        // The rows are rebuilt, not added a second time.
        assertEquals(9, list.getChildCount());
        // A failed call ends the spinner and says the connection is weak.
        prefs.edit().putString("BASE_URL", "http://127.0.0.1:1/").commit();
        // The refresh reads BASE_URL again, so pointing it at port 1 makes the call fail.
        pull.onRefresh();
        TestBackend.idleUntil(() -> !xi.refreshLayout.isRefreshing());
        assertEquals(app.getString(R.string.inter_conn_weak), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statsTabShowsEachStatPageOrTheNoDataView() {
        MatchStatsFragment stats = (MatchStatsFragment) tab(open("101", "Live", "ODI"), R.id.navigation_stats);
        // matches is set once the stats reply is handled, with or without data, so the same wait
        // serves match 102.
        TestBackend.idleUntil(() -> stats.matches != null);
        assertEquals(3, stats.viewPager.getAdapter().getCount());
        assertEquals("Venue", stats.viewPager.getAdapter().getPageTitle(1));
        layOut();
        // The adapter is cast to TabPagerAdapter to reach its pages; the first is a
        // WebViewFragment whose last loaded HTML must contain Played 150.
        WebViewFragment first = (WebViewFragment) ((app.adapter.TabPagerAdapter) stats.viewPager.getAdapter()).fragments.get(0);
        assertTrue(shadowOf(first.webView).getLastLoadDataWithBaseURL().data.contains("Played 150"));
        assertEquals(View.VISIBLE, stats.mainLayout.getVisibility());

        // Match 102 has no stats, so the no-data view is shown and the main layout is gone.
        MatchStatsFragment none = (MatchStatsFragment) tab(open("102", "Live", "T20"), R.id.navigation_stats);
        TestBackend.idleUntil(() -> none.matches != null);
        assertEquals(View.VISIBLE, none.noDataLayout.getVisibility());
        assertEquals(View.GONE, none.mainLayout.getVisibility());

        // A call that fails after the tab was left changes nothing.
        tab((HomeActivity) stats.requireActivity(), R.id.navigation_odds);
        // The failure is delivered after the stats tab was replaced by odds; the test passes as
        // long as this call does not throw.
        new MatchStatsCallback(stats).onFailure(null, new IOException("timeout"));
    }

    /**
     * Returns the adapter of a page's recyclerTeamA list, failing the test when the page has not
     * set one.
     */
    private static RecyclerView.Adapter rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerTeamA);
        assertNotNull(list.getAdapter());
        return list.getAdapter();
    }
}
