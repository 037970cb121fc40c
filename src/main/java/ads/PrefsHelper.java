/*
 * Reads one string from the named SharedPreferences file, returning defaultValue when the key is
 * absent; the ad classes use it for unit ids, links and house-banner settings.
 */
package ads;

import android.app.Activity;
import android.content.SharedPreferences;

public final class PrefsHelper {

    public static String getStringPref(Activity activity, String fileName, int mode, String key, String defaultValue) {
        SharedPreferences prefs = activity.getSharedPreferences(fileName, mode);
        prefs.edit();
        return prefs.getString(key, defaultValue);
    }
}
