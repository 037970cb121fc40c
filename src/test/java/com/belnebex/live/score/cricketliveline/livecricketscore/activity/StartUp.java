/*
 * Holds static helpers only. launch starts the backend and sets the network before setup, since
 * setup runs the activity's start, which reads both. startScreen reuses launch and consents for
 * real to reach StartActivity.
 */
package com.belnebex.live.score.cricketliveline.livecricketscore.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import backend.TestBackend;

/** The host's part of a start: the network, the stub backend, and LoadingActivity as the launcher opens it. */
final class StartUp {

    /**
     * Without the VALIDATED capability, LoadingActivity treats the active network as offline and
     * shows its offline dialog.
     */
    static void network(boolean validated) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (validated) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static ActivityController<LoadingActivity> launch(boolean online) {
        TestBackend.start();
        network(online);
        return Robolectric.buildActivity(LoadingActivity.class).setup();
    }

    /**
     * USER_PREFS is the file LoadingActivity writes, so tests read and seed values through it.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
    }

    /** Consents on LoadingActivity and opens the start screen it starts. */
    static StartActivity startScreen() {
        LoadingActivity loading = launch(true).get();
        loading.consentCheckBox.setChecked(true);
        loading.findViewById(com.belnebex.live.score.cricketliveline.livecricketscore.R.id.continueButton).performClick();
        Intent next = shadowOf(loading).getNextStartedActivity();
        return Robolectric.buildActivity(StartActivity.class, next).setup().get();
    }
}
