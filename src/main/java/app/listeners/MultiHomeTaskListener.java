package app.listeners;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.MultiHomeActivity;

import app.config.AppConfig;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class MultiHomeTaskListener implements OnCompleteListener {

    // This listener is a stateless callback, so it only needs one single, static instance.
    public static final MultiHomeTaskListener instance = new MultiHomeTaskListener();

    @Override
    public final void onComplete(Task task) {
        int flag = MultiHomeActivity.DEFAULT_FLAG;
        // The success flag is read but not acted on, so the outcome of the review flow never
        // changes app state.
        task.isSuccessful();
        String appName = AppConfig.appName;
    }
}
