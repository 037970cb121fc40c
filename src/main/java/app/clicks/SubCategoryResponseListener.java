/*
 * Volley success callback that parses a JSON response into match entries appended to two static
 * lists on AppConfig. Each element of the items array is read field by field, fifteen strings in
 * the order the MatchItem constructor takes them, and a separate MatchItem is built for each list.
 * The lists are only appended to here and never cleared, so repeated responses accumulate. A
 * missing field stops parsing at that element and leaves earlier entries in place.
 */
package app.clicks;

import com.android.volley.Response;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.SubCategoryActivity;

import constants.ApiKeys;
import app.config.AppConfig;
import model.MatchItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryResponseListener implements Response.Listener {
    public SubCategoryResponseListener(SubCategoryActivity activity){
    }
    @Override
    public void onResponse(Object response) {
        // The cast runs outside the try, so a response that is not a JSONObject throws
        // ClassCastException, which the JSONException handler below does not catch.
        JSONObject responseObject = (JSONObject) response;
        try {
            if (responseObject != null) {
                // An empty object is skipped, but a non-empty one must hold the items array or
                // getJSONArray throws JSONException.
                if (responseObject.length() > 0) {
                    JSONArray jsonArray = responseObject.getJSONArray(ApiKeys.KEY_ITEMS);
                    // Every item is stored twice, once in each shared list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Each getString throws JSONException when its key is missing, so a throw
                        // while building the second item leaves this entry in categoryMatchRows
                        // only, and the two lists can then differ in length.
                        AppConfig.categoryMatchRows.add(new MatchItem(obj.getString(ApiKeys.KEY_TEAM1),
                                obj.getString(ApiKeys.KEY_TEAM2),
                                obj.getString(ApiKeys.KEY_TEAM1_LOGO),
                                obj.getString(ApiKeys.KEY_TEAM2_LOGO),
                                obj.getString(ApiKeys.KEY_STATUS),
                                obj.getString(ApiKeys.KEY_TIME),
                                obj.getString(ApiKeys.KEY_PLACE),
                                obj.getString(ApiKeys.KEY_ENGLISH),
                                obj.getString(ApiKeys.KEY_ENGLISH_1080),
                                obj.getString(ApiKeys.KEY_ENGLISH_720),
                                obj.getString(ApiKeys.KEY_ENGLISH_480),
                                obj.getString(ApiKeys.KEY_HINDI),
                                obj.getString(ApiKeys.KEY_HINDI_1080),
                                obj.getString(ApiKeys.KEY_HINDI_720),
                                obj.getString(ApiKeys.KEY_HINDI_480)));
                        // This is a second MatchItem instance built from the same fields, so the
                        // two lists hold no shared objects.
                        AppConfig.categoryMatches.add(new MatchItem(obj.getString(ApiKeys.KEY_TEAM1),
                                obj.getString(ApiKeys.KEY_TEAM2),
                                obj.getString(ApiKeys.KEY_TEAM1_LOGO),
                                obj.getString(ApiKeys.KEY_TEAM2_LOGO),
                                obj.getString(ApiKeys.KEY_STATUS),
                                obj.getString(ApiKeys.KEY_TIME),
                                obj.getString(ApiKeys.KEY_PLACE),
                                obj.getString(ApiKeys.KEY_ENGLISH),
                                obj.getString(ApiKeys.KEY_ENGLISH_1080),
                                obj.getString(ApiKeys.KEY_ENGLISH_720),
                                obj.getString(ApiKeys.KEY_ENGLISH_480),
                                obj.getString(ApiKeys.KEY_HINDI),
                                obj.getString(ApiKeys.KEY_HINDI_1080),
                                obj.getString(ApiKeys.KEY_HINDI_720),
                                obj.getString(ApiKeys.KEY_HINDI_480)));
                    }
                }
            }

        }catch (JSONException e){
            // Parsing stops at the first element that fails, and entries added before it stay in
            // the lists.
            e.printStackTrace();
        }
    }
}
