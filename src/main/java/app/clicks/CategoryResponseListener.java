/*
 * Fills the category activity's list from a Volley JSON response by turning each element of the
 * result array into a CategoryItem.
 */
package app.clicks;

import com.android.volley.Response;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;

import constants.ApiKeys;
import model.CategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryResponseListener implements Response.Listener {
    public final CategoryActivity activity;

    public CategoryResponseListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object response) {
        // Casting any response that is not a JSONObject throws ClassCastException.
        JSONObject resp = (JSONObject) response;
        // A null response or one with no keys adds nothing to the list.
        if (resp != null && resp.length() > 0) {
            try {
                JSONArray arrResult = resp.getJSONArray(ApiKeys.ARRAY_NAME);
                for (int i = 0; i < arrResult.length(); i++) {
                    JSONObject objResult = arrResult.getJSONObject(i);
                    CategoryItem objItem = new CategoryItem(objResult.getString(ApiKeys.CATEGORY_ID), objResult.getString(ApiKeys.CATEGORY_NAME), objResult.getString(ApiKeys.CATEGORY_SLUG), objResult.getString(ApiKeys.CATEGORY_DESCRIPTION), objResult.getString(ApiKeys.CATEGORY_IMAGE));
                    // Items are appended in array order to the existing list; earlier entries are
                    // kept.
                    this.activity.categoryList.add(objItem);
                }
            } catch (JSONException e) {
                // A missing field or a bad array stops the loop, leaving the items added so far,
                // e.g. three items if element 3 fails.
                e.printStackTrace();
            }
        }
    }
}
