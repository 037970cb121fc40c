/*
 * Opens the URL stored under APPS_LINK in the USER_PREFS preferences when any of six house-ad
 * views is clicked. If no installed app handles that view intent, it retries through a system
 * chooser. The public activity field must be set before the first click arrives.
 */
package ads;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;

public class AppsClickListener implements View.OnClickListener {
    public Activity activity;

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored, so one instance can be attached to every view
        // of the ad layout.
        if (v.getId() == R.id.apps_media || v.getId() == R.id.apps_app_icon || v.getId() == R.id.apps_headline
                || v.getId() == R.id.apps_advertiser || v.getId() == R.id.apps_body || v.getId() == R.id.apps_call_to_action) {
            try {
                SharedPreferences preferences = activity.getSharedPreferences("USER_PREFS", MODE_PRIVATE);
                preferences.edit();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(preferences.getString("APPS_LINK", ""))));
            } catch (ActivityNotFoundException e) {
                SharedPreferences preferences = activity.getSharedPreferences("USER_PREFS", MODE_PRIVATE);
                preferences.edit();
                // Reached only when the direct start found no handler; the chooser is given a null
                // title, so the system supplies its own.
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(preferences.getString("APPS_LINK", ""))), null));
            }
        }
    }
}
