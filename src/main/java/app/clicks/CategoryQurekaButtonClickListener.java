/*
 * Turns a tap on a category-screen view into an attempt to open a link saved in the USER_PREFS
 * file. The constructor fixes the activity and an integer mode. onClick switches on the mode,
 * reads the matching string key, parses it as a Uri and starts an ACTION_VIEW intent through the
 * activity. If no app can handle that intent, the catch branch reads the same key again and starts
 * a system chooser that wraps the same kind of intent.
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

/**
 * Opens a link stored in USER_PREFS when tapped; mode picks the key, with the mapping fixed at
 * construction.
 */
public final class CategoryQurekaButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and checked on every click; onClick treats 0 differently from all
     * other values.
     */
    public final int mode;
    /**
     * Serves as the Context for both the preference lookup and the launch; it is not checked until
     * a click arrives.
     */
    public final CategoryActivity activity;

    public CategoryQurekaButtonClickListener(CategoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        // Mode 0 reads APPS_LINK; mode 1 and all other values share QU_LINK, so cases 1 and
        // default behave alike.
        switch (this.mode) {
            case 0: {
                CategoryActivity activity = this.activity;
                // Null activity ends the tap with NullPointerException ahead of the preference
                // read.
                Objects.requireNonNull(activity);
                try {
                    // Preferences are reread per tap from the private USER_PREFS file, so later
                    // writes take effect.
                    SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    pref.edit();
                    // A missing APPS_LINK falls back to the empty string before parsing.
                    uri = Uri.parse(pref.getString("APPS_LINK", ""));
                    // When no installed app resolves the VIEW intent, startActivity throws
                    // ActivityNotFoundException and control moves to the catch block.
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e1) {
                    // The fallback reads the preference again instead of reusing uri, so it opens
                    // whatever the key holds at that moment.
                    SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    pref.edit();
                    uri = Uri.parse(pref.getString("APPS_LINK", ""));
                    // The chooser gets a null title; if this launch also fails, nothing catches
                    // the exception and it leaves onClick.
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                // Without this break, case 0 would fall into case 1 and also try to open QU_LINK.
                break;
            }
            // Case 1 and default are separate, identical copies, so a change to one must be
            // repeated in the other to keep them alike.
            case 1: {
                CategoryActivity activity = this.activity;
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    pref.edit();
                    // Example: with QU_LINK unset, getString returns "" and the intent carries an
                    // empty Uri.
                    uri = Uri.parse(pref.getString("QU_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e1) {
                    SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    pref.edit();
                    uri = Uri.parse(pref.getString("QU_LINK", ""));
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                break;
            }
            // Example: a mode of 2 or -1 lands here and opens QU_LINK, exactly as mode 1 does.
            default: {
                CategoryActivity activity = this.activity;
                Objects.requireNonNull(activity);
                try {
                    SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    pref.edit();
                    uri = Uri.parse(pref.getString("QU_LINK", ""));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e1) {
                    SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    pref.edit();
                    uri = Uri.parse(pref.getString("QU_LINK", ""));
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), null));
                }
                break;
            }
        }
    }
}
