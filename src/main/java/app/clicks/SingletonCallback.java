package app.clicks;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;

import app.config.AppConfig;

import d4.a_2;
import d4.o_2;

/**
 * Holds no state, so the single shared INSTANCE can be reused wherever this callback is passed.
 */
public final class SingletonCallback implements a_2 {
    public static final SingletonCallback INSTANCE = new SingletonCallback();

    @Override
    public final void a(o_2 task) {
        int categoryIndex = CategoryActivity.categoryIndex;
        task.d();
        String appNameValue = AppConfig.appName;
    }
}
