/*
 * Volley error callback that keeps nothing from the activity it receives and handles each request
 * failure only by printing its stack trace.
 */
package app.clicks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.SubCategoryActivity;

public class SubCategoryErrorListener implements Response.ErrorListener {

    public SubCategoryErrorListener(SubCategoryActivity activity){
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
