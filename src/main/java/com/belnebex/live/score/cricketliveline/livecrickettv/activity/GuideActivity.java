/*
 * Shows a fixed guide screen. The action bar is hidden, the status bar takes R.color.status_bar,
 * and activity_guide is inflated.
 */
package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;

import java.util.Objects;

/**
 * Shown when no stream is available: tells the user when and how the streams come.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull makes a theme without an action bar fail here with NullPointerException.
        Objects.requireNonNull(getSupportActionBar()).hide();
        Window window = getWindow();
        // The flag has to be set, or the setStatusBarColor call below has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        setContentView(R.layout.activity_guide);
    }
}
