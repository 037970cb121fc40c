/*
 * Opens a stored link from the USER_PREFS file when a view bound to a ServerActivity is clicked.
 * The key depends on the mode passed in: APPS_LINK for 0, and QU_LINK for 1 or any other value.
 * Behavior matches ServerQurekaAdClickListener case for case. When the direct VIEW intent finds no
 * handler, the same intent is sent again through a chooser.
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

public final class ServerQurekaButtonClickListener implements View.OnClickListener {
    /**
     * Chosen by the caller at construction and final, so one listener always opens the same key.
     */
    public final int mode;
    public final ServerActivity activity;

    public ServerQurekaButtonClickListener(ServerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The mode selects which stored link is opened.
        switch (this.mode) {
            // Mode 0 is the only value that reads APPS_LINK.
            case 0: {
                ServerActivity serverActivity = this.activity;
                // This sits outside the try, so a null activity ends the click with
                // NullPointerException.
                Objects.requireNonNull(serverActivity);
                try {
                    // Preferences come through the application context, which reads the same
                    // app-wide USER_PREFS file the activity would.
                    SharedPreferences sharedPreferences = serverActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    serverActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = serverActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // Reached only on ActivityNotFoundException. The chooser gets the same URI,
                    // rebuilt from a fresh read, with a null title.
                    serverActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))), null));
                }
                return;
            }
            // Mode 1 repeats the same steps with QU_LINK.
            case 1: {
                ServerActivity serverActivity = this.activity;
                Objects.requireNonNull(serverActivity);
                try {
                    SharedPreferences sharedPreferences = serverActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    serverActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = serverActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    serverActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
                }
                return;
            }
            // Values other than 0 and 1 land here and open QU_LINK too, so they behave exactly
            // like 1.
            default: {
                ServerActivity serverActivity = this.activity;
                Objects.requireNonNull(serverActivity);
                try {
                    SharedPreferences sharedPreferences = serverActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    serverActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = serverActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // An exception from this chooser launch is not caught and propagates out of
                    // onClick.
                    serverActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
                }
                return;
            }
        }
    }
}
