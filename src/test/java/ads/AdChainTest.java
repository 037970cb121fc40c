/*
 * Drives the banner, big native, media-banner and interstitial loaders in a Robolectric activity
 * and checks where each ends. Each test sets ADVERTISEMENT_OTHER in USER_PREFS, may set a fill
 * with AdFill.set, calls a loader, then idles the main looper so posted callbacks finish before it
 * asserts which of the three containers is visible. With no fill, the value picks the QU house ad,
 * the apps house ad or the placeholder, in either letter case. With a fill, the network ad lands
 * in adBox. The interstitial test checks what closing an ad writes back to prefs.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.AdFill;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import backend.TestBackend;

/** The ad chains end where their code says: the next unit, a house ad, or the placeholder. */
@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    private AppCompatActivity activity;
    private SharedPreferences prefs;
    // houseBox takes the house ads, adBox the network ad; placeholder shows when nothing can.
    private FrameLayout houseBox;
    private FrameLayout adBox;
    private LinearLayout placeholder;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Mode 0 is private. commit writes synchronously, so the house-ad texts, links and sizes
        // are stored before any loader runs.
        prefs = activity.getSharedPreferences("USER_PREFS", 0);
        prefs.edit().putString("QU_BANNER_SIZE", "3").putString("QU_NATIVE_SIZE", "2").putString("QU_ICON_SIZE", "2")
                .putString("QU_LINK", "https://qureka.example/").putString("APPS_LINK", "https://apps.example/")
                .putString("APPS_HEADLINE", "Our app").putString("APPS_BODY", "Try it").commit();
        // New containers are made for each test and never attached to a window, so only their
        // visibility and children are checked.
        houseBox = new FrameLayout(activity);
        adBox = new FrameLayout(activity);
        placeholder = new LinearLayout(activity);
    }

    @After
    public void tearDown() {
        // AdFill and interstitialAd are static. Clearing them stops a fill or a loaded ad from one
        // test leaking into the next.
        AdFill.set((String[]) null);
        AdmobInterstitialLoader.interstitialAd = null;
    }

    /**
     * Chooses the fallback for an unfilled slot. The tests pass QU and apps values in mixed case,
     * and "none" or "" for no house ad.
     */
    private void other(String value) {
        prefs.edit().putString("ADVERTISEMENT_OTHER", value).commit();
    }

    /**
     * Runs the tasks now due on the main looper, including ones they post, so load callbacks
     * finish before the asserts.
     */
    private void answerAll() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) houseBox.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view in houseBox and returns the data URI of the activity it started. This throws
     * NullPointerException if the click started none.
     */
    private String clickOpens(int id) {
        houseBox.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /**
     * Hidden views must be exactly GONE; INVISIBLE fails the check.
     */
    private void assertShown(View shown, View... hidden) {
        assertEquals(View.VISIBLE, shown.getVisibility());
        for (View view : hidden) {
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    private void loadBanner() {
        // The same three containers are passed on every call, so each case asserts visibility
        // again rather than assuming a clean start.
        new BannerAdLoader().loadBanner(activity, houseBox, adBox, placeholder);
        answerAll();
    }

    private void loadNativeBig() {
        new NativeAdManager().loadNativeAds(activity, adBox, houseBox, placeholder);
        answerAll();
    }

    /** As LiveLineFragment: its first unit failed, so NativeAdLoader asks ADX_NATIVE. */
    private NativeMediaBannerBinder loadMediaBanner() {
        NativeMediaBannerBinder binder = new NativeMediaBannerBinder();
        // Hands the loader the failure its first unit would report, so the chain starts at its
        // next step. The returned binder holds the native ad it bound, which the filled test
        // compares by identity.
        new NativeAdLoader(binder, activity, houseBox, adBox, placeholder).onAdFailedToLoad(AdFill.noFill());
        answerAll();
        return binder;
    }

    @Test
    public void bannerEndsInTheQurekaBannerTheAppsBannerOrThePlaceholder() {
        other("Qureka");
        loadBanner();
        assertShown(houseBox, adBox, placeholder);
        assertEquals("https://qureka.example/", clickOpens(R.id.qu_banner));

        other("apps");
        loadBanner();
        assertShown(houseBox, adBox, placeholder);
        assertEquals("Try it", text(R.id.apps_body));
        assertEquals("https://apps.example/", clickOpens(R.id.apps_call_to_action));

        other("none");
        loadBanner();
        assertShown(placeholder, houseBox);
    }

    @Test
    public void aHouseAdLinkThatNoAppOpensGoesToTheChooser() {
        other("Qureka");
        loadBanner();
        TestBackend.noAppForLinks();
        houseBox.findViewById(R.id.qu_banner).performClick();
        assertEquals("https://qureka.example/", TestBackend.chosenLink(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void nativeBigEndsInTheQurekaAdTheAppsAdOrThePlaceholder() {
        other("qureka");
        loadNativeBig();
        assertShown(houseBox, adBox, placeholder);
        // The QU headline is one of the header array strings, so the test checks membership rather
        // than a fixed text.
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.header)).contains(text(R.id.qu_headline)));
        assertEquals("Qureka", text(R.id.qu_advertiser));
        assertEquals("https://qureka.example/", clickOpens(R.id.qu_call_to_action));

        other("APPS");
        loadNativeBig();
        assertShown(houseBox, adBox, placeholder);
        assertEquals("Our app", text(R.id.apps_headline));
        assertEquals("https://apps.example/", clickOpens(R.id.apps_media));

        other("");
        loadNativeBig();
        assertShown(placeholder, houseBox);
    }

    @Test
    public void mediaBannerEndsInTheQurekaAdTheAppsAdOrThePlaceholder() {
        other("qureka");
        loadMediaBanner();
        assertShown(houseBox, adBox, placeholder);
        // The media banner draws its body from the body array in the same way, so again only
        // membership is checked.
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.body)).contains(text(R.id.qu_body)));
        assertEquals("https://qureka.example/", clickOpens(R.id.qu_media));

        other("apps");
        loadMediaBanner();
        assertShown(houseBox, adBox, placeholder);
        // The apps media banner shows a fixed advertiser label, and its headline, not its media,
        // carries the link.
        assertEquals("Play Store", text(R.id.apps_advertiser));
        assertEquals("https://apps.example/", clickOpens(R.id.apps_headline));

        other("");
        loadMediaBanner();
        assertShown(placeholder, houseBox);
    }

    @Test
    public void filledAdsAreShownInTheAdContainer() {
        // The fallback is set to QU but a fill exists, so in each of the three chains the network
        // ad must win over the house ad.
        other("qureka");
        // The fill gives headline, body and call to action with a null fourth value; for that case
        // the big native's advertiser view is expected INVISIBLE.
        AdFill.set("Headline", "Body", "Install", null);

        loadBanner();
        assertShown(adBox, houseBox, placeholder);
        assertTrue(adBox.getChildAt(0) instanceof AdView);

        NativeAdManager manager = new NativeAdManager();
        manager.loadNativeAds(activity, houseBox, adBox, placeholder);
        answerAll();
        assertShown(adBox, houseBox, placeholder);
        NativeAdView big = (NativeAdView) adBox.getChildAt(0);
        // currentNativeAd must be the very object bound to the view, which is why the check is by
        // identity.
        assertSame(manager.currentNativeAd, big.nativeAd);
        assertEquals("Headline", ((TextView) big.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) big.getCallToActionView()).getText().toString());
        assertEquals(View.INVISIBLE, big.getAdvertiserView().getVisibility());

        NativeMediaBannerBinder binder = loadMediaBanner();
        assertShown(adBox, houseBox, placeholder);
        NativeAdView banner = (NativeAdView) adBox.getChildAt(0);
        assertSame(binder.nativeAd, banner.nativeAd);
        assertEquals("Body", ((TextView) banner.getBodyView()).getText().toString());
    }

    @Test
    public void closingAnInterstitialStoresTheTimeResetsClicksAndLoadsTheNext() {
        // With no fill set, the first load leaves the static interstitialAd null.
        AdmobInterstitialLoader loader = new AdmobInterstitialLoader();
        loader.loadInterstitial(activity);
        answerAll();
        assertNull(AdmobInterstitialLoader.interstitialAd);

        // The primary load fails, and the backup load started from its failure fills.
        loader.loadInterstitial(activity);
        // Running a single task before setting the fill means the fill is seen only by work that
        // runs after that task.
        shadowOf(Looper.getMainLooper()).runOneTask();
        AdFill.set("Interstitial");
        answerAll();
        // Two rounds: the second shows the ad that the first close loaded, so the reload is
        // checked too.
        for (int round = 0; round < 2; round++) {
            InterstitialAd shown = AdmobInterstitialLoader.interstitialAd;
            assertNotNull(shown);
            // A click count of 5 and a time of 0 are set before each show. After it, the count
            // must be 0, the time within 5 seconds of now, and skipAppOpenAd false.
            prefs.edit().putInt("ADVERTISEMENT_OPEN_CLICK", 5).putInt("ADVERTISEMENT_OPEN_TIME", 0).commit();
            AppConfig.skipAppOpenAd = true;
            shown.show(activity);
            answerAll();
            assertEquals(0, prefs.getInt("ADVERTISEMENT_OPEN_CLICK", -1));
            // The time is kept as whole seconds in an int pref; the 5-second window allows for a
            // slow run.
            long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            assertTrue(now - prefs.getInt("ADVERTISEMENT_OPEN_TIME", 0) <= 5);
            assertEquals(false, AppConfig.skipAppOpenAd);
            assertNotSame(shown, AdmobInterstitialLoader.interstitialAd);
        }
    }
}
