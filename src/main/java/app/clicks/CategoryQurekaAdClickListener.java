/*
 * Opens a link from the private "USER_PREFS" preferences when a view is clicked, with an integer
 * mode choosing the key. Mode 0 reads "APPS_LINK" and every other mode, 1 included, reads
 * "QU_LINK". The parsed URI is started as an ACTION_VIEW intent from the held CategoryActivity. If
 * nothing handles it, the catch block re-reads the key and starts the intent through a system
 * chooser.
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

public final class CategoryQurekaAdClickListener implements View.OnClickListener {
    /**
     * Only 0 selects "APPS_LINK"; 1, 2 or -1 all select "QU_LINK".
     */
    public final int mode;
    /**
     * Used to get the application context for the preferences and to start the intent.
     */
    public final CategoryActivity activity;

    public CategoryQurekaAdClickListener(CategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        switch (this.mode) {
            case 0: {
                CategoryActivity activity = this.activity;
                // Throws NullPointerException on click if constructed with a null activity.
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    preferences.edit();
                    // Read at click time, so the newest stored link is always the one opened.
                    uri = Uri.parse(preferences.getString("APPS_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException exception) {
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    preferences.edit();
                    uri = Uri.parse(preferences.getString("APPS_LINK", ""));
                    // The fallback start has no try around it, so a second failure here propagates
                    // out of onClick.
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
                    // Mode 1 reads the same key as the default branch, so the two branches behave
                    // alike.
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
