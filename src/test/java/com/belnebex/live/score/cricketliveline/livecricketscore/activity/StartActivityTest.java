/*
 * Checks the start screen, reached through real consent on LoadingActivity. Its buttons start the
 * live line, live TV, share and store intents. Back press either launches the review flow or, when
 * the stub ReviewManager refuses, shows a rate-or-exit dialog. ReviewManager.reviewGranted is
 * static and read when the screen starts, so it is set before StartUp.startScreen and cleared
 * after each test.
 */
package com.belnebex.live.score.cricketliveline.livecricketscore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;
import com.google.android.play.core.review.ReviewManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @After
    public void tearDown() {
        ReviewManager.reviewGranted = false;
    }

    /**
     * Clicks the view with the given id and pops the intent it started, or returns null if nothing
     * was started.
     */
    private static Intent click(StartActivity start, int id) {
        start.findViewById(id).performClick();
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenLiveLineLiveTvShareAndRate() {
        StartActivity start = StartUp.startScreen();
        // The store link is built from the running package name, so the expected URL follows the
        // test build's application id.
        String store = "http://play.google.com/store/apps/details?id=" + start.getPackageName();

        assertEquals(MultiHomeActivity.class.getName(), click(start, R.id.btn_live_line).getComponent().getClassName());
        assertEquals(CategoryActivity.class.getName(), click(start, R.id.btn_live_tv).getComponent().getClassName());
        Intent share = click(start, R.id.btn_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        assertEquals(store, click(start, R.id.btn_rate).getDataString());
        // Without an app for the store page, the system's chooser says so.
        TestBackend.noAppForLinks();
        assertEquals(store, TestBackend.chosenLink(click(start, R.id.btn_rate)));
    }

    @Test
    public void refusedReviewAsksToRateOrExit() {
        StartActivity start = StartUp.startScreen();
        // With the review refused, back shows a dialog, and its positive button opens the store
        // page.
        start.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://play.google.com/store/apps/details?id=" + start.getPackageName(),
                shadowOf(start).getNextStartedActivity().getDataString());

        // A second back press shows the dialog again, and its negative button finishes the
        // activity.
        start.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void grantedReviewLaunchesAndCloses() {
        ReviewManager.reviewGranted = true;
        StartActivity start = StartUp.startScreen();
        shadowOf(Looper.getMainLooper()).idle();
        start.onBackPressed();
        // The granted request launches the review flow; the app closes once that flow is over.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // After one looper task the flow has been launched but the activity is not yet finishing.
        // Idling the remaining tasks finishes it, and no rate dialog appears.
        assertFalse(start.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(start.isFinishing());
    }
}
