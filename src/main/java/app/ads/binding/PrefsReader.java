/*
 * Returns one string from a named preferences file.
 */
package app.ads.binding;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads a string value from {@link SharedPreferences}. */
public final class PrefsReader {
    /**
     * defaultValue is returned when key is absent; a non-string value stored under key makes
     * getString throw ClassCastException.
     */
    public static String readPrefString(Context context, String prefsName, int mode, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, mode);
        sharedPreferences.edit();
        return sharedPreferences.getString(key, defaultValue);
    }
}
