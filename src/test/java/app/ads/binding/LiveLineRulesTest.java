/*
 * Checks how LiveLineFragment turns a live-data reply into text, speech, blinks and wicket ads.
 * ServedLiveLine answers ApiService calls with a reply built from its live and runs objects,
 * posted to the main looper. setUp opens the fragment in a HomeActivity for match 101 and lets the
 * first reply arrive. It then stops the refresh task, so each test drives loads itself through
 * serve, which edits one live field, reloads and idles. Speech is read back from the Robolectric
 * shadow of the fragment's tts.
 */
package app.ads.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.HomeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdmobInterstitialLoader;
import anim.SpringInterpolator;
import app.config.AppConfig;
import app.cricket.AppInfo;
import app.network.ApiService;
import backend.TestBackend;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class LiveLineRulesTest {

    /** A live line whose match server answers with the live data the test holds. */
    public static class ServedLiveLine extends LiveLineFragment {
        /**
         * These are the seeded values every test starts from. The score "4" is why each spoken
         * list begins with "Four Runs".
         */
        final JsonObject live = new Gson().fromJson("{appversion:'1', title:'IND 120/3 C.RR:6.00 R.RR:7.50|Mumbai',"
                + " teamA:'IND', teamB:'AUS', wicketA:'180/4', wicketB:'250/6', oversA:'32.4', oversB:'45,12|30,8',"
                + " batsman:'Rohit|Gill', bowler:'Starc 1-0-5-0', score:'4', Last6Balls:'1-0-4-W-2-6', totalballs:'300',"
                + " matchtype:'ODI', TeamABanner:'a.png', TeamBBanner:'b.png'}", JsonObject.class);
        /**
         * The summary is padded with spaces and is expected on screen trimmed, as "IND need 71".
         */
        final JsonObject runs = new Gson().fromJson("{rate:'45', rate2:'47', summary:' IND need 71 '}", JsonObject.class);

        @Override
        public ApiService getApi(String url) {
            // The reply is read from live and runs at the moment getApi is called.
            JsonObject info = new JsonObject();
            // Each field holds JSON text, not an object: its object wrapped under its own key,
            // e.g. {"jsonruns":{...}}.
            info.addProperty("jsondata", wrap("jsondata", live));
            info.addProperty("jsonruns", wrap("jsonruns", runs));
            JsonArray body = new JsonArray();
            body.add(info);
            // Gson maps the one-element array into a list holding one AppInfo.
            List<AppInfo> reply = new Gson().fromJson(body, new TypeToken<ArrayList<AppInfo>>() {}.getType());
            // Each ApiService method returns a Call proxy. Each method on that proxy takes
            // callArgs[0] as the Callback and posts one success with the same reply, the shape an
            // enqueue call has.
            return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                    (service, method, args) -> Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                            (call, callMethod, callArgs) -> {
                                // The reply arrives later on the main thread, as Retrofit delivers it.
                                new Handler(Looper.getMainLooper()).post(() -> ((Callback<Object>) callArgs[0])
                                        .onResponse((Call<Object>) call, Response.success(reply)));
                                // Returning null suits enqueue, which is void.
                                return null;
                            }));
        }

        private static String wrap(String key, JsonObject value) {
            JsonObject wrapped = new JsonObject();
            wrapped.add(key, value);
            return wrapped.toString();
        }
    }

    /** Counts the times it is shown. */
    static class CountedAd extends InterstitialAd {
        /**
         * Only counts calls and displays nothing, so wicket tests can count ads without a window.
         */
        int shown;

        @Override
        public void show(Activity activity) {
            shown++;
        }
    }

    private ServedLiveLine line;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend.seedPrefs(app);
        // These are the same extras a match-row tap puts on its intent in MatchListsTest.
        Intent intent = new Intent(app, HomeActivity.class).putExtra("MatchId", "101").putExtra("MatchType", "Live")
                .putExtra("MatchT", "ODI");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        line = new ServedLiveLine();
        // Showing the fragment and idling runs the first load, so each test begins with the seeded
        // values bound.
        home.showFragment(line, "LivelineFragment");
        shadowOf(Looper.getMainLooper()).idle();
        // The test asks for each reply itself.
        line.refreshTask.cancel(true);
        line.refreshExecutor.shutdownNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // These statics reset so a wicket-ad or skip flag from one test cannot change the next.
        AdmobInterstitialLoader.interstitialAd = null;
        AppConfig.wicketAdShown = false;
        AppConfig.skipAppOpenAd = false;
    }

    /**
     * Adds or replaces one field of live and reloads. The idle delivers the posted reply and runs
     * the view update.
     */
    private void serve(String key, String value) {
        line.live.addProperty(key, value);
        line.loadMatchData();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    private List<String> spoken() {
        return shadowOf(line.tts).getSpokenTextList();
    }

    @Test
    public void aBallIsNewOnlyWhenItsTextChanges() {
        // Baseline of animations already started on the commentary view, taken before the new ball
        // arrives.
        List<Animation> blinks = shadowOf(line.commentaryText).getAnimations();
        serve("score", "1");
        assertTrue(line.ballChanged);
        int blinked = shadowOf(line.commentaryText).getAnimations().size();
        assertTrue(blinked > blinks.size());
        assertTrue(line.blinkAnimation.getInterpolator() instanceof SpringInterpolator);
        // The same score text again sets ballChanged false, starts no blink and speaks nothing, so
        // the list holds only "Four Runs" and "Single Run".
        serve("score", "1");
        assertFalse(line.ballChanged);
        assertEquals(blinked, shadowOf(line.commentaryText).getAnimations().size());
        assertEquals(Arrays.asList("Four Runs", "Single Run"), spoken());
    }

    @Test
    public void titleSplitsIntoTitleAndCurrentAndRequiredRates() {
        // The part before "|" is split at the rate labels: "IND 120/3 C.RR:6.00 R.RR:7.50" gives
        // "IND 120/3", "C.RR(6.00)" and "RR(7.50)".
        assertEquals("IND 120/3", text(line.titleText));
        assertEquals("C.RR(6.00)", text(line.ccRrText));
        assertEquals("RR(7.50)", text(line.rrrText));
        // A comma in the rate is dropped, so "8,35" shows as 835, and a missing R.RR part shows as
        // RR(0.0).
        serve("title", "PAK 80/1 C.RR:8,35|Lahore");
        assertEquals("PAK 80/1", text(line.titleText));
        assertEquals("C.RR(835)", text(line.ccRrText));
        assertEquals("RR(0.0)", text(line.rrrText));
        // With no rate labels, the whole text before "|" becomes the title.
        serve("title", "Match starts at 2 PM|Lahore");
        assertEquals("Match starts at 2 PM", text(line.titleText));
    }

    @Test
    public void oversBGivesEachBatsmansRunsBallsAndStrikeRate() {
        assertEquals("Rohit", text(line.strikerBatsmanText));
        assertEquals("Gill", text(line.batsmanText));
        // The first part holds both runs and the second both balls: "23,7|20,9" gives the
        // non-striker 23 runs from 20 balls and the striker 7 from 9.
        serve("oversB", "23,7|20,9");
        assertEquals("23", text(line.nonStrikerRuns));
        assertEquals("20", text(line.nonStrikerBalls));
        assertEquals("7", text(line.strikerRunsText));
        assertEquals("9", text(line.strikerBallsText));
        // Runs per 100 balls, cut to a whole number; an exact rate stays whole.
        assertEquals("115.0", text(line.srOtherText));
        assertEquals("77.0", text(line.srStrikerText));
        // One batsman listed: his runs and balls, and the rest of the reply still shows.
        line.live.addProperty("bowler", "Cummins 2-0-9-1");
        // With no comma, "31|25" fills only the non-striker's runs and balls.
        serve("oversB", "31|25");
        assertEquals("31", text(line.nonStrikerRuns));
        assertEquals("25", text(line.nonStrikerBalls));
        assertEquals("Cummins 2-0-9-1", text(line.bowlerStatusText));
    }

    @Test
    public void targetLineAndTheBowlerZeroRule() {
        // 71 and 104 equal 250 − 180 + 1 and 300 − (32·6 + 4), from the seed's wicketB, wicketA,
        // totalballs and oversA.
        assertEquals("IND needs 71 runs in 104 balls to win", text(line.targetText));
        assertEquals("Starc 1-0-5-0", text(line.bowlerStatusText));
        assertEquals("IND need 71", text(line.summaryText));
        // A bowler of "0" leaves the previous bowler text in place and hides the six-ball row.
        serve("bowler", "0");
        assertEquals("Starc 1-0-5-0", text(line.bowlerStatusText));
        assertEquals(View.GONE, line.sixBallsLayout.getVisibility());
        // Zero total balls hides the target line.
        serve("totalballs", "0");
        assertEquals(View.GONE, line.targetText.getVisibility());
    }

    @Test
    public void lastSixBallsFillTheirViewsInLowerCase() {
        // The seed's "1-0-4-W-2-6" puts "w", in lower case, in the fourth view.
        assertEquals("w", text(line.fourthBallScoreText));
        assertEquals("6", text(line.sixthBallScoreText));
        // A shorter list fills only its first views, so the third keeps "4" from the seed.
        serve("Last6Balls", "3-Nb");
        assertEquals("3", text(line.firstBallScoreText));
        assertEquals("nb", text(line.secondBallScoreText));
        assertEquals("4", text(line.thirdBallScoreText));
    }

    @Test
    public void eachBallIsSpokenInItsOwnWords() {
        // The ad is put in the static slot so that a wicket can show it.
        CountedAd ad = new CountedAd();
        AdmobInterstitialLoader.interstitialAd = ad;
        // The scores are served in turn. Case and surrounding spaces do not change the words, and
        // "FASTER AAYA" and "Faster" speak the same.
        for (String ball : new String[]{"RUKA", "0-0-0", "FASTER AAYA", "Faster", " wide ", "Drinks", "Wicket", "6"}) {
            serve("score", ball);
        }
        assertEquals(Arrays.asList("Four Runs", "Bowler Stopped", "Dot Ball", "Fast Bowler to Bowl",
                "Fast Bowler to Bowl", "Wide Ball", "Drinks", "Wicket Gone", "Six Runs"), spoken());
        // Only the single wicket in the list shows the interstitial.
        assertEquals(1, ad.shown);
    }

    @Test
    public void mutedWicketShowsTheAdOnceAndSpeaksNothing() {
        CountedAd ad = new CountedAd();
        AdmobInterstitialLoader.interstitialAd = ad;
        // While muted nothing new is spoken, and the second wicket ("WICKET") shows no further ad.
        // Once sound is back on, the next wicket shows it again.
        line.speakerMuteIcon.performClick();
        serve("score", "Wicket");
        serve("score", "1");
        serve("score", "WICKET");
        assertEquals(1, ad.shown);
        assertEquals(Arrays.asList("Four Runs"), spoken());
        line.speakerIcon.performClick();
        serve("score", "2");
        serve("score", "Wicket");
        assertEquals(2, ad.shown);
    }
}
