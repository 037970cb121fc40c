/*
 * Shows the start menu, giving each of its four buttons a listener that receives this activity,
 * and routes back presses through a review request handled by StartReviewListener. Two navigation
 * helpers open another screen either directly or after the interstitial gate, with a right-to-left
 * slide.
 */
package com.belnebex.live.score.cricketliveline.livecricketscore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.play.core.review.ReviewManager;

import ads.InterstitialGate;

import app.listeners.ActivityClickListener;
import app.listeners.LinkClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.PlayerClickListener;
import app.listeners.StartReviewListener;

import java.util.Objects;

/**
 * Start screen: Live Line, Live TV, share and rate. Back asks for a review before the app closes.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Set in onCreate, which runs before any back press can reach onBackPressed.
     */
    public ReviewManager reviewManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        setContentView(R.layout.activity_start);

        reviewManager = new ReviewManager(getApplicationContext());

        findViewById(R.id.btn_live_line).setOnClickListener(new NavigationClickListener(this));
        findViewById(R.id.btn_live_tv).setOnClickListener(new PlayerClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ActivityClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new LinkClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Nothing else happens on back until the review request completes and StartReviewListener
        // runs.
        reviewManager.requestReviewFlow().addOnCompleteListener(new StartReviewListener(this));
    }

    /**
     * Opens activityClass behind the interstitial gate.
     */
    public final void showAdThenNavigate(Activity activity, Class activityClass) {
        // The target opens only when the gate calls back. The passed activity is the context for
        // both the gate and the intent.
        InterstitialGate.open(activity, () -> openActivity(activity, activityClass));
    }

    public final void openActivity(Activity activity, Class activityClass) {
        // The intent is built from the passed activity but started from this one, with this
        // activity's transition applied.
        startActivity(new Intent(activity, activityClass));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
