/*
 * Opens a link saved in the "USER_PREFS" preferences when a view is clicked. The construction mode
 * decides the key: 0 and 1 read "QU_LINK", and any other value reads "APPS_LINK". The key is
 * looked up at click time, so an updated link takes effect at once. The owning SettingsFragment
 * starts an ACTION_VIEW intent, and if no activity handles it, the same intent is started again
 * through a system chooser.
 */
package app.ads.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Only whether this is 0, 1 or something else matters; it cannot change after construction.
     */
    public final int mode;
    public final SettingsFragment owner;

    public ShareClickListener(SettingsFragment owner,int mode) {
        this.mode=mode;
        this.owner=owner;
    }

    @Override
    public final void onClick(View v) {
            switch (mode)
            {
                // Cases 0 and 1 run the same code, so both open the same link.
                case 0:
                    try {
                        SharedPreferences sharedPreferences = owner.context.getSharedPreferences("USER_PREFS", owner.context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        Uri uri = Uri.parse(sharedPreferences.getString("QU_LINK", ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        owner.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Runs only after the direct start finds no handler. If the chooser start
                        // also fails, that exception is not caught and leaves onClick.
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
                // Covers every mode except 0 and 1, including negative values.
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
