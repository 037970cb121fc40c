/*
 * Tests CricketExpert's app-open ad flow on a plain Activity by counting the main looper tasks
 * that run before its completion callback. AdFill decides whether the stub ad loader fills.
 * AppConfig.skipAppOpenAd makes the flow skip the show. Both are static and reset after each test.
 */
package com.belnebex.live.score.cricketliveline.livecricketscore.appLevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import com.google.android.gms.ads.AdFill;

@RunWith(RobolectricTestRunner.class)
public class CricketExpertTest {

    /**
     * An array so the lambda passed to showAppOpenAd can count its calls.
     */
    private final int[] finished = new int[1];

    @After
    public void tearDown() {
        AdFill.set((String[]) null);
        AppConfig.skipAppOpenAd = false;
    }

    /** Starts the flow and runs the main looper one answer at a time. */
    private void flow(int steps) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Idles first so the activity's own start-up tasks are not counted as steps.
        shadowOf(Looper.getMainLooper()).idle();
        ((CricketExpert) RuntimeEnvironment.getApplication()).showAppOpenAd(activity, () -> finished[0]++);
        // The callback must not run before any of the given steps, and must have run exactly once
        // after the last.
        for (int i = 0; i < steps; i++) {
            assertEquals(0, finished[0]);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, finished[0]);
    }

    @Test
    public void noFillTriesTheAdxUnitThenFinishes() {
        flow(2);
    }

    @Test
    public void filledAdFinishesWhenClosed() {
        AdFill.set("Headline", "Body", "Open", "Advertiser");
        flow(2);
    }

    @Test
    public void anotherFullScreenAdSkipsTheShow() {
        AdFill.set("Headline", "Body", "Open", "Advertiser");
        AppConfig.skipAppOpenAd = true;
        flow(1);
    }
}
