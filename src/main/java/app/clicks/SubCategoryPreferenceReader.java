package app.clicks;

import android.content.SharedPreferences;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.SubCategoryActivity;

public final class SubCategoryPreferenceReader {

    /**
     * Returns defaultValue when the key is absent; mode is passed straight to
     * getSharedPreferences.
     */
    public static String  readPreference(SubCategoryActivity activity, String prefName , int mode , String key, String defaultValue){
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences(prefName, mode);
        sharedPreferences.edit();
        return  sharedPreferences.getString(key,defaultValue);
    }
}
