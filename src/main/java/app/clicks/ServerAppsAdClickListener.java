/*
 * Opens a link saved in the USER_PREFS file when a view on the server screen is clicked. The
 * activity and mode are fixed at construction. onClick maps the mode to a preference key, parses
 * the stored string into a Uri and starts an ACTION_VIEW intent through the activity. On
 * ActivityNotFoundException it reads the key again and starts a chooser that wraps an equivalent
 * intent.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.ServerActivity;

import java.util.Objects;

/**
 * Click handler for the server screen that opens the link stored under the key chosen by mode.
 */
public final class ServerAppsAdClickListener implements View.OnClickListener {
    /**
     * Never changes after construction, so a given listener always opens the same key.
     */
    public final int mode;
    /**
     * Kept for the listener's whole lifetime and used as the Context for both reading preferences
     * and launching.
     */
    public final ServerActivity activity;

    public ServerAppsAdClickListener(ServerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Uri uri;
        // 0 and 1 both use APPS_LINK; every other mode uses QU_LINK, so new modes need a case
        // above default.
        switch (this.mode) {
            case 0: {
                ServerActivity activity = this.activity;
                // Stops with NullPointerException for a null activity before any launch is
                // attempted.
                Objects.requireNonNull(activity);
                try {
                    // The private USER_PREFS file is read on each click, reflecting its current
                    // contents.
                    SharedPreferences settings = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    settings.edit();
                    // A missing APPS_LINK parses as the empty default string.
                    uri = Uri.parse(settings.getString("APPS_LINK", ""));
                    // If no handler is installed, startActivity throws ActivityNotFoundException
                    // and control moves to the catch block.
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException ex) {
                    // The catch reads APPS_LINK again rather than reusing uri, although both reads
                    // come from the same file.
                    SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    prefs.edit();
                    uri = Uri.parse(prefs.getString("APPS_LINK", ""));
                    // The chooser has a null title; if it also cannot start, the exception leaves
                    // onClick uncaught.
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                break;
            }
            // This case copies case 0 line for line, so the two must be edited together to stay
            // alike.
            case 1: {
                ServerActivity activity = this.activity;
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences settings = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    settings.edit();
                    uri = Uri.parse(settings.getString("APPS_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException ex) {
                    SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    prefs.edit();
                    uri = Uri.parse(prefs.getString("APPS_LINK", ""));
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                break;
            }
            // Example: a mode of 2 or -1 reaches this branch and opens QU_LINK.
            default: {
                ServerActivity activity = this.activity;
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences settings = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    settings.edit();
                    // With QU_LINK absent, the "" default parses to an empty Uri.
                    uri = Uri.parse(settings.getString("QU_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException ex) {
                    SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    prefs.edit();
                    uri = Uri.parse(prefs.getString("QU_LINK", ""));
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                // Each break stops a case from falling through and running the next case's launch
                // as well.
                break;
            }
        }
    }
}
