/*
 * Reads one string from a named SharedPreferences file, using the application context of a
 * server-screen activity.
 */
package app.clicks;

import android.content.SharedPreferences;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.ServerActivity;

public final class ServerPreferenceReader {
    /**
     * Returns defaultValue when the key is absent. A null activity throws NullPointerException.
     */
    public static String readPreference(ServerActivity activity, String preferenceName, int preferenceMode, String key, String defaultValue) {
        // The name and mode are passed through unchanged; the application context reaches the same
        // named file whichever activity is given.
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences(preferenceName, preferenceMode);
        sharedPreferences.edit();
        return sharedPreferences.getString(key, defaultValue);
    }
}
