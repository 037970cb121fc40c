// Stand-in for Play Core's Task: already finished when made; its listeners run on the main thread.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

/**
 * Each task is finished when it is made, unlike Play Core's, which can complete later. A failed
 * getResult throws IllegalStateException here, not Play Core's RuntimeExecutionException.
 */
public class Task {

    private final Object result;
    private final Exception failure;

    private Task(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static Task success(Object result) {
        return new Task(result, null);
    }

    public static Task failure(Exception failure) {
        return new Task(null, failure);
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

    public Task addOnSuccessListener(Executor executor, final OnSuccessListener listener) {
        if (isSuccessful()) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task addOnCompleteListener(final OnCompleteListener listener) {
        TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(this));
        return this;
    }
}
