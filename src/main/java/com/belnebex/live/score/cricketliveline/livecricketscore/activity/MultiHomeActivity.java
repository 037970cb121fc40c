/*
 * Hosts four tab fragments in one container and swaps them as bottom-navigation items are
 * selected, replacing the current fragment with a fresh instance each time. Leaving goes through
 * the review service. A granted request launches the review flow and finishes the screen at once.
 * A refused one shows a dialog: its negative button finishes the screen and its positive button
 * leads to the store page.
 */
package com.belnebex.live.score.cricketliveline.livecricketscore.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.Objects;

import app.ads.binding.HomeFragment;
import app.ads.binding.MatchResultFragment;
import app.ads.binding.SettingsFragment;
import app.ads.binding.UpcomingMatchesFragment;
import app.listeners.DialogActionListener;
import app.listeners.MultiHomeTaskListener;

/**
 * The match lists: live and recent matches, upcoming matches, results and settings, one per
 * bottom-navigation tab. Back asks for a review before the screen closes.
 */
public class MultiHomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate, which runs before any back press can reach onBackPressed.
     */
    public ReviewManager reviewManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException when the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        Window window = getWindow();
        // Without this flag, setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        setContentView(R.layout.activity_multi_home);

        reviewManager = new ReviewManager(getApplicationContext());

        BottomNavigationView navigation = findViewById(R.id.multi_navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        // The home tab is shown on every create, including a recreation after rotation, and it
        // replaces whichever fragment was restored.
        showFragment(new HomeFragment());
    }

    public final boolean showFragment(Fragment fragment) {
        // replace drops the previous fragment, and commit schedules the change instead of applying
        // it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.multi_container, fragment).commit();
        // Returning true lets the navigation view mark the tapped item as selected.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.navigation_upcoming:
                return showFragment(new UpcomingMatchesFragment());
            case R.id.navigation_results:
                return showFragment(new MatchResultFragment());
            case R.id.navigation_settings:
                return showFragment(new SettingsFragment());
            // Both the home item and any unlisted id land here.
            default:
                return showFragment(new HomeFragment());
        }
    }

    /**
     * A granted review runs the review flow and closes the screen; otherwise a dialog offers the
     * store page (DialogActionListener kind 1) or leaving.
     */
    @Override
    public void onBackPressed() {
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // The review flow is launched but not awaited, so finish runs right after the
                // launch call.
                reviewManager.launchReviewFlow(this, (ReviewInfo) task.getResult())
                        .addOnCompleteListener(MultiHomeTaskListener.instance);
                finish();
            } else {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle(R.string.rate_app_title);
                builder.setMessage(R.string.rate_app_message);
                builder.setPositiveButton(R.string.rate_btn_pos, new DialogActionListener(this));
                builder.setNegativeButton(R.string.rate_btn_neg, (dialog, which) -> finish());
                // The dialog can be cancelled with back by default, which closes only the dialog
                // and leaves the screen open.
                builder.show();
            }
        });
    }

    /**
     * Positive button of the rate dialog: closes it and opens this app's store page.
     */
    public static void openStoreListing(MultiHomeActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The store URL is built from this app's package name, so it follows the application id.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
