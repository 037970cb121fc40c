/*
 * Opens a link from the USER_PREFS preferences of a SubCategoryActivity when a view is clicked,
 * with behavior identical to SubCategoryAppsAdClickListener. Modes 0 and 1 open APPS_LINK and
 * every other mode opens QU_LINK, each through a VIEW intent. A launch that finds no handling
 * activity is retried once through a chooser wrapping the same intent.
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

public final class SubCategoryAppsButtonClickListener implements View.OnClickListener {
    /**
     * Read on each click but never changed. The two distinct behaviors are APPS_LINK for 0 or 1
     * and QU_LINK otherwise.
     */
    public final int mode;
    public final SubCategoryActivity activity;

    public SubCategoryAppsButtonClickListener(SubCategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The mode selects which stored link is opened.
        switch (this.mode) {
            case 0: {
                SubCategoryActivity subCategoryActivity = this.activity;
                // Outside the try, so a null activity fails with NullPointerException rather than
                // taking the chooser path.
                Objects.requireNonNull(subCategoryActivity);
                try {
                    // Preferences are read through the application context, and USER_PREFS names
                    // one file shared across the app's contexts.
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    subCategoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // Catch path: the same key is read again and the same VIEW intent is passed to
                    // Intent.createChooser with a null title. Errors here are not caught.
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))), null));
                }
                return;
            }
            // Mode 1 opens APPS_LINK exactly as mode 0 does.
            case 1: {
                SubCategoryActivity subCategoryActivity = this.activity;
                Objects.requireNonNull(subCategoryActivity);
                try {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    subCategoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))), null));
                }
                return;
            }
            // Any other mode value opens QU_LINK, with the same direct launch and chooser
            // fallback.
            default: {
                SubCategoryActivity subCategoryActivity = this.activity;
                Objects.requireNonNull(subCategoryActivity);
                try {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // Exceptions other than ActivityNotFoundException from this launch are not
                    // caught.
                    subCategoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
                }
                // Returning here ends the click, and no case falls through.
                return;
            }
        }
    }

}
