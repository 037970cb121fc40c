/*
 * Handles a failed Volley request for the category activity by printing the error's stack trace.
 */
package app.clicks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;

public class CategoryErrorListener implements Response.ErrorListener {
    public CategoryErrorListener(CategoryActivity activity) {
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        // Only logs the error; the caller gets no signal and no data is changed.
        error.printStackTrace();
    }
}
