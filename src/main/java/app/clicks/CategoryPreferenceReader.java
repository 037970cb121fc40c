/*
 * Reads one string value from named shared preferences through a CategoryActivity's application
 * context.
 */
package app.clicks;

import android.content.SharedPreferences;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;

public final class CategoryPreferenceReader {
    public static String readPreference(CategoryActivity activity, String preferencesName, int mode, String key, String defaultValue) {
        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(preferencesName, mode);
        preferences.edit();
        // Returns defaultValue when the key is absent from that preferences file.
        return preferences.getString(key, defaultValue);
    }
}
