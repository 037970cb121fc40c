/*
 * Opens a link saved in the "USER_PREFS" preferences when a view is clicked, with the preference
 * key fixed by the construction mode. Modes 0 and 1 both read "QU_LINK", and every other value
 * reads "APPS_LINK". The key is read at click time. The resulting ACTION_VIEW intent is started
 * through the owning SettingsFragment, with a chooser over the same intent as a second try when no
 * activity accepts it directly.
 */
package app.ads.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * Chooses the preference key: 0 and 1 give the same link, and anything else gives the other
     * one.
     */
    public final int mode;
    public final SettingsFragment owner;

    public FeedbackClickListener(SettingsFragment owner,int mode) {
        this.mode=mode;
        this.owner=owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode)
        {
            // Cases 0 and 1 are identical, so only the split between {0, 1} and every other mode
            // changes which link opens.
            case 0:
                try {
                    SharedPreferences sharedPreferences = owner.context.getSharedPreferences("USER_PREFS", owner.context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("QU_LINK", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Runs only when the direct start finds no handler. The rebuilt intent matches
                    // the first one, and a failure of the chooser start itself propagates to the
                    // caller.
                    SharedPreferences sharedPreferences = owner.context.getSharedPreferences("USER_PREFS", owner.context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("QU_LINK", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.startActivity(Intent.createChooser(intent, null));
                }
                return;
            case 1:
                try {
                    SharedPreferences sharedPreferences = owner.context.getSharedPreferences("USER_PREFS", owner.context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("QU_LINK", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = owner.context.getSharedPreferences("USER_PREFS", owner.context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("QU_LINK", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.startActivity(Intent.createChooser(intent, null));
                }
                return;
            // Negative modes and values of 2 or more reach this branch.
            default:
                try {
                    SharedPreferences sharedPreferences = owner.context.getSharedPreferences("USER_PREFS", owner.context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("APPS_LINK", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    SharedPreferences sharedPreferences = owner.context.getSharedPreferences("USER_PREFS", owner.context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("APPS_LINK", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.startActivity(Intent.createChooser(intent, null));
                }
        }
    }
}
