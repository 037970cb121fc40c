/*
 * Runs MultiHomeActivity in Robolectric against the seeded backend and checks the lists behind its
 * bottom navigation. It covers the home list with native ad slots, row binding and taps, the
 * interstitial rule on row taps, the upcoming and results tabs, the settings links and the
 * back-press review prompt. startHome waits until the home list has an adapter. openTab switches
 * tabs and returns the fragment in the shared container. AdFill, the review grant and the loaded
 * interstitial are static, so they are cleared after each test.
 */
package app.ads.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.HomeActivity;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.MultiHomeActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.AdmobInterstitialLoader;
import app.adapter.MatchAdapter;
import app.config.AppConfig;
import app.cricket.MatchDetail;
import com.google.android.gms.ads.AdFill;
import backend.TestBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import com.google.android.play.core.review.ReviewManager;

@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {

    private Context app;
    private SharedPreferences prefs;
    private MultiHomeActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestBackend.seedPrefs(app);
        // This is the USER_PREFS file holding the seeded settings; tests edit ad keys here and
        // read back what the app wrote.
        prefs = app.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // These three outlive a test. A leftover fill, review grant or loaded ad would change the
        // next test's results.
        AdFill.set((String[]) null);
        ReviewManager.reviewGranted = false;
        AdmobInterstitialLoader.interstitialAd = null;
    }

    private HomeFragment startHome() {
        // setup() takes the activity through create, start and resume, so the home fragment is
        // already in multi_container.
        ActivityController<MultiHomeActivity> controller = Robolectric.buildActivity(MultiHomeActivity.class).setup();
        activity = controller.get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.multi_container);
        // Waiting on the adapter rather than on time lets the home data arrive however many looper
        // turns it takes.
        TestBackend.idleUntil(() -> home.recyclerView.getAdapter() != null);
        return home;
    }

    private <T> T openTab(int itemId) {
        // Tabs need the activity, so the first tab opened starts it. The cast to T is unchecked,
        // so a wrong type fails at the caller.
        if (activity == null) startHome();
        ((BottomNavigationView) activity.findViewById(R.id.multi_navigation)).setSelectedItemId(itemId);
        // Idling lets the tab switch's fragment change commit before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.multi_container);
    }

    private RecyclerView.ViewHolder bind(MatchAdapter adapter, int position) {
        // A detached parent is used only for inflation. The holder is never attached to the list,
        // so any position can be bound without scrolling.
        FrameLayout parent = new FrameLayout(activity);
        // The view type comes from the position, so ad slots and match rows each get their own
        // holder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListPutsAnAdSlotEveryStepAndSavesTheFooter() {
        HomeFragment home = startHome();
        // Six home matches with a step of 3: slots at 0, 3, 6 and 9 in a list of ten.
        assertEquals(10, home.items.size());
        for (int i = 0; i < home.items.size(); i++) {
            // The message names the failing index. A slot is any item at a multiple of
            // matchListAdInterval.
            assertEquals("row " + i, i % AppConfig.matchListAdInterval == 0, home.items.get(i) instanceof NativeAdView);
        }
        assertEquals(View.GONE, home.loadingView.getVisibility());
        // The footer text and its link are saved in a prefs file of their own, named in AppConfig.
        SharedPreferences footer = app.getSharedPreferences(AppConfig.footerPrefsName, Context.MODE_PRIVATE);
        assertEquals("Ball by ball, every match", footer.getString(AppConfig.footerKey, ""));
        assertTrue(footer.getString(AppConfig.footerUrlKey, "").endsWith("/apps"));
    }

    @Test
    public void unfilledSlotsGetTheHouseAdInTurnAndItsLinkOpens() {
        HomeFragment home = startHome();
        // Slot 9 is the last slot, so the wait ends once it has its house headline; the loop then
        // checks all four.
        TestBackend.idleUntil(() -> ((NativeAdView) home.items.get(9)).findViewById(R.id.qu_headline) != null);
        for (int i = 0; i < home.items.size(); i += AppConfig.matchListAdInterval) {
            assertNotNull(((NativeAdView) home.items.get(i)).findViewById(R.id.qu_headline));
        }
        ((NativeAdView) home.items.get(3)).getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(prefs.getString("QU_LINK", "x"), opened.getDataString());

        // With the fallback switched to apps, showHouseAd rebinds slot 0, and its click opens
        // APPS_LINK.
        prefs.edit().putString("ADVERTISEMENT_OTHER", "apps").commit();
        NativeAdView slot = (NativeAdView) home.items.get(0);
        home.showHouseAd(slot);
        slot.getChildAt(0).performClick();
        assertEquals(prefs.getString("APPS_LINK", "x"), shadowOf(activity).getNextStartedActivity().getDataString());

        // With "none", the slot view itself is set GONE.
        prefs.edit().putString("ADVERTISEMENT_OTHER", "none").commit();
        NativeAdView blank = new NativeAdView(activity);
        home.showHouseAd(blank);
        assertEquals(View.GONE, blank.getVisibility());
    }

    @Test
    public void filledSlotsShowTheirAdOneAfterAnother() {
        // With a fill, slots 0 and 9 show the network headline, and slot 0 holds no QU headline.
        AdFill.set("Cricket bats", "Best willow", "Buy", "Shop");
        HomeFragment home = startHome();
        TestBackend.idleUntil(() -> "Cricket bats".equals(headline(home, 9)));
        assertEquals("Cricket bats", headline(home, 0));
        assertNull(((NativeAdView) home.items.get(0)).findViewById(R.id.qu_headline));
    }

    private static String headline(HomeFragment home, int slot) {
        // Returns null while the slot has no network headline view yet, so idleUntil keeps
        // polling.
        TextView view = ((NativeAdView) home.items.get(slot)).findViewById(R.id.ad_headline);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void rowsShowResultTodayUpcomingAndLiveStates() {
        HomeFragment home = startHome();
        MatchAdapter adapter = (MatchAdapter) home.recyclerView.getAdapter();
        List<String> states = new ArrayList<>();
        // Only MatchDetail rows are bound. With slots at 0, 3, 6 and 9, the matches sit at 1, 2,
        // 4, 5, 7 and 8.
        for (int i = 0; i < home.items.size(); i++) {
            if (home.items.get(i) instanceof MatchDetail) states.add(text(bind(adapter, i), R.id.liveTxt));
        }
        // Home order: three live matches, today's, tomorrow's and a finished one.
        assertEquals(List.of("Live", "Live", "Live", "Today", "Upcoming", "Result"), states);
        // Row 1 is live: both scores, the rate row and the overs are shown.
        RecyclerView.ViewHolder live = bind(adapter, 1);
        assertEquals("182/4", text(live, R.id.scorea));
        assertEquals("265/8", text(live, R.id.scoreb));
        assertEquals(View.VISIBLE, live.itemView.findViewById(R.id.rateLL).getVisibility());
        assertEquals(View.VISIBLE, live.itemView.findViewById(R.id.overs).getVisibility());
        // A match not yet begun shows its own title, teams and time, also in a row that showed another,
        // with its live record or without score data.
        List<String> westIndies = List.of("West Indies v Afghanistan, 1st T20I", "West Indies", "Afghanistan", "8:00 PM");
        // Rebinding the holder used for live row 1 with upcoming row 7 must replace every text it
        // showed.
        adapter.onBindViewHolder(live, 7);
        assertEquals(westIndies, List.of(text(live, R.id.txtTitle), text(live, R.id.txtLeftSideTeam), text(live, R.id.txtRightSideTeam), text(live, R.id.txtTime)));
        adapter.onBindViewHolder(live, 1);
        // A Gson round trip copies the match with jsondata emptied, so the upcoming row is also
        // bound without score data.
        JsonObject noScore = new Gson().toJsonTree(home.items.get(7)).getAsJsonObject();
        noScore.addProperty("jsondata", "");
        home.items.set(7, new Gson().fromJson(noScore, MatchDetail.class));
        adapter.onBindViewHolder(live, 7);
        assertEquals(westIndies, List.of(text(live, R.id.txtTitle), text(live, R.id.txtLeftSideTeam), text(live, R.id.txtRightSideTeam), text(live, R.id.txtTime)));
        // Row 8 is the finished match: its result text is shown and its score is hidden.
        RecyclerView.ViewHolder result = bind(adapter, 8);
        assertEquals("India won by 6 wickets", text(result, R.id.txtResult));
        assertEquals(View.GONE, result.itemView.findViewById(R.id.scorea).getVisibility());
    }

    @Test
    public void dlsScoreIsSplitOverTwoLines() {
        HomeFragment home = startHome();
        MatchDetail live = (MatchDetail) home.items.get(1);
        // The round trip swaps the second score for a DLS form. "AUS(DLS 240/8)(44 ov)" then shows
        // as "DLS 240/8)" and "44 ov" on two lines.
        String json = new Gson().toJson(live).replace("265/8", "AUS(DLS 240/8)(44 ov)");
        home.items.set(1, new Gson().fromJson(json, MatchDetail.class));
        RecyclerView.ViewHolder row = bind((MatchAdapter) home.recyclerView.getAdapter(), 1);
        assertEquals("DLS 240/8)\n44 ov", text(row, R.id.scoreb));
        assertNotNull(((ImageView) row.itemView.findViewById(R.id.leftSideTeamImg)).getDrawable());
        // Without the two parts the score shows as it came.
        home.items.set(1, new Gson().fromJson(json.replace("AUS(DLS 240/8)(44 ov)", "AUS 240/8 DLS"), MatchDetail.class));
        assertEquals("AUS 240/8 DLS", text(bind((MatchAdapter) home.recyclerView.getAdapter(), 1), R.id.scoreb));
    }

    @Test
    public void rowTapOpensTheMatch() {
        HomeFragment home = startHome();
        MatchAdapter adapter = (MatchAdapter) home.recyclerView.getAdapter();
        bind(adapter, 1).itemView.findViewById(R.id.cl_click).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("101", live.getStringExtra("MatchId"));
        assertEquals("Live", live.getStringExtra("MatchType"));
        assertEquals("ODI", live.getStringExtra("MatchT"));
        assertEquals("India v Australia 2nd ODI", live.getStringExtra("Match"));
        // The finished row passes Result as its type and its own match name.
        bind(adapter, 8).itemView.findViewById(R.id.cl_click).performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("Result", result.getStringExtra("MatchType"));
        assertEquals("India v Sri Lanka, ODI", result.getStringExtra("Match"));
    }

    @Test
    public void rowTapShowsTheInterstitialOnceTheClickOrTimeLimitIsMet() {
        HomeFragment home = startHome();
        // The row is bound once, and the same view is clicked in every step below.
        View row = bind((MatchAdapter) home.recyclerView.getAdapter(), 1).itemView.findViewById(R.id.cl_click);
        AdFill.set("Ad", "Body", "Open", "Shop");
        new AdmobInterstitialLoader().loadInterstitial(activity);
        // The load runs with the fill set above; the wait ends when the static slot holds an ad.
        TestBackend.idleUntil(() -> AdmobInterstitialLoader.interstitialAd != null);
        // Click mode, limit 3: the tap at count 2 only counts; the tap at count 3 shows the ad,
        // whose close stores the time and restarts the count.
        prefs.edit().putInt("ADVERTISEMENT_OPEN_CLICK", 2).putInt("ADVERTISEMENT_OPEN_TIME", 0).commit();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, prefs.getInt("ADVERTISEMENT_OPEN_CLICK", 0));
        assertEquals(0, prefs.getInt("ADVERTISEMENT_OPEN_TIME", 0));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getInt("ADVERTISEMENT_OPEN_CLICK", -1));
        assertTrue(prefs.getInt("ADVERTISEMENT_OPEN_TIME", 0) > 0);
        // Timer mode, 30 s: a tap 10 s after the last ad shows nothing and counts nothing.
        TestBackend.idleUntil(() -> AdmobInterstitialLoader.interstitialAd != null);
        int now = (int) (System.currentTimeMillis() / 1000);
        // In timer mode with the last ad 10 s ago, under the 30 s limit, no ad shows and neither
        // the time nor the count changes.
        prefs.edit().putString("ADVERTISEMENT_TYPE", "timer").putInt("ADVERTISEMENT_OPEN_TIME", now - 10).commit();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(now - 10, prefs.getInt("ADVERTISEMENT_OPEN_TIME", 0));
        assertEquals(0, prefs.getInt("ADVERTISEMENT_OPEN_CLICK", -1));
        // At 31 s the limit is passed, so the ad shows and its close stores a time of now or
        // later.
        prefs.edit().putInt("ADVERTISEMENT_OPEN_TIME", now - 31).commit();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getInt("ADVERTISEMENT_OPEN_TIME", 0) >= now);
    }

    @Test
    public void upcomingTabListsMatchesAndRefreshes() {
        startHome();
        // Opening the upcoming tab adds one click to the ad count, taking it from 5 to 6.
        prefs.edit().putInt("ADVERTISEMENT_OPEN_CLICK", 5).commit();
        UpcomingMatchesFragment upcoming = openTab(R.id.navigation_upcoming);
        assertEquals(6, prefs.getInt("ADVERTISEMENT_OPEN_CLICK", 0));
        TestBackend.idleUntil(() -> upcoming.adapter != null);
        assertEquals(4, upcoming.adapter.getItemCount());
        RecyclerView.Adapter first = upcoming.adapter;
        // The listener field is private, so it is read by reflection and called as a pull would
        // call it.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(upcoming.refreshLayout, "mListener");
        pull.onRefresh();
        assertTrue(upcoming.refreshLayout.isRefreshing());
        // A refresh installs a new adapter, so the wait compares by identity with the first;
        // refreshing is off once it arrives.
        TestBackend.idleUntil(() -> upcoming.adapter != first);
        assertFalse(upcoming.refreshLayout.isRefreshing());
        assertEquals(4, upcoming.adapter.getItemCount());
    }

    @Test
    public void resultsPageOnPullAtTheBottomAndOpenOnTap() {
        // openTab starts the activity here as well; page 1 holds ten results.
        MatchResultFragment results = openTab(R.id.navigation_results);
        TestBackend.idleUntil(() -> results.matches.size() == 10);
        SwipyRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(results.refreshLayout, "mListener");
        // A bottom pull asks for page 2, which appends three matches, the first with id 211 at
        // index 10.
        pull.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        TestBackend.idleUntil(() -> results.matches.size() == 13);
        assertEquals(2, results.page);
        assertEquals(Integer.valueOf(211), results.matches.get(10).getMatchId());
        assertEquals(13, results.adapter.getItemCount());
        // Three seconds of looper time let the list move so that row 11 or later is on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LinearLayoutManager layout = (LinearLayoutManager) results.matchList.getLayoutManager();
        assertTrue(layout.findLastVisibleItemPosition() >= 11);

        // Back at the top, a real down-and-up touch at the centre of the first row opens match 201
        // as a result.
        results.matchList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View row = results.matchList.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        results.matchList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        results.matchList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("201", opened.getStringExtra("MatchId"));
        assertEquals("Result", opened.getStringExtra("MatchType"));
        assertEquals("ODI", opened.getStringExtra("MatchT"));
    }

    @Test
    public void settingsEntriesOpenTheirLinks() {
        openTab(R.id.navigation_settings);
        // Share and feedback both open QU_LINK and apps opens APPS_LINK. With no app for links,
        // the apps link goes inside a chooser.
        activity.findViewById(R.id.settingsShare).performClick();
        assertEquals(prefs.getString("QU_LINK", "x"), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.settingsFeedback).performClick();
        assertEquals(prefs.getString("QU_LINK", "x"), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.settingsApps).performClick();
        assertEquals(prefs.getString("APPS_LINK", "x"), shadowOf(activity).getNextStartedActivity().getDataString());
        TestBackend.noAppForLinks();
        activity.findViewById(R.id.settingsApps).performClick();
        assertEquals(prefs.getString("APPS_LINK", "x"), TestBackend.chosenLink(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void backAsksForAReviewOrOffersTheStorePage() {
        startHome();
        // With no review granted, back shows a dialog; its positive button opens the store details
        // page for this package and the activity stays open.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        // Once a review is granted, back finishes the activity.
        ReviewManager.reviewGranted = true;
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
