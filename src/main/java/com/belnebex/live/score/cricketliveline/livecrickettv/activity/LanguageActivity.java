/*
 * Shows the two teams of a picked match, with their logos, from intent extras. It offers English
 * and Hindi buttons only for languages that some AppConfig.categoryMatches entry with those team
 * names marks "Yes". The English button goes through NavigationClickListener and the Hindi button
 * through ActivityClickListener. openWithAd and openActivity then pass both team names and a
 * language to the next screen.
 */
package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.bumptech.glide.Glide;

import ads.InterstitialGate;

import app.config.AppConfig;
import app.listeners.ActivityClickListener;
import app.listeners.NavigationClickListener;

import java.util.Objects;

import model.MatchItem;

/**
 * Picks the commentary language of the chosen match: English or Hindi, then its servers.
 */
public class LanguageActivity extends AppCompatActivity {

    /**
     * openActivity reads isEnglish: true sends "English", and false, the default, sends "Hindi".
     */
    public boolean isEnglish, isHindi;
    /**
     * The team names are the key for looking up entries in AppConfig.categoryMatches and are also
     * the extras passed onward.
     */
    public String team1, team2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        setContentView(R.layout.activity_language);

        // A missing extra leaves the name null. equalsIgnoreCase(null) then returns false, so no
        // entry matches and both buttons are hidden.
        team1 = getIntent().getStringExtra("intent_server_team1");
        team2 = getIntent().getStringExtra("intent_server_team2");
        ((TextView) findViewById(R.id.actv_team1)).setText(team1);
        ((TextView) findViewById(R.id.actv_team2)).setText(team2);
        // Glide loads each logo address asynchronously, tied to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("intent_server_logo1")).into((ImageView) findViewById(R.id.aciv_team1));
        Glide.with(this).load(getIntent().getStringExtra("intent_server_logo2")).into((ImageView) findViewById(R.id.aciv_team2));

        findViewById(R.id.btn_english).setOnClickListener(new NavigationClickListener(this));
        findViewById(R.id.btn_hindi).setOnClickListener(new ActivityClickListener(this));

        // A language is offered only where the match's flag says it has streams, as QualityActivity
        // takes them.
        boolean english = false, hindi = false;
        // Several entries can share the same teams, since ServerActivity lists one row per entry.
        // OR-ing means one "Yes" is enough: two entries with english "No" and "Yes" leave English
        // visible.
        for (MatchItem item : AppConfig.categoryMatches) {
            if (item.team1Name.equalsIgnoreCase(team1) && item.team2Name.equalsIgnoreCase(team2)) {
                // Case is ignored, so "yes" also counts. The flag fields must not be null, or this
                // throws.
                english |= item.english.equalsIgnoreCase("Yes");
                hindi |= item.hindi.equalsIgnoreCase("Yes");
            }
        }
        findViewById(R.id.btn_english).setVisibility(english ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_hindi).setVisibility(hindi ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens activityClass behind the interstitial gate.
     */
    public final void openWithAd(Activity activity, Class activityClass) {
        // openActivity runs only when InterstitialGate invokes the lambda, not right away.
        InterstitialGate.open(activity, () -> openActivity(activity, activityClass));
    }

    /**
     * Hands on the match and the language picked; this screen stays for another pick.
     */
    public final void openActivity(Activity activity, Class activityClass) {
        Intent intent = new Intent(activity, activityClass);
        // isEnglish is read when the intent is built, so it must be set before the gate runs the
        // callback.
        intent.putExtra("intent_server_language", isEnglish ? "English" : "Hindi");
        intent.putExtra("intent_server_team1", team1);
        intent.putExtra("intent_server_team2", team2);
        startActivity(intent);
        // This applies to the startActivity just made and slides the new screen in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
