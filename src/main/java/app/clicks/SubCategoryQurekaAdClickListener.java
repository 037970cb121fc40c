/*
 * Click handler for a SubCategoryActivity that opens a link stored in the USER_PREFS file through
 * a VIEW intent. Mode 0 reads APPS_LINK, while mode 1 and every other value read QU_LINK, matching
 * the key choice of ServerQurekaAdClickListener. When the plain intent has no handler, the same
 * intent is relaunched inside a chooser.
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

public final class SubCategoryQurekaAdClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. 0 is the only value that selects APPS_LINK.
     */
    public final int mode;
    public final SubCategoryActivity activity;

    public SubCategoryQurekaAdClickListener(SubCategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The mode selects which stored link is opened.
        switch (this.mode) {
            case 0: {
                SubCategoryActivity subCategoryActivity = this.activity;
                // Placed before the try, so a null activity ends onClick with NullPointerException
                // instead of reaching the chooser.
                Objects.requireNonNull(subCategoryActivity);
                try {
                    // Preferences are read through the application context, and the USER_PREFS
                    // name refers to the same app-wide file either way.
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // Only ActivityNotFoundException from this call leads to the chooser.
                    subCategoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // The fallback reads the key again and wraps the identical intent with
                    // Intent.createChooser and a null title. A failure here is not caught.
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))), null));
                }
                return;
            }
            // Mode 1 switches the key to QU_LINK and otherwise repeats mode 0.
            case 1: {
                SubCategoryActivity subCategoryActivity = this.activity;
                Objects.requireNonNull(subCategoryActivity);
                try {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    subCategoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
                }
                return;
            }
            // All values other than 0 and 1, negatives included, reach this branch and behave
            // exactly like mode 1.
            default: {
                SubCategoryActivity subCategoryActivity = this.activity;
                Objects.requireNonNull(subCategoryActivity);
                try {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    subCategoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // Same uncaught chooser launch as the other branches.
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
                }
                // Each branch returns, so none falls through into the next.
                return;
            }
        }
    }
}
