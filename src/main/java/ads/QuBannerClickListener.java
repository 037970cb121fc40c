/*
 * Opens the URL stored under QU_LINK in USER_PREFS with ACTION_VIEW when the qu_banner view is
 * clicked. If no activity handles that intent, it retries through a chooser.
 */
package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;

public class QuBannerClickListener implements View.OnClickListener {
    /**
     * Must be assigned before the first click, because onClick calls methods on it.
     */
    public Activity activity;

    @Override
    public void onClick(View view) {
        // Clicks from any view with a different id do nothing.
        if (view.getId() == R.id.qu_banner) {
            try {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPreferences.getString("QU_LINK", ""))));
            } catch (ActivityNotFoundException e) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                // The link is read again to build the same intent, which is wrapped in a chooser
                // with no title.
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
            }
        }
    }
}
