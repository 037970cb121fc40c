/*
 * Drives LoadingActivity under Robolectric through its offline dialog, the config fetch, the
 * update check, the consent screen and its terms and privacy links. Each test sets the network and
 * stub backend through StartUp and builds the activity. It then pumps the main looper, sometimes
 * on a virtual clock, and checks the resulting USER_PREFS values, dialogs and started intents.
 * AppUpdateManager.updateAvailable is a static switch read at launch, so it is set before
 * launching and cleared after every test.
 */
package com.belnebex.live.score.cricketliveline.livecricketscore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.play.core.appupdate.AppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.config.AppConfig;
import constants.ApiKeys;

import app.listeners.PrivacyActivity;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    /**
     * Static flags outlive a test, so the update switch turned on by
     * offeredUpdateStartsTheUpdateFlow is cleared here and cannot leak into later launches.
     */
    @After
    public void tearDown() {
        AppUpdateManager.updateAvailable = false;
    }

    @Test
    public void offlineDialogClosesOrChecksAgain() {
        // With an unvalidated network, setup already shows the offline dialog.
        ActivityController<LoadingActivity> controller = StartUp.launch(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only closes the dialog: ADVERTISEMENT_TYPE stays unset, and ticking
        // consent starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("", StartUp.prefs().getString("ADVERTISEMENT_TYPE", ""));
        // Offline, consent leads nowhere.
        assertNull(consent(controller.get()));

        // Recreating while still offline shows a fresh dialog. The network turns validated only
        // after that dialog exists, so the positive button's check finds it online.
        controller.recreate();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        StartUp.network(true);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        // A check that succeeds shows no further dialog, so the latest one is still the closed
        // retry dialog. The fetched config stores "click", and consent now opens StartActivity.
        assertEquals(again, ShadowDialog.getLatestDialog());
        assertEquals("click", StartUp.prefs().getString("ADVERTISEMENT_TYPE", ""));
        assertEquals(StartActivity.class.getName(), consent(controller.get()).getComponent().getClassName());
    }

    /** Ticks the box, taps Continue and returns the activity started. */
    private static Intent consent(LoadingActivity activity) {
        // getNextStartedActivity pops the oldest unread start, so this returns null when Continue
        // started nothing.
        activity.consentCheckBox.setChecked(true);
        activity.findViewById(R.id.continueButton).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onlineStoresDefaultsAndConfigThenRecreates() {
        ActivityController<LoadingActivity> controller = StartUp.launch(true);
        LoadingActivity first = controller.get();
        SharedPreferences prefs = StartUp.prefs();
        // The config arrives through a background request, so the looper is pumped until BASE_URL
        // is written. The keys below then hold defaults or served values, and BASE_URL must equal
        // the stub's own address.
        TestBackend.idleUntil(() -> !prefs.getString("BASE_URL", "").isEmpty());

        assertEquals("false", prefs.getString("VIOLATION_FLAG", ""));
        assertEquals("3", prefs.getString("QU_BANNER_SIZE", ""));
        assertEquals(TestBackend.baseUrl(), prefs.getString("BASE_URL", ""));
        assertEquals("admob-app-open", prefs.getString("ADMOB_APP_OPEN", ""));
        assertEquals(29, prefs.getInt("ADVERTISEMENT_OPEN_TIME_LIMIT", 0));
        assertEquals(4, prefs.getInt("ADVERTISEMENT_OPEN_CLICK_LIMIT", 0));
        // No update is offered, so no update flow starts.
        assertNull(shadowOf(first).getLastIntentSenderRequest());

        // Moving the virtual clock on two seconds lets the scheduled recreate run, so the
        // controller holds a new instance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotSame(first, controller.get());
        // The recreated screen fetches again but recreates no more, nor does the first one.
        LoadingActivity second = controller.get();
        // Ten more seconds with the same instance show that neither activity schedules another
        // recreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertSame(second, controller.get());
    }

    @Test
    public void aConfigWithANonNumericTimeKeepsTheDefaultTime() throws Exception {
        byte[] config = "{\"APP_NAME\":\"Odd config\",\"ADVERTISEMENT_TIME\":\"soon\"}".getBytes(StandardCharsets.UTF_8);
        // Starts a one-off server on the loopback address. Port 0 lets the system pick a free
        // port, and the server serves a config whose ADVERTISEMENT_TIME is not a number.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });
        server.start();
        // AppConfig.appName is static and the fetched config overwrites it, so it is saved here
        // and put back in finally.
        String appName = AppConfig.appName;
        try {
            TestBackend.start();
            StartUp.network(true);
            // CONFIG_URL is a static that LoadingActivity reads, so it has to point at the local
            // server before setup builds the activity.
            ApiKeys.CONFIG_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
            Robolectric.buildActivity(LoadingActivity.class).setup();
            // The served name shows the config was applied. ADVERTISEMENT_TIME still holds "1"
            // because "soon" cannot be read as a number.
            TestBackend.idleUntil(() -> "Odd config".equals(AppConfig.appName));
            assertEquals("1", StartUp.prefs().getString("ADVERTISEMENT_TIME", ""));
        } finally {
            AppConfig.appName = appName;
            server.stop(0);
        }
    }

    @Test
    public void offeredUpdateStartsTheUpdateFlow() {
        // The switch must be on before launch, since the update check runs as the activity starts.
        // The update flow is recognised by its request code, 1001.
        AppUpdateManager.updateAvailable = true;
        LoadingActivity activity = StartUp.launch(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void consentIsNeededToContinue() {
        LoadingActivity activity = StartUp.launch(true).get();
        View next = activity.findViewById(R.id.continueButton);
        // Without the ticked box, Continue only shows a snackbar and starts nothing.
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please Accept terms of Service to Continue", snackbar.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once ticked, Continue records CHECKBOX_CLICK, swaps the consent layout for the loading
        // layout and starts StartActivity.
        activity.consentCheckBox.setChecked(true);
        next.performClick();
        assertTrue(StartUp.prefs().getBoolean("CHECKBOX_CLICK", false));
        assertEquals(View.GONE, activity.findViewById(R.id.consentLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingLayout).getVisibility());
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyLinksShowTheirPages() throws Exception {
        // Each link starts PrivacyActivity with its own title and asset, and each intent is popped
        // and checked before the next click.
        LoadingActivity activity = StartUp.launch(true).get();
        activity.findViewById(R.id.termsLink).performClick();
        assertPage(shadowOf(activity).getNextStartedActivity(), "Terms & Conditions", "terms_conditions.html");
        activity.findViewById(R.id.privacyLink).performClick();
        assertPage(shadowOf(activity).getNextStartedActivity(), "Privacy Policy", "privacy_policy.html");
    }

    /**
     * Builds the page from its intent and checks the header text and the asset URL the WebView
     * loaded. Opening the asset proves it exists, because a missing asset throws.
     */
    private static void assertPage(Intent intent, String name, String asset) throws Exception {
        // Turning the screen keeps the page.
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().recreate().get();
        assertEquals(name, ((TextView) page.findViewById(R.id.actv_header)).getText().toString());
        assertEquals("file:///android_asset/" + asset, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.getAssets().open(asset).close();
    }

    @Test
    public void consentGivenBeforeOpensTheStartScreenOnce() {
        // A stored CHECKBOX_CLICK skips consent, so setup itself starts StartActivity.
        StartUp.prefs().edit().putBoolean("CHECKBOX_CLICK", true).commit();
        ActivityController<LoadingActivity> controller = StartUp.launch(true);
        assertEquals(StartActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // After the config arrives and two more seconds pass, no second StartActivity is started.
        TestBackend.idleUntil(() -> !StartUp.prefs().getString("BASE_URL", "").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
