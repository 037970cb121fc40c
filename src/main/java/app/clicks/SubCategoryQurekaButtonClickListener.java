/*
 * Opens one of two links stored in the USER_PREFS preferences file when a view is clicked, with
 * the mode fixed at construction choosing the key. Each click reads the file again, so the link
 * used is whatever was saved last, not what was stored when the listener was built. The link goes
 * out as a VIEW intent, and if no activity accepts it the same link is offered again through a
 * system chooser.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.SubCategoryActivity;

import java.util.Objects;

/**
 * Click handler for one SubCategoryActivity. Mode 0 opens APPS_LINK, and all other modes open
 * QU_LINK.
 */
public final class SubCategoryQurekaButtonClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's life: 0 picks APPS_LINK and any other value picks QU_LINK.
     */
    public final int mode;
    /**
     * Supplies the application context for the preferences read and starts the intent.
     */
    public final SubCategoryActivity activity;

    /**
     * Nothing is validated, so a null activity is only caught at click time.
     */
    public SubCategoryQurekaButtonClickListener(SubCategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Every branch returns after one startActivity attempt plus at most one chooser retry.
     */
    @Override
    public final void onClick(View v) {
        // The mode selects which stored link is opened.
        switch (this.mode) {
            // Reads APPS_LINK from the private USER_PREFS file for a VIEW intent.
            case 0: {
                SubCategoryActivity subCategoryActivity = this.activity;
                // A null activity throws NullPointerException here.
                Objects.requireNonNull(subCategoryActivity);
                // Only ActivityNotFoundException is caught; any other exception from the read or
                // the launch leaves onClick.
                try {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // An absent key gives "", which parses to an empty URI.
                    subCategoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    // The fallback reads the key again instead of reusing the first value, so both
                    // attempts get the same text only if nothing wrote the key in between.
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // This launch is outside any try, so if it fails too the exception propagates
                    // out of onClick.
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))), null));
                }
                return;
            }
            // Mode 1 and the default branch read the same QU_LINK key.
            case 1: {
                SubCategoryActivity subCategoryActivity = this.activity;
                Objects.requireNonNull(subCategoryActivity);
                try {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // Same launch as mode 0 with QU_LINK in place of APPS_LINK, so a missing key
                    // also yields an empty URI here.
                    subCategoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
                }
                return;
            }
            // Reached for every mode except 0 and 1.
            default: {
                SubCategoryActivity subCategoryActivity = this.activity;
                Objects.requireNonNull(subCategoryActivity);
                try {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // For example, mode 2 or -1 arrives here and behaves exactly like mode 1.
                    subCategoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
                }
                return;
            }
        }
    }
}
