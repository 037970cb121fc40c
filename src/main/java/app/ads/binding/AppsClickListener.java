/*
 * Opens an external link saved in the "USER_PREFS" preferences when a view is clicked. The mode
 * given at construction picks the link: mode 0 reads "QU_LINK", and mode 1 or any other value
 * reads "APPS_LINK". The preference is read again on every click, so a link saved after the
 * listener was built is used on the next click. The intent is started through the owning
 * SettingsFragment; if no activity takes it directly, the same intent is tried again inside a
 * system chooser.
 */
package app.ads.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class AppsClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime, so one instance always opens the same preference key.
     */
    public final int mode;
    public final SettingsFragment owner;

    public AppsClickListener(SettingsFragment owner,int mode) {
        this.mode=mode;
        this.owner=owner;
    }

    @Override
    public final void onClick(View v) {
        // The branches differ only in the preference key they read; any mode other than 0 or 1
        // takes the default branch and behaves exactly like mode 1.
        switch (mode)
        {
            case 0:
                try {
                    SharedPreferences sharedPreferences = owner.context.getSharedPreferences("USER_PREFS", owner.context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("QU_LINK", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed activity handles the direct ACTION_VIEW. The
                    // chooser wraps the same Uri. An ActivityNotFoundException thrown by this
                    // second start is not caught here, so it leaves onClick.
                    SharedPreferences sharedPreferences = owner.context.getSharedPreferences("USER_PREFS", owner.context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Uri uri = Uri.parse(sharedPreferences.getString("QU_LINK", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    owner.startActivity(Intent.createChooser(intent, null));
                }
                // Ends the click here so mode 0 never runs the later branches.
                return;
            case 1:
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
                return;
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
