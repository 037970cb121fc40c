/*
 * Opens the APPS_LINK URL from the USER_PREFS preferences when any of six house-ad views (media,
 * icon, headline, advertiser, body or call-to-action) is clicked. If no app handles the view
 * intent it retries through a system chooser. The activity field must be assigned before the
 * listener receives a click.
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

public class AppsMediaBannerClickListener implements View.OnClickListener {
    public Activity activity;

    @Override
    public void onClick(View v) {
        // Ids outside this set are ignored, so the same instance can serve every view of the
        // layout.
        if (v.getId() == R.id.apps_media || v.getId() == R.id.apps_app_icon || v.getId() == R.id.apps_headline
                || v.getId() == R.id.apps_advertiser || v.getId() == R.id.apps_body || v.getId() == R.id.apps_call_to_action) {
            try {
                SharedPreferences preferences = activity.getSharedPreferences("USER_PREFS", MODE_PRIVATE);
                preferences.edit();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(preferences.getString("APPS_LINK", ""))));
            } catch (ActivityNotFoundException e) {
                SharedPreferences preferences = activity.getSharedPreferences("USER_PREFS", MODE_PRIVATE);
                preferences.edit();
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(preferences.getString("APPS_LINK", ""))), null));
            }
        }
    }
}
