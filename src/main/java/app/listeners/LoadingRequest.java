/*
 * A Volley string request that behaves exactly as StringRequest: the method, URL and both
 * listeners go to the superclass, and the activity argument is not kept.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.LoadingActivity;

public class LoadingRequest extends StringRequest {

   public LoadingRequest(final LoadingActivity loadingActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
