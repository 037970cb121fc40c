package app.clicks;

import android.content.SharedPreferences;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.SubCategoryActivity;

public final class PreferenceReader2 {

    /**
     * Returns defaultValue when the key is absent; Mode is passed straight to
     * getSharedPreferences.
     */
    public static String  readPreference(SubCategoryActivity activity, String prefName , int Mode , String key, String defaultValue){
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences(prefName, Mode);
        sharedPreferences.edit();
        return  sharedPreferences.getString(key,defaultValue);
    }
}
