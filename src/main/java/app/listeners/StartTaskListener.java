package app.listeners;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class StartTaskListener implements OnCompleteListener {

    // This listener is a stateless callback, so it only needs one single, static instance.
    public static final StartTaskListener instance = new StartTaskListener();

    @Override
    public final void onComplete(Task task) {
        // Success is queried but ignored: whatever the outcome, the app then closes (see
        // StartReviewListener).
        task.isSuccessful();
    }
}
