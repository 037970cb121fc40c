/*
 * Starts a link stored in the private "USER_PREFS" preferences when its view is clicked, with an
 * integer mode deciding which key is read. Mode 0 or 1 uses "APPS_LINK" and any other mode uses
 * "QU_LINK". The value is parsed as a URI and launched as an ACTION_VIEW intent from the held
 * CategoryActivity. When no handler exists, it builds the same intent again from a fresh read and
 * starts it through a system chooser.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;

import java.util.Objects;

public final class CategoryAppsButtonClickListener implements View.OnClickListener {
    /**
     * Set once at construction: 0 or 1 maps to "APPS_LINK", and a value such as 5 maps to
     * "QU_LINK".
     */
    public final int mode;
    /**
     * Supplies the application context for the preferences lookup and is the activity the intent
     * is started from.
     */
    public final CategoryActivity activity;

    public CategoryAppsButtonClickListener(CategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        switch (this.mode) {
            case 0: {
                CategoryActivity activity = this.activity;
                // A listener created with a null activity fails here with NullPointerException,
                // before any preference is touched.
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    preferences.edit();
                    // The stored link is looked up per click, so a later change to the preference
                    // takes effect without rebuilding the listener.
                    uri = Uri.parse(preferences.getString("APPS_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException exception) {
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    preferences.edit();
                    uri = Uri.parse(preferences.getString("APPS_LINK", ""));
                    // This second start has no surrounding try, so if it also fails the exception
                    // propagates out of onClick.
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                break;
            }
            case 1: {
                CategoryActivity activity = this.activity;
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    preferences.edit();
                    uri = Uri.parse(preferences.getString("APPS_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException exception) {
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    preferences.edit();
                    uri = Uri.parse(preferences.getString("APPS_LINK", ""));
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                break;
            }
            // Every mode except 0 and 1 falls through to the "QU_LINK" branch.
            default: {
                CategoryActivity activity = this.activity;
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    preferences.edit();
                    uri = Uri.parse(preferences.getString("QU_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException exception) {
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    preferences.edit();
                    uri = Uri.parse(preferences.getString("QU_LINK", ""));
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                break;
            }
        }
    }
}
