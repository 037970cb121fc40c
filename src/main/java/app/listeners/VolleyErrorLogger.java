/*
 * A shared Volley error listener that converts the error to a string and discards the result, so a
 * failed request has no visible effect.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class VolleyErrorLogger implements Response.ErrorListener {

    // Singleton instance since this class is stateless
    public static final VolleyErrorLogger instance = new VolleyErrorLogger();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Objects.toString(error);
    }
}
