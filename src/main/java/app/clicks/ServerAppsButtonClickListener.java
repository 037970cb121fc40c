/*
 * Handles a click on a view on the server screen by opening a link kept in the private USER_PREFS
 * file. The mode given to the constructor picks the key: APPS_LINK or QU_LINK. onClick parses the
 * stored string, starts an ACTION_VIEW intent and, if no app can handle it, retries with a chooser
 * built from a fresh read of the same key. No state changes between clicks.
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
 * Opens a link stored in USER_PREFS from the server screen; mode chooses the preference key when a
 * view is clicked.
 */
public final class ServerAppsButtonClickListener implements View.OnClickListener {
    /**
     * Compared against 0 and 1 on every click; no other value has its own branch.
     */
    public final int mode;
    /**
     * Provides both the application context for the preference lookup and startActivity for both
     * launch attempts.
     */
    public final ServerActivity activity;

    public ServerAppsButtonClickListener(ServerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        // Modes 0 and 1 both read APPS_LINK; any other value, including negatives, reads QU_LINK.
        switch (this.mode) {
            case 0: {
                ServerActivity activity = this.activity;
                // A null activity raises NullPointerException here, before preferences or intents
                // are touched.
                Objects.requireNonNull(activity);
                try {
                    // MODE_PRIVATE preferences are reread per click, so a link saved after
                    // construction is used.
                    SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    prefs.edit();
                    // An absent key gives the empty default, so the intent gets an empty URI, not
                    // null.
                    uri = Uri.parse(prefs.getString("APPS_LINK", ""));
                    // An unresolved VIEW intent makes this call throw ActivityNotFoundException,
                    // which moves control to the chooser path.
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException ex) {
                    // The fallback repeats the lookup, so it opens the key's value at the moment
                    // of the retry.
                    SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    prefs.edit();
                    uri = Uri.parse(prefs.getString("APPS_LINK", ""));
                    // Nothing catches a failure of the chooser launch, so it propagates out of
                    // onClick to the caller.
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                break;
            }
            // This is a duplicate of case 0; edit both branches or the two modes will start to
            // differ.
            case 1: {
                ServerActivity activity = this.activity;
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    prefs.edit();
                    uri = Uri.parse(prefs.getString("APPS_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException ex) {
                    SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    prefs.edit();
                    uri = Uri.parse(prefs.getString("APPS_LINK", ""));
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                break;
            }
            // Example: a mode of 5 reaches this branch, which is the only one here that reads
            // QU_LINK.
            default: {
                ServerActivity activity = this.activity;
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    prefs.edit();
                    // A missing QU_LINK yields "", so the intent is built with an empty Uri.
                    uri = Uri.parse(prefs.getString("QU_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException ex) {
                    SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    prefs.edit();
                    uri = Uri.parse(prefs.getString("QU_LINK", ""));
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                // These breaks end the switch so that one click makes at most one launch sequence.
                break;
            }
        }
    }
}
