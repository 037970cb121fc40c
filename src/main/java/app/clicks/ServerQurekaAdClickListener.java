/*
 * Click handler bound to a ServerActivity that opens a link kept in the USER_PREFS preferences
 * file through a VIEW intent. The mode given at construction picks the key: 0 reads APPS_LINK, and
 * 1 or any other value reads QU_LINK. If no activity accepts the plain intent, the same intent is
 * retried wrapped in a chooser.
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

public final class ServerQurekaAdClickListener implements View.OnClickListener {
    /**
     * Read on every click. Only 0 differs, and every other value behaves like 1.
     */
    public final int mode;
    public final ServerActivity activity;

    public ServerQurekaAdClickListener(ServerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The mode selects which stored link is opened.
        switch (this.mode) {
            // Mode 0 opens the APPS_LINK value from USER_PREFS (private mode) as a VIEW intent.
            case 0: {
                ServerActivity serverActivity = this.activity;
                // This runs before the try, so a null activity throws NullPointerException out of
                // onClick instead of reaching the catch.
                Objects.requireNonNull(serverActivity);
                try {
                    SharedPreferences sharedPreferences = serverActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // Only ActivityNotFoundException from startActivity is caught, and any other
                    // exception leaves onClick.
                    serverActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))));
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = serverActivity.getApplicationContext().getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                    sharedPreferences.edit();
                    // The fallback rereads the same key and hands the identical intent to
                    // Intent.createChooser with no title. A failure here is not caught.
                    serverActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("APPS_LINK", ""))), null));
                }
                return;
            }
            // Mode 1 reads QU_LINK, with the same try and chooser fallback as mode 0.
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
            // Any mode other than 0 or 1, including negative values, takes this branch and also
            // reads QU_LINK, so it acts exactly like mode 1.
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
                    serverActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
                }
                // Each return ends the click, so no branch falls through into the next.
                return;
            }
        }
    }
}
