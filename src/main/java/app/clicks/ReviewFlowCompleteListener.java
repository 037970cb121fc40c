/*
 * Completion callback for a Play Core task that checks whether the task succeeded and takes no
 * further action.
 */
package app.clicks;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewFlowCompleteListener implements OnCompleteListener {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ReviewFlowCompleteListener INSTANCE = new ReviewFlowCompleteListener();

    @Override
    public final void onComplete(Task task) {
        task.isSuccessful();
    }
}
