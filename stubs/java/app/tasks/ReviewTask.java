// Stand-in for Play Core's Task: already finished when made; its listeners run on the main thread.
package app.tasks;

import java.util.concurrent.Executor;

import tasks.MainThreadExecutor;

public class ReviewTask {

    private final Object result;
    private final Exception failure;

    private ReviewTask(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static ReviewTask success(Object result) {
        return new ReviewTask(result, null);
    }

    public static ReviewTask failure(Exception failure) {
        return new ReviewTask(null, failure);
    }

    public boolean isSuccessful() {
        return failure == null;
    }

    public Object getResult() {
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    public ReviewTask addListener(Executor executor, final OnSuccessListener listener) {
        if (isSuccessful()) {
            executor.execute(() -> listener.onResult(result));
        }
        return this;
    }

    public ReviewTask addOnCompleteListener(final OnCompleteListener listener) {
        MainThreadExecutor.instance.execute(() -> listener.onComplete(this));
        return this;
    }
}
