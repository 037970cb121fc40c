/*
 * Opens a link kept in the app's private "USER_PREFS" preferences when a view is clicked, picking
 * the preference key from an integer mode fixed at construction. Modes 0 and 1 read "APPS_LINK"
 * and every other mode reads "QU_LINK". The string is parsed into a URI, wrapped in an ACTION_VIEW
 * intent and started from the held CategoryActivity. If no activity can handle it, the catch block
 * reads the same key again and starts a system chooser around an equivalent intent.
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

public final class CategoryAppsAdClickListener implements View.OnClickListener {
    /**
     * Chooses the preference key on each click: 0 or 1 gives "APPS_LINK", while 2 or -1 gives
     * "QU_LINK".
     */
    public final int mode;
    /**
     * Serves both to reach the application context for the preferences and to launch the intent.
     */
    public final CategoryActivity activity;

    public CategoryAppsAdClickListener(CategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        switch (this.mode) {
            case 0: {
                CategoryActivity activity = this.activity;
                // With a null activity this throws NullPointerException at click time, before any
                // preference is read.
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    preferences.edit();
                    // The link is read on every click rather than at construction, so a value
                    // stored after setup is used on the next click.
                    uri = Uri.parse(preferences.getString("APPS_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException exception) {
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    preferences.edit();
                    uri = Uri.parse(preferences.getString("APPS_LINK", ""));
                    // The chooser launch is outside any try, so an exception here leaves onClick.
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
            // Any mode other than 0 or 1 comes here, negative values included.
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
