package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.LoadingActivity;

import app.config.AppConfig;

import java.util.Objects;

public final class VolleyErrorLogger implements Response.ErrorListener {

    // Singleton instance since this class is stateless
    public static final VolleyErrorLogger instance = new VolleyErrorLogger();

    @Override
    public final void onErrorResponse(VolleyError error) {
        int flag = LoadingActivity.defaultFlag;
        String appName = AppConfig.appName;
        // The error is turned into a string and the result is dropped, so request failures have no
        // visible effect here.
        Objects.toString(error);
    }
}
