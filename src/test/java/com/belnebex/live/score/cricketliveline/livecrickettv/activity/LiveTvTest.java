/*
 * Walks the live TV screens under Robolectric, from categories through matches, languages, servers
 * and qualities to the player, with the stub backend serving lists and streams. The helpers chain
 * the screens: each tap pops the started intent, checks its target class and builds that activity
 * from it. Each list fetch is awaited by pumping the looper until the adapter is set. List tests
 * also check where native ad slots fall between rows and that house ads fill slots when AdFill
 * gives none.
 */
package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppConfig;
import com.google.android.gms.ads.AdFill;
import backend.TestBackend;
import model.MatchItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    private String host;

    @Before
    public void setUp() {
        TestBackend.seedPrefs(RuntimeEnvironment.getApplication());
        // start returns the backend's base address. Its last character is dropped so that host
        // plus a path such as "/quiz" matches the links the screens open.
        host = TestBackend.start();
        host = host.substring(0, host.length() - 1);
    }

    @After
    public void tearDown() {
        AdFill.set((String[]) null);
    }

    /**
     * Pops the next started intent, asserts it targets the given class, and builds and sets up
     * that activity from it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * RecyclerView creates view holders only for laid-out rows. The list is therefore laid out on
     * a 1080 by 20000 pixel area, tall enough for every row; otherwise the lookup returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Rows take clicks on their layout_click view.
     */
    private static void tap(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.layout_click).performClick();
    }

    private static CategoryActivity categories() {
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // The categories are fetched in the background, so the looper is pumped until the adapter
        // is attached.
        TestBackend.idleUntil(() -> activity.recyclerView.getAdapter() != null);
        return activity;
    }

    private static SubCategoryActivity matches(int categoryRow) {
        CategoryActivity categories = categories();
        tap(categories.recyclerView, categoryRow);
        SubCategoryActivity activity = next(categories, SubCategoryActivity.class);
        // categoryRow is an adapter position with ad slots included. An empty category finishes
        // the screen instead of setting an adapter, so either condition ends the wait.
        TestBackend.idleUntil(() -> activity.recyclerView.getAdapter() != null || activity.isFinishing());
        return activity;
    }

    /** Category 1, match row m, then the language button, the only server and the 480p stream. */
    private static QualityActivity quality(int matchRow, int languageButton) {
        SubCategoryActivity matches = matches(1);
        tap(matches.recyclerView, matchRow);
        LanguageActivity language = next(matches, LanguageActivity.class);
        language.findViewById(languageButton).performClick();
        ServerActivity servers = next(language, ServerActivity.class);
        // The server list fills on the main looper. Position 1 is the only server, after the ad
        // slot at 0.
        shadowOf(Looper.getMainLooper()).idle();
        tap((RecyclerView) servers.findViewById(R.id.recyclerView), 1);
        return next(servers, QualityActivity.class);
    }

    /** The player of the English 480p stream of category 1's match at matchRow. */
    private static PlayerActivity player(int matchRow) {
        QualityActivity quality = quality(matchRow, R.id.btn_english);
        quality.findViewById(R.id.aciv_480p).performClick();
        return next(quality, PlayerActivity.class);
    }

    @Test
    public void categoriesAreListedAndOpenTheirMatches() {
        CategoryActivity activity = categories();
        assertEquals(3, activity.categoryList.size());
        // Position 2 is the second category, because position 0 is an ad slot, and its intent
        // carries category id "2".
        assertEquals("T20 Leagues", ((TextView) row(activity.recyclerView, 2).findViewById(R.id.tournament_name)).getText().toString());
        // The served category image arrives (the row has no placeholder).
        ImageView image = row(activity.recyclerView, 2).findViewById(R.id.imageView1);
        TestBackend.idleUntil(() -> image.getDrawable() != null);
        tap(activity.recyclerView, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("intent_category_id"));
    }

    @Test
    public void backOnCategoriesClosesWhenTheReviewIsRefused() {
        CategoryActivity activity = categories();
        // The stub review is refused unless reviewGranted is set, so back finishes the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachListPutsAnAdSlotAtItsOwnStepAndFillsEverySlot() {
        AdFill.set("Filled ad", "Body", "Open", "Advertiser");
        CategoryActivity categories = categories();
        // 3 categories, a slot every AppConfig.categoryAdInterval (3) rows: ad, c1, c2, ad, c3.
        assertSlots(categories.items, 0, 3);
        SubCategoryActivity matches = matches(1);
        // 5 matches, a slot every AppConfig.subCategoryAdInterval (4) rows: ad, m1, m2, m3, ad, m4, m5.
        assertSlots(AppConfig.categoryMatchRows, 0, 4);
        // Seven rows are five matches and two slots, and row 1, the first match, is India's.
        assertEquals(7, AppConfig.categoryMatchRows.size());
        assertEquals("India", ((MatchItem) AppConfig.categoryMatchRows.get(1)).team1Name);
        tap(matches.recyclerView, 1);
        LanguageActivity language = next(matches, LanguageActivity.class);
        language.findViewById(R.id.btn_english).performClick();
        ServerActivity servers = next(language, ServerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // One server row, a slot every AppConfig.serverAdInterval (4) rows: ad, s1.
        assertEquals(2, servers.items.size());
        assertSlots(servers.items, 0);
    }

    private static void assertSlots(List<Object> items, int... slots) {
        // Slots fill in the background, so the looper is pumped until every listed slot shows the
        // stubbed headline.
        TestBackend.idleUntil(() -> {
            for (int slot : slots) {
                View headline = ((View) items.get(slot)).findViewById(R.id.ad_headline);
                if (!"Filled ad".equals(((TextView) headline).getText().toString())) return false;
            }
            return true;
        });
        // Every position then holds a NativeAdView exactly when it is listed as a slot.
        for (int i = 0; i < items.size(); i++) {
            int position = i;
            assertEquals("position " + i, Arrays.stream(slots).anyMatch(s -> s == position), items.get(i) instanceof NativeAdView);
        }
    }

    @Test
    public void unfilledSlotsShowTheHouseAd() {
        CategoryActivity activity = categories();
        // Without AdFill the slots fall back to the house ad. The test waits for slot 3, the last
        // slot, to show its media view before using slot 0's button.
        TestBackend.idleUntil(() -> ((View) activity.items.get(3)).findViewById(R.id.qu_media) != null);
        ((View) activity.items.get(0)).findViewById(R.id.qu_call_to_action).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The house ad opens the backend's /quiz page with ACTION_VIEW. With no app for links, the
        // chooser still carries the same link.
        assertEquals(host + "/quiz", intent.getDataString());
        TestBackend.noAppForLinks();
        ((View) activity.items.get(0)).findViewById(R.id.qu_call_to_action).performClick();
        assertEquals(host + "/quiz", TestBackend.chosenLink(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void aCategoryWithoutMatchesOpensTheGuide() {
        // Position 4 is the third category (ad, c1, c2, ad, c3). It has no matches, so the match
        // screen finishes and opens the guide.
        SubCategoryActivity activity = matches(4);
        assertTrue(activity.isFinishing());
        next(activity, GuideActivity.class);
    }

    @Test
    public void aMatchOpensItsLanguagesAndEachLanguageItsServers() {
        SubCategoryActivity matches = matches(1);
        // Position 2 is the second match, England against New Zealand.
        tap(matches.recyclerView, 2);
        LanguageActivity language = next(matches, LanguageActivity.class);
        assertEquals("England", ((TextView) language.findViewById(R.id.actv_team1)).getText().toString());
        language.findViewById(R.id.btn_hindi).performClick();
        Intent hindi = shadowOf(language).getNextStartedActivity();
        assertEquals("Hindi", hindi.getStringExtra("intent_server_language"));
        language.findViewById(R.id.btn_english).performClick();
        Intent english = shadowOf(language).getNextStartedActivity();
        assertEquals(ServerActivity.class.getName(), english.getComponent().getClassName());
        assertEquals("English", english.getStringExtra("intent_server_language"));
        assertEquals("New Zealand", english.getStringExtra("intent_server_team2"));
        // A match without Hindi streams offers English only.
        tap(matches.recyclerView, 6);
        // Position 6 is the fifth match, since slots sit at 0 and 4.
        LanguageActivity englishOnly = next(matches, LanguageActivity.class);
        assertEquals(View.VISIBLE, englishOnly.findViewById(R.id.btn_english).getVisibility());
        assertEquals(View.GONE, englishOnly.findViewById(R.id.btn_hindi).getVisibility());
        // A row that showed an upcoming match loses its tint when it shows a live one.
        RecyclerView.ViewHolder upcoming = matches.recyclerView.getChildViewHolder(row(matches.recyclerView, 3));
        ((RecyclerView.Adapter) matches.recyclerView.getAdapter()).onBindViewHolder(upcoming, 1);
        assertNull(((ImageView) upcoming.itemView.findViewById(R.id.aciv_online)).getColorFilter());
    }

    @Test
    public void aServerOpensTheQualitiesOfTheChosenMatchAndLanguage() {
        // Position 1 is India's match, and its Hindi 480p stream is served from the stub backend.
        QualityActivity quality = quality(1, R.id.btn_hindi);
        assertEquals("Hindi", quality.language);
        assertEquals("India", quality.team1);
        assertEquals(host + "/stream/ind-aus-hi-480.m3u8", quality.stream480p);
        quality.findViewById(R.id.aciv_480p).performClick();
        Intent intent = shadowOf(quality).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(host + "/stream/ind-aus-hi-480.m3u8", intent.getStringExtra("intent_i"));
    }

    @Test
    public void aMissingStreamOpensTheGuide() {
        // The second match has no Hindi 480p stream, so choosing 480p opens the guide instead of
        // the player.
        QualityActivity quality = quality(2, R.id.btn_hindi);
        quality.findViewById(R.id.aciv_480p).performClick();
        next(quality, GuideActivity.class);
    }

    @Test
    public void qualityTakesTheStreamOfTheChosenTeamsAndLanguage() {
        // The match list is set directly on the static AppConfig.categoryMatches, so nothing is
        // fetched. The extras "hindi", "c" and "d" still find match C's Hindi streams, so language
        // and teams are matched regardless of case.
        AppConfig.categoryMatches = new ArrayList<>(Arrays.asList(
                new MatchItem("A", "B", "", "", "Live", "", "", "Yes", "a1080", "a720", "a480", "Yes", "ah1080", "ah720", "ah480"),
                new MatchItem("C", "D", "", "", "Upcoming", "", "", "Yes", "c1080", "c720", "c480", "Yes", "ch1080", "ch720", "ch480"),
                new MatchItem("E", "F", "", "", "Finish", "", "", "Yes", "e1080", "e720", "e480", "Yes", "eh1080", "eh720", "eh480"),
                // A later match without streams gives none to the chosen one.
                new MatchItem("G", "H", "", "", "Live", "", "", "No", "No_Link", "No_Link", "No_Link", "No", "No_Link", "No_Link", "No_Link")));
        Context context = RuntimeEnvironment.getApplication();
        // Turning the screen keeps the choice.
        QualityActivity hindi = Robolectric.buildActivity(QualityActivity.class, new Intent(context, QualityActivity.class)
                .putExtra("intent_server_language", "hindi").putExtra("intent_server_team1", "c")
                .putExtra("intent_server_team2", "d")).setup().recreate().get();
        assertEquals(Arrays.asList("ch480", "ch720", "ch1080"), Arrays.asList(hindi.stream480p, hindi.stream720p, hindi.stream1080p));
        QualityActivity english = Robolectric.buildActivity(QualityActivity.class, new Intent(context, QualityActivity.class)
                .putExtra("intent_server_language", "English").putExtra("intent_server_team1", "E")
                .putExtra("intent_server_team2", "F")).setup().get();
        // The 1080p button starts the player with that URL in intent_i.
        english.findViewById(R.id.aciv_1080p).performClick();
        assertEquals("e1080", shadowOf(english).getNextStartedActivity().getStringExtra("intent_i"));
    }

    @Test
    public void theResizeButtonCyclesAndRetryBuildsANewPlayer() {
        PlayerActivity player = player(1);
        View resize = player.findViewById(R.id.btn_resize);
        // Records resizeMode after each of four clicks. The fourth mode equals the first, which
        // shows the cycle wraps.
        int[] modes = new int[4];
        for (int i = 0; i < 4; i++) {
            resize.performClick();
            modes[i] = ReflectionHelpers.getField(player.playerView, "resizeMode");
        }
        assertEquals("[3, 4, 0, 3]", Arrays.toString(modes));
        ExoPlayer first = player.player;
        player.findViewById(R.id.btn_retry).performClick();
        // Retry replaces the player field with a new ExoPlayer instance.
        assertNotSame(first, player.player);
    }

    @Test
    public void aLiveStreamPlaysAndOneNotStartedShowsADialogThatLeadsBack() {
        PlayerActivity live = player(1);
        // Position 3 is an upcoming match, whose stream fails and brings up the only dialog.
        PlayerActivity upcoming = player(3);
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The live stream was asked for first; only the upcoming match's stream fails.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Its positive button finishes the failing player's activity and leaves the live one
        // running.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(upcoming.isFinishing());
        assertFalse(live.isFinishing());
    }
}
