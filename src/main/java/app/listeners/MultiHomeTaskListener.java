package app.listeners;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class MultiHomeTaskListener implements OnCompleteListener {

    // This listener is a stateless callback, so it only needs one single, static instance.
    public static final MultiHomeTaskListener instance = new MultiHomeTaskListener();

    @Override
    public final void onComplete(Task task) {
        // The success flag is read but not acted on, so the outcome of the review flow never
        // changes app state.
        task.isSuccessful();
    }
}
