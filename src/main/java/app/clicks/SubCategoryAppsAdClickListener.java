/*
 * Click handler for a SubCategoryActivity that opens a link stored in the USER_PREFS file through
 * a VIEW intent. Unlike SubCategoryQurekaAdClickListener, modes 0 and 1 both read APPS_LINK, and
 * only other values read QU_LINK. Each branch tries the intent directly. When no activity can
 * handle it, the branch launches the same intent through a chooser before returning.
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

public final class SubCategoryAppsAdClickListener implements View.OnClickListener {
    /**
     * Only two outcomes exist: 0 or 1 opens APPS_LINK, and anything else opens QU_LINK.
     */
    public final int mode;
    public final SubCategoryActivity activity;

    public SubCategoryAppsAdClickListener(SubCategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The mode selects which stored link is opened.
        switch (this.mode) {
            case 0: {
                SubCategoryActivity subCategoryActivity = this.activity;
                // Checked before the try, so a null activity raises NullPointerException, which
                // the catch below does not cover.
                Objects.requireNonNull(subCategoryActivity);
                try {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // Only ActivityNotFoundException from this launch triggers the chooser
                    // fallback.
                    subCategoryActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = subCategoryActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // The fallback reads the key again and wraps an identical intent in a chooser
                    // with a null title. If this also fails, the exception leaves onClick.
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))), null));
                }
                return;
            }
            // Mode 1 is handled identically to mode 0 and reads APPS_LINK rather than QU_LINK.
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
            // Every mode except 0 and 1, such as 2 or -1, reads QU_LINK here.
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
                    // Same chooser fallback as the other branches, using QU_LINK.
                    subCategoryActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
                }
                // Each branch returns, so nothing falls through between cases.
                return;
            }
        }
    }

}
