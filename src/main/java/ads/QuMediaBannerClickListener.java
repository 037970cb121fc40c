/*
 * Turns a tap on one of the qu_ house-ad views into an ACTION_VIEW of the QU_LINK preference. The
 * link is read from USER_PREFS at click time, not when the listener is built, so a changed link
 * applies to the next tap. When no activity accepts the intent directly, the same intent is
 * retried wrapped in a system chooser.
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

/**
 * Click handler used by OtherNetworkMediaBannerListener for the native variant: any of the six
 * qu_ ids opens QU_LINK with ACTION_VIEW. activity is assigned there before use.
 */
public class QuMediaBannerClickListener implements View.OnClickListener {
    public Activity activity;

    @Override
    public void onClick(View view) {
        // Any other id falls through and the tap is ignored.
        if (view.getId() == R.id.qu_media || view.getId() == R.id.qu_app_icon || view.getId() == R.id.qu_headline || view.getId() == R.id.qu_advertiser || view.getId() == R.id.qu_body || view.getId() == R.id.qu_call_to_action) {
            try {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                // An unset QU_LINK parses to an empty URI, which still goes into the intent.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPreferences.getString("QU_LINK", ""))));
            } catch (ActivityNotFoundException e) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPreferences.getString("QU_LINK", ""))), null));
            }
        }
    }
}
